package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform. */
public class FormError {
    int errorCode;
    String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
