/*
 * Immutable description and numeric code; the constructor takes the description first and the code
 * second, the reverse of the field order.
 */
package app.terminal;

class ErrorDetail {

    private int code;
    private String description;

    ErrorDetail(String description, int code) {
        this.code = code;
        this.description = description;
    }

    int getCode() {
        return this.code;
    }

    String getDescription() {
        return this.description;
    }

}
