/*
 * Maps URL fragments to asset file names for MockInterceptor. getMap returns the live map, so
 * callers can add or change entries, and get logs each lookup.
 */
package com.cytevik.mpos.network;

import com.cytevik.mpos.util.Trace;

import java.util.HashMap;

public final class MockResponse {
    private static HashMap<String,String> mockResponse=new HashMap<>();
    static {
        mockResponse.put("getEmployeeAttendance","getEmployeeAttendance.json");

    }
    public static String  get(String key){
         String value= mockResponse.get(key);
        Trace.d("key="+key+", value="+value);
         return value;
    }
    public static HashMap<String,String> getMap() {
        return mockResponse;
    }
}
