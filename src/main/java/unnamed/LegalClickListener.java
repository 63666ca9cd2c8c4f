/*
 * Displays a UTF-8 text asset, whose file name comes from a string resource, in a message dialog
 * when the preference is clicked.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.R;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class LegalClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public LegalClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // The loaded text is kept in the fragment's dialogText, which the other About listeners
        // also overwrite, so the last click wins.
        fragment.dialogText = DisplayFormat.readAssetText(fragment.getActivity().getAssets(), fragment.getString(R.string.legal_info_txt), "UTF-8");

        final MessageDialogFragment Dialog = MessageDialogFragment.newInstance(fragment.dialogText, fragment.getString(R.string.legal_info), true);
        Dialog.show(fragment.getFragmentManager(), "dP1st");
        return true;
    }
}
