package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad service's request: carries nothing.
 */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
