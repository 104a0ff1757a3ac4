/*
 * Turns a view click into a call to MultiChoiceModal.skip, passing along the modal, dialog
 * callback and index captured at construction. The listener keeps no other state.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.MultiChoiceModal;

/**
 * Click listener that forwards the dialog and index to the modal's handler.
 */
public final class MultiChoiceClickListener implements View.OnClickListener {
    public final MultiChoiceModal modal;
    public final DialogResultCallback dialog;
    public final Integer index;

    public MultiChoiceClickListener(MultiChoiceModal modal, DialogResultCallback dialog, Integer index) {
        this.modal = modal;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The boxed index is passed through as is, so a null index reaches skip unchanged.
        MultiChoiceModal.skip(modal, dialog, index);
    }
}
