// Stand-in of the StarIO printer SDK's port error (the SDK is not served).
package com.starmicronics.stario;

public class StarIOPortException extends RuntimeException {
    public StarIOPortException(String message) {
        super(message);
    }
}
