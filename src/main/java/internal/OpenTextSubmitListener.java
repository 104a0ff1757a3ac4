/*
 * Binds a click to one open-text card: the modal, its answer field, the result callback and the
 * question's index are fixed at construction and handed unchanged to OpenTextModal.submitText.
 */
package internal;

import android.view.View;
import android.widget.EditText;

import o.DialogResultCallback;
import so.plotline.insights.Modal.OpenTextModal;

/** The open-text question's finish button: sends the text typed so far as the answer. */
public final class OpenTextSubmitListener implements View.OnClickListener {
    public final OpenTextModal modal;
    public final EditText editText;
    public final DialogResultCallback listener;
    public final Integer index;

    public OpenTextSubmitListener(OpenTextModal modal, EditText editText, DialogResultCallback listener, Integer index) {
        this.modal = modal;
        this.editText = editText;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Nothing is read here: the field itself is passed, so whatever submitText reads from it
        // is current at tap time.
        OpenTextModal.submitText(modal, editText, listener, index);
    }
}
