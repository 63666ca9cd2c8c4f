/*
 * Reads a UTF-8 text asset, its name taken from a string resource, into the fragment's dialogText
 * and shows it in a message dialog titled by another string resource on each preference click.
 */
package unnamed;

import android.preference.Preference;

import com.melrotia.cellinfomini.R;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class ReleasesClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public ReleasesClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        fragment.dialogText = DisplayFormat.readAssetText(fragment.getActivity().getAssets(), fragment.getString(R.string.releases), "UTF-8");

        MessageDialogFragment.newInstance(fragment.dialogText, fragment.getString(R.string.releases_info), true).show(fragment.getFragmentManager(), "dPup");
        // Returning true consumes the click.
        return true;
    }
}
