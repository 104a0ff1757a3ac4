package o;

import android.view.View;

import so.plotline.insights.Modal.b_2;

/**
 * All arguments are fixed at construction, so every click passes the same modal, dialog and
 * position to b_2.skip.
 */
public final class DialogFragment
implements View.OnClickListener {
    public final b_2 modal;
    public final SurveyAnswerListener dialog;
    public final Integer position;

    public DialogFragment(b_2 modal, SurveyAnswerListener dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        b_2.skip(this.modal, this.dialog, this.position);
    }
}
