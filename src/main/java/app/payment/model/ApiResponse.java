package app.payment.model;

import he.c_2;

import com.cytevik.mpos.model.ServiceError;

/**
 * Simple API response with a success flag.
 */
public class ApiResponse {

    /**
     * Primitive, so it reads false whenever it was never set.
     */
    @c_2("success")
    private boolean success;

    @c_2("Error")
    private ServiceError error;

    public boolean isSuccess() {
        return success;
    }
}
