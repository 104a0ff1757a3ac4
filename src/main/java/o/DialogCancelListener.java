package o;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The insights dialogs' cancel listener: a cancelled dialog (back press or outside touch) tells
 * its listener that it was closed without an action.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (dialog instanceof PlotlineDialog) {
            PlotlineDialog.notifyListenerOf((PlotlineDialog) dialog);
        } else if (dialog instanceof FullPageDialog) {
            FullPageDialog.performCancel((FullPageDialog) dialog);
        }
    }
}
