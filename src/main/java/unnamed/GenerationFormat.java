/*
 * Turns plot values into network generation labels: values within 0.01 of 1, 3 and 5 become "4G",
 * "3G" and "2G", and anything else becomes an empty string.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

class GenerationFormat extends NumberFormat {

	final SignalPanel owner;
	GenerationFormat(SignalPanel parent) {
		owner=parent;
	}
	
	@Override
	public StringBuffer format(double value, StringBuffer buffer,
			FieldPosition field) {
		 // Example: 2.995 is within 0.01 of 3 and prints "3G"; 2.0 matches none and appends
		 // nothing.
		 String gen = "";
		 if (DisplayFormat.absoluteValue(value-1.0)<0.01) gen = "4G";
		 else if (DisplayFormat.absoluteValue(value-3.0)<0.01) gen = "3G";
		 else if (DisplayFormat.absoluteValue(value-5.0)<0.01) gen = "2G";		
		// The field position is not set.
		return buffer.append(gen);
	}

	@Override
	public StringBuffer format(long value, StringBuffer buffer,
			FieldPosition field) {
		// Only double values are formatted; long formatting and parsing both throw.
		throw new UnsupportedOperationException("Not yet implemented.");
		
	}

	@Override
	public Number parse(String string, ParsePosition position) {
		throw new UnsupportedOperationException("Not yet implemented.");
		
	}

}
