package centers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import locationdata.LocationItem;

/**
 * The centers an employee may work in (GET v1/employees/{employeeId}/centers), filtered by the
 * search text.
 */
public class EmployeeCentersResponse {

    @SerializedName("centers")
    private List<LocationItem> locations = new ArrayList<>();

    public List<LocationItem> getLocations() {
        return locations;
    }
}
