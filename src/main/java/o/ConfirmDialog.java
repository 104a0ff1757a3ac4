package o;

import android.content.Context;

/**
 * A notice dialog that asks the user to confirm: its listener needs only the positive answer. The
 * short form (one button, no cross) can't be left without confirming.
 */
public class ConfirmDialog extends NoticeDialog {

    public interface Listener extends NoticeDialog.Listener {
        @Override
        default void onNegativeButtonClicked() {
        }

        @Override
        default void onCrossButtonClicked() {
        }
    }

    public ConfirmDialog(Context context, Listener listener, String title, String message, String positiveText, int imageRes) {
        super(context, listener, title, message, positiveText, null, null, imageRes, false);
    }

    public ConfirmDialog(Context context, Listener listener, String title, String message, String positiveText,
                         String negativeText) {
        this(context, listener, title, message, positiveText, negativeText, null, null);
    }

    public ConfirmDialog(Context context, Listener listener, String title, String message, String positiveText,
                         String negativeText, String imageUrl, Integer imageRes) {
        super(context, listener, title, message, positiveText, negativeText, imageUrl, imageRes, true);
    }
}
