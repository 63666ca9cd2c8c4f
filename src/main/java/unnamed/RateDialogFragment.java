package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melrotia.cellinfomini.R;

/**
 * Shows the rating text and offers to open the app's page in the app store.
 */
public class RateDialogFragment extends DialogFragment {

    /**
     * The strings go into the arguments Bundle rather than fields, so they are still there when
     * the fragment is recreated; onCreateDialog reads them back under the same keys.
     */
    public static RateDialogFragment newInstance(String text, String title) {
        RateDialogFragment frag = new RateDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("text"))
                .setPositiveButton(getString(R.string.rateit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getActivity().getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            MessageDialogFragment.newInstance(getString(R.string.google_play_not), getString(R.string.error), true)
                                    .show(getFragmentManager(), "dPr");
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel_button), null)
                .create();
    }
}
