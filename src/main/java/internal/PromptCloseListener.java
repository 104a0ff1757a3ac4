/*
 * Binds the prompt's close button to PromptModal.skip, using the modal, result callback and step
 * index captured at construction; the tapped view is not used.
 */
package internal;

import android.view.View;

import o.DialogResultCallback;
import so.plotline.insights.Modal.PromptModal;

/** The prompt's close button: skips the step. */
public final class PromptCloseListener implements View.OnClickListener {
    public final PromptModal modal;
    public final DialogResultCallback listener;
    /**
     * The step index is boxed and passed on as given, null included.
     */
    public final Integer index;

    public PromptCloseListener(PromptModal modal, DialogResultCallback listener, Integer index) {
        this.modal = modal;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PromptModal.skip(modal, listener, index);
    }
}
