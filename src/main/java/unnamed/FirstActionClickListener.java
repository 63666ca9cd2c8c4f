/*
 * Forwards a preference click on the general settings fragment to runFirstAction on the host
 * activity, which must be a Rythmiseis for the cast to succeed.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.Rythmiseis;
import com.melrotia.cellinfomini.Rythmiseis.GeneralPreferenceFragment;

public class FirstActionClickListener implements Preference.OnPreferenceClickListener
{
    final GeneralPreferenceFragment fragment;

    public FirstActionClickListener(GeneralPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        Rythmiseis p = (Rythmiseis)this.fragment.getActivity();
        p.runFirstAction();

        return true;
    }
}
