package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;

public class ValidationResponse2 {
    @he.c_2("Error")
    private ApiError error;
    /**
     * Starts empty. getReasons returns this same list, so caller changes show here.
     */
    @he.c_2("Reasons")
    private List<NamedItem4> reasons = new ArrayList<NamedItem4>();


    /**
     * @return The error
     */
    @he.c_2("Error")
    public ApiError getError() {
        return error;
    }

    /**
     * @return The reasons
     */
    @he.c_2("Reasons")
    public List<NamedItem4> getReasons() {
        return reasons;
    }

}
