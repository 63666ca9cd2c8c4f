/*
 * On a preference click, loads a UTF-8 text asset named by a string resource into the fragment's
 * dialogText and shows it in a rating dialog. If an ActivityNotFoundException escapes that block,
 * an error message dialog built from resource strings is shown instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.preference.Preference;

import com.melrotia.cellinfomini.R;
import com.melrotia.cellinfomini.Rythmiseis.AboutPreferenceFragment;

public class RateAppClickListener implements Preference.OnPreferenceClickListener
{
    final AboutPreferenceFragment fragment;

    public RateAppClickListener(AboutPreferenceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        try
        {
            fragment.dialogText = DisplayFormat.readAssetText(fragment.getActivity().getAssets(), fragment.getString(R.string.please_rate), "UTF-8");

            RateDialogFragment rateDialog = RateDialogFragment.newInstance(fragment.dialogText, fragment.getString(R.string.rateit));
            rateDialog.show(fragment.getFragmentManager(), "dP1stBd");
        }
        catch (ActivityNotFoundException e)
        {
            MessageDialogFragment.newInstance(fragment.getString(R.string.google_play_not), fragment.getString(R.string.error), true).show(fragment.getFragmentManager(), "dPr");
        }
        // The click is reported as handled on both paths.
        return true;
    }
}
