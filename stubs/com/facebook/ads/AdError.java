// Stand-in for the Audience Network ad service, not the real one: only the members the app calls.
package com.facebook.ads;

/** Why an ad failed to load; the stand-in never fails. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
