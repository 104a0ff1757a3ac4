/*
 * Adapts the answer callback to StudyDialog.dispatchSteps, supplying the dialog, layout and scroll
 * view captured at construction; the answer text is not forwarded.
 */
package o;

import android.widget.LinearLayout;

import java.util.List;

public final class StudyDialogPageListener
implements SurveyAnswerListener {
    public final StudyDialog target;
    public final LinearLayout layout;
    public final androidx.core.widget.NestedScrollView scrollView;

    public StudyDialogPageListener(StudyDialog target, LinearLayout layout, androidx.core.widget.NestedScrollView scrollView) {
        this.target = target;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public final void onAnswer(String text, Integer position, Boolean checked, List list) {
        // Position, checked flag and list pass through as given, nulls included.
        StudyDialog.dispatchSteps(this.target, this.layout, this.scrollView, position, checked, list);
    }
}
