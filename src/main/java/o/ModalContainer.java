/*
 * Chooses and builds the modal view for one question of a survey list, based on the type string of
 * the question at index num. Each known type maps to one view class, and every class receives the
 * same context, index, list, callback and flag. getView then returns that view. A null list, a
 * null entry or an unknown type leaves view null.
 */
package o;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import internal.Question;
import so.plotline.insights.Modal.ModalQuestionView;
import so.plotline.insights.Modal.MultiChoiceModal;
import so.plotline.insights.Modal.OpenTextModal;
import so.plotline.insights.Modal.PromptModal;
import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.SmileyRatingView;

public class ModalContainer {
    public LinearLayout view;

    public LinearLayout getView() {
        return this.view;
    }

    /**
     * Leaves view null, so getView returns null until a view is assigned.
     */
    public ModalContainer() {
    }

    public ModalContainer(Context context, Integer num, List<Question> list, DialogResultCallback iprepareModal, Boolean bool) {
        // num must be a valid index into list; a null or out-of-range num throws here instead of
        // leaving view null.
        if (list != null && list.get(num.intValue()) != null) {
            // A null type string throws a NullPointerException at hashCode below.
            String str = list.get(num.intValue()).type;
            int questionType = -1;
            str.hashCode();
            // Each case matches the hash of one type name, then confirms it with equals, since
            // different strings can share a hash. A string that matches nothing keeps questionType
            // at -1.
            switch (str.hashCode()) {
                case -1926476444:
                    if (str.equals("PROMPT")) {
                        questionType = 0;
                        break;
                    }
                    break;
                case -869404692:
                    if (str.equals("MCQ_MULTIPLE_CHOICE")) {
                        questionType = 1;
                        break;
                    }
                    break;
                case -457076949:
                    if (str.equals("SMILEY_RATING")) {
                        questionType = 2;
                        break;
                    }
                    break;
                case 2571565:
                    if (str.equals("TEXT")) {
                        questionType = 3;
                        break;
                    }
                    break;
                case 909953596:
                    if (str.equals("SCALE_NPS")) {
                        questionType = 4;
                        break;
                    }
                    break;
                case 1276231092:
                    if (str.equals("MCQ_SINGLE_CHOICE")) {
                        questionType = 5;
                        break;
                    }
                    break;
            }
            // Example: type "SCALE_NPS" gives questionType 4 and a RatingView, and
            // "MCQ_SINGLE_CHOICE" gives 5 and a MultiChoiceModal; -1 falls to default and builds
            // nothing.
            switch (questionType) {
                case 0:
                    this.view = new PromptModal(context, num, list, iprepareModal, bool);
                    return;
                case 1:
                    this.view = new ModalQuestionView(context, num, list, iprepareModal, bool);
                    return;
                case 2:
                    this.view = new SmileyRatingView(context, num, list, iprepareModal, bool);
                    return;
                case 3:
                    this.view = new OpenTextModal(context, num, list, iprepareModal, bool);
                    return;
                case 4:
                    this.view = new RatingView(context, num, list, iprepareModal, bool);
                    return;
                case 5:
                    this.view = new MultiChoiceModal(context, num, list, iprepareModal, bool);
                    return;
                default:
                    return;
            }
        }
    }
}
