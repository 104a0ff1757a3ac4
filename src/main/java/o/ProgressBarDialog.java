/*
 * Builds its layout in code inside a dialog with no title: a horizontal row with a spinner on the
 * left and a message view on the right.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinner and a message, shown while a screen waits for its data. */
public class ProgressBarDialog extends Dialog {
    private final TextView messageView;

    public ProgressBarDialog(Context context) {
        super(context);
        // This has to run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels; at a density of 2.0 this is 32 px, and the int cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        content.addView(messageView);
        setContentView(content);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
