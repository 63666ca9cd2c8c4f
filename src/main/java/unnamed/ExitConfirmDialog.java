/*
 * Builds a dialog fragment whose title, message and both button labels travel in its arguments
 * Bundle, so they are restored when the system recreates it. create is the way to make one;
 * onCreateDialog reads the four strings back, cancel only dismisses, and quit finishes the hosting
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks before closing the app: quit finishes the activity, cancel leaves it open.
 */
public class ExitConfirmDialog extends DialogFragment {

    public static ExitConfirmDialog create(String title, String message, String cancel, String quit) {
        ExitConfirmDialog frag = new ExitConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancel);
        args.putString("quit", quit);
        // Kept as arguments rather than fields, because the system recreates the fragment through
        // its no-argument constructor.
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("message"))
                .setNegativeButton(getArguments().getString("cancel"), null)
                .setPositiveButton(getArguments().getString("quit"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity hosting the dialog when the button is pressed.
                        getActivity().finish();
                    }
                })
                .create();
    }
}
