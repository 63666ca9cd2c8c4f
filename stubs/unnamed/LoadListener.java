/*
 * Stand-in for the ads service's load callback (the ads service can't be had here).
 */
package unnamed;

interface LoadListener {
    void onLoaded(Object result);
}
