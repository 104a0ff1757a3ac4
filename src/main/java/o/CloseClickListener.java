package o;

import android.view.View;

/** The full-page dialog's close control: a tap closes the campaign as a "maybe later". */
public final class CloseClickListener implements View.OnClickListener {
    public final FullPageDialog dialog;

    public CloseClickListener(FullPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FullPageDialog.performAction(dialog);
    }
}
