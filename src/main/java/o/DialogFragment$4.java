package o;

import android.view.View;

import so.plotline.insights.Modal.i;

/**
 * Every click passes the modal, dialog and position captured at construction to i.skip.
 */
public final class DialogFragment$4
implements View.OnClickListener {
    public final i modal;
    public final SurveyAnswerListener dialog;
    public final Integer position;

    public DialogFragment$4(i modal, SurveyAnswerListener dialog, Integer position) {
        this.modal = modal;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        i.skip(this.modal, this.dialog, this.position);
    }
}
