/*
 * Stand-in for the ads service's banner request (the ads service can't be had here): an empty
 * request built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
