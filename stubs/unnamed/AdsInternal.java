/*
 * Stand-in for the ads service's marker of its internal classes (the ads service can't be had
 * here).
 */
package unnamed;

@interface AdsInternal {
}
