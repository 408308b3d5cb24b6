/*
 * Handles a button press on a text input dialog. If the entered text contains anything besides
 * whitespace, it passes the full, untrimmed text to MainActivity.sendFeedbackEmail and then
 * dismisses the dialog. Empty or blank input returns before the explicit dismiss call.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import ralnodor.appsteam.stickersforwhatsapp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final TextInputEditText input;

    public InputDialogClickListener(TextInputEditText textInputEditText, MainActivity mainActivity) {
        this.input = textInputEditText;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextInputEditText input = this.input;
        MainActivity activity = this.activity;
        int i = MainActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(input, "$input");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            String text = String.valueOf(input.getText());
            if (text.length() == 0) {
                return;
            }
            // Find the bounds of the text without leading and trailing whitespace
            int endIndex = text.length() - 1;
            int startIndex = 0;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                // Any char with code 32 or less counts as whitespace, so tabs, newlines and other
                // control characters are skipped along with spaces. The scan moves startIndex
                // forward until it meets a non-space, then moves endIndex back. Example: "  hi "
                // gives startIndex 2 and endIndex 3, so the trimmed part is "hi".
                boolean isWhitespaceChar = Intrinsics.compare(text.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespaceChar) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else if (!isWhitespaceChar) {
                    break;
                } else {
                    endIndex--;
                }
            }
            if (text.subSequence(startIndex, endIndex + 1).toString().length() == 0) {
                return;
            }
            // The original text, including any surrounding whitespace, is what gets sent.
            activity.sendFeedbackEmail(text);
        } catch (Exception e) {
            // An exception here is only logged, and the dialog is still dismissed below.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
