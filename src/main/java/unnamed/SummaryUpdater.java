package unnamed;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

/**
 * A preference value change listener that updates the preference's summary to reflect its new value.
 */
public final class SummaryUpdater implements Preference.OnPreferenceChangeListener
{
    /**
     * Always returns true, so the new value is stored whatever the summary shows.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        final String stringValue = value.toString();
        if (preference instanceof ListPreference)
        {
            // For list preferences, look up the correct display value in the preference's 'entries' list.
            final ListPreference listPreference = (ListPreference)preference;
            // A value with no matching entry gives -1, and the summary is cleared.
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        }
        else if (preference instanceof RingtonePreference)
        {
            // For ringtone preferences, look up the correct display value using RingtoneManager
            if (!TextUtils.isEmpty(stringValue))
            {
                Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));
                if (ringtone == null)
                {
                    // Clear the summary if there was a lookup error
                    preference.setSummary(null);
                }
                else
                {
                    // Set the summary to reflect the new ringtone display name
                    String name = ringtone.getTitle(preference.getContext());
                    preference.setSummary(name);
                }
            }
            else
            {
                // Silent: no ringtone name to show
                preference.setSummary(null);
            }
        }
        else
        {
            // For all other preferences, set the summary to the value's simple string representation
            preference.setSummary(stringValue);
        }

        return true;
    }
}
