/*
 * Shows a titled, scrollable text message with a single OK button, and can turn web URLs in the
 * text into tappable links. newInstance stores the message and title in static fields that
 * onCreateDialog reads later. A second newInstance call made before a dialog is built therefore
 * replaces what the first dialog shows, and a recreated fragment shows the values set last.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrotia.cellinfomini.R;

public class MessageDialogFragment extends DialogFragment {
    static SpannableString message;
    static String title;

    public static MessageDialogFragment newInstance(String msg, String title, boolean iter) {
        MessageDialogFragment frag = new MessageDialogFragment();
        frag.setStyle(DialogFragment.STYLE_NORMAL, 0);

        message = new SpannableString(msg);
        MessageDialogFragment.title = title;
        // Link detection is optional; if it throws, the plain text without links is used instead.
        if (iter && message != null) {
            try {
                Linkify.addLinks(message, Linkify.WEB_URLS);
            } catch (Exception e) {
                message = new SpannableString(msg);
            }
        }

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TextView org = new TextView(getActivity());
        org.setText(message);
        org.setMovementMethod(LinkMovementMethod.getInstance());

        // 20 dp of padding, converted to pixels, with double that at the top.
        int padding = (int) DisplayFormat.dpToPx(getActivity().getResources(), 20.0f);
        org.setPadding(padding, padding*2, padding, padding);

        ScrollView sv= new ScrollView(getActivity());
        sv.addView(org);

        builder.setTitle(title).setView(sv)
                .setNegativeButton(getString(R.string.ok_button), new DismissClickListener(this));

        return builder.create();
    }
}
