// Stand-in for Google's User Messaging Platform (UMP) consent SDK: an error of the consent flow.
// The stand-in never produces one (there is no consent server), but the callbacks carry the type.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
