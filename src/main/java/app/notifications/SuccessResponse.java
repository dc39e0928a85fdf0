package app.notifications;

public class SuccessResponse {
    @he.c_2("success")
    @he.a_2
    private Boolean success;
    @he.c_2("message")
    @he.a_2
    private String message;

    /**
     * May return null, and unboxing null straight into a boolean throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }
}
