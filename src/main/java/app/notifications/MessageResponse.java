package app.notifications;

public class MessageResponse {

    @he.c_2("message")
    @he.a_2
    private String message;
    @he.c_2("success")
    @he.a_2
    private Boolean success;

    /**
     * A Boolean wrapper that may be null; unboxing it directly would throw.
     */
    public Boolean getSuccess() {
        return success;
    }
}
