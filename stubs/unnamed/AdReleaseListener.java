/*
 * Stand-in for the ads service's release callback (the ads service can't be had here).
 */
package unnamed;

interface AdReleaseListener {
    void onAdReleased(AdInstance ad);
}
