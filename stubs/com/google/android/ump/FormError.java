// Stand-in for UMP's FormError: a code and a message.
package com.google.android.ump;

public class FormError {
    public int errorCode;
    public String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
