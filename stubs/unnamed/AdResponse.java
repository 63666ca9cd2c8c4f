/*
 * Stand-in for the ads service's ad response (the ads service can't be had here): what the ad is
 * shown in.
 */
package unnamed;

class AdResponse {
    AdContainer adView;
}
