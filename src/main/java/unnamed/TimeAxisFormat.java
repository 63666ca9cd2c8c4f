/*
 * Installed by updateDisplay as the signal plot's domain format, with the current time as
 * timestamp. Index i reads timestamp minus (domainCount - i) × refreshMs. With 121 points and 1000
 * ms, index 120 reads one second before the timestamp and index 0 reads 121 seconds before.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

// Formats domain indices as clock times counted back from a timestamp
class TimeAxisFormat extends NumberFormat
{
	final SignalPlotFragment	fragment;
	final long	timestamp;

	TimeAxisFormat(	SignalPlotFragment	signalPlotFragment, long l)
	{
		super();
		fragment = signalPlotFragment;
		timestamp = l;
	}

	@Override
	public StringBuffer format(double value, StringBuffer buffer,
			FieldPosition field)
	{
		value = (double) fragment.domainCount - value;
		long ms = timestamp - (long) ((value) * fragment.refreshMs);

		// Reuses the fragment's shared Time object, overwriting its value for each label.
		fragment.clock.set(ms);

		return buffer.append(fragment.clock.format("%H:%M:%S"));

	}

	@Override
	public StringBuffer format(long value, StringBuffer buffer,
			FieldPosition field)
	{
		return null;
	}

	@Override
	public Number parse(String string, ParsePosition position)
	{
		return null;
	}

}
