package unnamed;

/**
 * Marker type that selects the public constructors of the tab listeners.
 */
public class ConstructorTag { } // Marker type that selects the public constructors of the tab listeners
