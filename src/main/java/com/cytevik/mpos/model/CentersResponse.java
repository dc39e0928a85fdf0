/*
 * Wraps the Centers array of a reply; the list starts empty, so a reply without that key yields an
 * empty list, not null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class CentersResponse {

    @SerializedName("Centers")
    private List<Center> Centers = new ArrayList<>();

    @SerializedName("Centers")
    public List<Center> getCenters() {
        return Centers;
    }
}
