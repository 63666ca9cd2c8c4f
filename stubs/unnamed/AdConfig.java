/*
 * Stand-in for the ads service's slot configuration (the ads service can't be had here).
 */
package unnamed;

class AdConfig {
}
