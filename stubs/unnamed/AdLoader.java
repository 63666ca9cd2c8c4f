/*
 * Stand-in for the ads service's slot loader (the ads service can't be had here).
 */
package unnamed;

class AdLoader {
}
