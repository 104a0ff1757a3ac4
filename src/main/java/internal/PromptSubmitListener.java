/*
 * Binds a click to PromptModal.submit, using the modal, result callback and step index captured at
 * construction; the tapped view is not used.
 */
package internal;

import android.view.View;

import o.DialogResultCallback;
import so.plotline.insights.Modal.PromptModal;

/** The prompt's button: answers the step with SUBMIT. */
public final class PromptSubmitListener implements View.OnClickListener {
    public final PromptModal modal;
    public final DialogResultCallback listener;
    public final Integer index;

    public PromptSubmitListener(PromptModal modal, DialogResultCallback listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Takes the same three values as PromptCloseListener; the only difference is that it calls
        // submit rather than skip.
        PromptModal.submit(modal, listener, index);
    }
}
