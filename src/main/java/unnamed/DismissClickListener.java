/*
 * Handler for the message dialog's OK button; the click does nothing itself, so closing is left to
 * the dialog button's default dismissal.
 */
package unnamed;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialogFragment dialog;

    DismissClickListener(MessageDialogFragment messageDialogFragment) {
        this.dialog= messageDialogFragment;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
