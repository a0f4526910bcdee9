// A small stand-in for the Google Mobile Ads SDK, not the real one: an ad service that never serves an ad.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
