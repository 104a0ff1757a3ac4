/*
 * Turns a coachmark hide or a target click into an ending action with no type for the campaign, so
 * the dispatch listener applies the campaign's dismiss action.
 */
package o;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class HighlightListener extends CoachmarkView.Listener {

    public final HighlightAction outer;

    public HighlightListener(HighlightAction boundedClass) {
        this.outer = boundedClass;
    }

    @Override
    public void onHide(CoachmarkView coachmark) {
        super.onHide(coachmark);
        if (outer.actionListener != null)
            outer.actionListener.onAction(outer.campaign.id, null, null, null, null, false, true);
    }

    @Override
    public void onTargetClick(CoachmarkView coachmark) {
        super.onTargetClick(coachmark);
        if (outer.actionListener != null)
            outer.actionListener.onAction(outer.campaign.id, null, null, null, null, false, true);
    }
}
