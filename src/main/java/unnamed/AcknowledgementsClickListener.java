/*
 * Loads a text asset, whose file name comes from a string resource, as UTF-8 into the fragment's
 * dialogText field and shows it in a message dialog whenever the preference is clicked.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.R;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class AcknowledgementsClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public AcknowledgementsClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // dialogText is shared with the other About-screen listeners and is overwritten on every
        // click, so it holds whatever the last clicked one loaded.
        fragment.dialogText = DisplayFormat.readAssetText(fragment.getActivity().getAssets(), fragment.getString(R.string.ack_info_txt), "UTF-8");

        final MessageDialogFragment Dialog = MessageDialogFragment.newInstance(fragment.dialogText, fragment.getString(R.string.ack_info), true);
        Dialog.show(fragment.getFragmentManager(), "dP1stz");
        return true;
    }
}
