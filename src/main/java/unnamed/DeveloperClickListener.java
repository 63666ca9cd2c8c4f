/*
 * Responds to a preference click on the About screen by storing a fixed block of developer
 * background and contact text in the fragment's dialogText field and showing it in a message
 * dialog.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.R;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class DeveloperClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public DeveloperClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // The text is built from string literals rather than read from an asset, so no file read
        // can fail here; it replaces whatever an earlier listener left in dialogText.
        this.fragment.dialogText = "Network Cell Info (Lite) " + "application was and is being developed by Jordan Sample.\n\nJordan holds a PhD in Electrical Engineering from Texas A&M "
                + "University (College Station, TX), and he has worked for many years in Nokia where he held various research and development positions (within Nokia Mobile Phones, "
                + "Nokia Research Center, Nokia Technologies and Nokia Networks). He is " + "specializing in LTE/LTE-A PHY, 3GPP standardization (RAN1/RAN4), PHY simulators, "
                + "L1/PHY (physical layer) baseband algorithms, and wireless baseband " + "receivers among others. Currently he is an LTE PHY Consultant with Example Labs.\n\n"
                + "He can be reached by:\nemail: jordan.sample@mail.example";

        // The third argument is false here, while the asset-backed About dialogs pass true.
        final MessageDialogFragment Dialog = MessageDialogFragment.newInstance(this.fragment.dialogText, this.fragment.getString(R.string.about_developer), false);
        Dialog.show(this.fragment.getFragmentManager(), "dP2ndA");
        return true;
    }
}
