/*
 * Stand-in for the ads service's ad settings (the ads service can't be had here).
 */
package unnamed;

class AdSettings {
}
