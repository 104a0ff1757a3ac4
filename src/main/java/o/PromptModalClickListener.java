/*
 * Forwards a view click to the static handler on f, passing the modal, dialog and index captured
 * at construction.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.f;

public final class PromptModalClickListener implements View.OnClickListener {

    public final f promptModal;
    public final ModalDialog dialog;
    public final Integer index;

    public PromptModalClickListener(f promptModal, ModalDialog dialog, Integer index) {
        this.promptModal = promptModal;
        this.dialog = dialog;
        // index is a boxed Integer and is passed through unchanged.
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        f.$values(this.promptModal, this.dialog, this.index);
    }
}
