/*
 * Stand-in for the ads service's load result (the ads service can't be had here).
 */
package unnamed;

class AdLoadResult {
}
