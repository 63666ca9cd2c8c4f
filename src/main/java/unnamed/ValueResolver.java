/*
 * Converts a string value to an int code; implementations define the mapping.
 */
package unnamed;

public interface ValueResolver {
	int toCode(String value);


}
