// Stand-in of the card-reader device SDK's command result (the SDK is not served): the status
// words of a response.
package protocol;

public class Result {
    private final int status;
    private final int detail;

    public Result(int status, int detail) {
        this.status = status;
        this.detail = detail;
    }

    public boolean isSuccess() {
        return status == 0x90 && detail == 0x00;
    }

    public int getStatus() {
        return status;
    }

    public int getDetail() {
        return detail;
    }
}
