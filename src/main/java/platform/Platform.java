/*
 * Maps each platform to a fixed integer code that does not follow declaration order.
 */
package platform;

public enum Platform {

    WEB(1),
    IOS(3),
    ANDROID(2),
    NONE(0);

    int code;

    Platform(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
