/*
 * Checks how the preference listener sets summaries: a list preference shows the entry that
 * matches the new value, and other preferences show the value as text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.EditTextPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryUpdaterTest {

    @Test
    public void listSummaryShowsTheEntryOfTheValueAndOthersTheirText() {
        ListPreference list = new ListPreference(RuntimeEnvironment.getApplication());
        list.setEntries(new CharSequence[] {"One second", "Two seconds"});
        list.setEntryValues(new CharSequence[] {"1000", "2000"});
        SummaryUpdater updater = new SummaryUpdater();

        // The change is accepted (true), and the value "2000" shows as its entry, "Two seconds".
        assertTrue(updater.onPreferenceChange(list, "2000"));
        assertEquals("Two seconds", list.getSummary());
        // A value with no matching entry leaves the summary null.
        updater.onPreferenceChange(list, "3000");
        assertNull(list.getSummary());

        EditTextPreference text = new EditTextPreference(RuntimeEnvironment.getApplication());
        // For a non-list preference the new value is shown as text, so the integer 42 appears as
        // "42".
        updater.onPreferenceChange(text, 42);
        assertEquals("42", text.getSummary());
    }
}
