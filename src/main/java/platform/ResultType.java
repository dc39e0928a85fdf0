/*
 * Maps integer codes to result types through fromCode.
 */
package platform;

public enum ResultType {

    NULL(0),
    PRIVATE_TYPE_1(1),
    PRIVATE_TYPE_2(2),
    PRIVATE_TYPE_3(3);

    int code;

    ResultType(int code) {
        this.code = code;
    }

    public static ResultType fromCode(int code) {
        // Code 1 and every unmatched code share a branch. For example, fromCode(0) and fromCode(7)
        // both return PRIVATE_TYPE_1, so NULL is never returned.
        switch (code) {
            case 1:
            default:
                return PRIVATE_TYPE_1;
            case 2:
                return PRIVATE_TYPE_2;
            case 3:
                return PRIVATE_TYPE_3;

        }
    }

    public int getCode() {
        return this.code;
    }

}
