// Stand-in for the ad service's load error (see AdView).
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * The code is dropped in this stub, unlike the ads SDK, whose LoadAdError returns it from
     * getCode().
     */
    public LoadAdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
