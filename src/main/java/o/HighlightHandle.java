/*
 * Wraps a coachmark view as a DialogHandle. show adds the view to the decor group using the params
 * saved by HighlightAction, dismiss delegates to the coachmark with true, and actions go to the
 * HighlightAction's listener.
 */
package o;

import android.view.ViewGroup;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class HighlightHandle implements CampaignPresenter.DialogHandle {
    public final HighlightAction action;
    public final ViewGroup group;
    public final CoachmarkView coachmark;
    public final ViewGroup.LayoutParams params;

    public HighlightHandle(HighlightAction action,
                           final ViewGroup group,
                           CoachmarkView coachmark,
                           ViewGroup.LayoutParams params) {
        this.action = action;
        this.group = group;
        this.coachmark = coachmark;
        this.params = params;
    }

    @Override
    public boolean isActive() {
        return coachmark != null && coachmark.isShowing();
    }

    @Override
    public void dismiss() {
        coachmark.dismiss(true);
    }

    @Override
    public void show() {
        // The coachmark appears only when this runs; nothing is added to the window before it.
        group.addView(coachmark, params);
    }

    @Override
    public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
        if(action.actionListener != null)
            action.actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
    }
}
