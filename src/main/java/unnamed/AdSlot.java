/*
 * Plain mutable holder grouping a config, a loader and an untyped tag.
 */
package unnamed;

final class AdSlot {

    AdConfig config;

    AdLoader loader;

    Object tag;
}
