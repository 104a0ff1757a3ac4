package o;

import android.view.View;

import so.plotline.insights.Modal.d;

/**
 * Passes the modal, dialog and position to d.$values when the view is clicked.
 */
public final class OpenTextModalClickListener implements View.OnClickListener {
    public final d modal;
    public final ModalDialog dialog;
    /**
     * May be null, since it is a boxed Integer.
     */
    public final Integer position;

    @Override
    public final void onClick(View view) {
        d.$values(this.modal, this.dialog, this.position);
    }

    public OpenTextModalClickListener(d modal, ModalDialog dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }
}
