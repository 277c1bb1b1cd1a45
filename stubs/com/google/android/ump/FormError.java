package com.google.android.ump;

// Stand-in for UMP's FormError: a code and a message.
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
