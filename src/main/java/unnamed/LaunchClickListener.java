/*
 * Turns a preference click on the About fragment into a call to the static Rythmiseis.launch,
 * passing the host activity and two empty strings, and consumes the click.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.Rythmiseis;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class LaunchClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public LaunchClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        Rythmiseis.launch((Rythmiseis)fragment.getActivity(), "", "");
        return true;
    }
}
