package o;

import android.view.View;

import so.plotline.insights.Modal.OpenTextModal;

/**
 * Skips the open-text question: passes the modal, dialog and position to OpenTextModal.skip when
 * the view is clicked.
 */
public final class OpenTextModalClickListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final DialogResultCallback dialog;
    /**
     * May be null, since it is a boxed Integer.
     */
    public final Integer position;

    @Override
    public final void onClick(View view) {
        OpenTextModal.skip(this.modal, this.dialog, this.position);
    }

    public OpenTextModalClickListener(OpenTextModal modal, DialogResultCallback dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }
}
