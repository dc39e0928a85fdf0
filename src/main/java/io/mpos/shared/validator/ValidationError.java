/*
 * Value object that pairs an error message with an integer code, created only through create
 * because the constructor is private. equals and hashCode both use the code and the message, so
 * equal errors hash alike. A null message equals only another null message.
 */
package io.mpos.shared.validator;

public class ValidationError {

    private String errorInfo;
    private int errorCode;

    /**
     * Private so that every instance comes from create, which sets both fields.
     */
    private ValidationError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "ValidationError{" +
                "errorInfo='" + errorInfo + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

    public static ValidationError create(String message, int errorCode) {
        ValidationError result = new ValidationError();
        result.setErrorInfo(message);
        result.setErrorCode(errorCode);

        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // ValidationError.
        if (object == null || getClass() != object.getClass()) return false;

        ValidationError that = (ValidationError) object;

        if (errorCode != that.errorCode) return false;
        return errorInfo != null ? errorInfo.equals(that.errorInfo) : that.errorInfo == null;
    }

    @Override
    public int hashCode() {
        int result = errorInfo != null ? errorInfo.hashCode() : 0;
        result = 31 * result + errorCode;
        return result;
    }
}
