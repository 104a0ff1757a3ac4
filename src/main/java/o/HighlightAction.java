/*
 * Builds the highlight display once the target's layout has been located. It fails through the
 * launcher with a null handle when the layout is missing, the target is off screen or a rect is
 * absent. Otherwise it records the target rect in CampaignPresenter and builds a handle for the
 * display type: a coachmark (via HighlightHandle and HighlightListener), a HighlightView, or a
 * BadgeHandle. It then passes that handle to the launcher. Its fields are read back by
 * HighlightHandle and HighlightListener to forward actions.
 */
package o;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

public class HighlightAction implements LayoutCallback {
    public final CampaignPresenter.Launcher launcher;
    public final SoundPlayer media;
    public final HapticPlayer haptics;
    public final Campaign campaign;
    public final Activity activity;
    public final CampaignPresenter.CampaignCallback callback;
    public final CampaignPresenter.ActionListener actionListener;

    public HighlightAction(CampaignPresenter.Launcher launcher, SoundPlayer media, HapticPlayer haptics, Campaign campaign, Activity activity, CampaignPresenter.CampaignCallback callback, CampaignPresenter.ActionListener actionListener) {
        this.launcher = launcher;
        this.media = media;
        this.haptics = haptics;
        this.campaign = campaign;
        this.activity = activity;
        this.callback = callback;
        this.actionListener = actionListener;
    }

    @Override
    public void onLayout(ScreenLayout layout) {
        // A null layout means the target was not found, so the launcher gets null and no callback
        // is notified.
        if (layout == null) {
            launcher.onReady(null, media, haptics);
            return;
        }
        AnchorSpec anchor = campaign.anchor;
        RectF targetRect = layout.getBounds(anchor.primaryKey, anchor.secondaryKey);
        RectF bgRect = layout.getBounds(anchor.primaryKey, anchor.secondaryKey);

        // Off-screen targets notify onDismiss before reporting failure, matching the non-highlight
        // path in dispatch.
        if(!ScreenUtils.isVisible(this.activity, targetRect, campaign.minVisibility)) { // If the target is not on screen
            if(callback != null) callback.onDismiss();
            launcher.onReady(null, media, haptics);
            return;
        }
        if(bgRect == null || targetRect == null){
            launcher.onReady(null, media, haptics);
            return;
        }
        // Recorded only after the checks above pass, so a failed launch leaves the reset null from
        // launch.
        CampaignPresenter.getInstance().highlightRect = targetRect;
        CampaignPresenter.DialogHandle handle;
        switch (campaign.displayType) {
            case "COACHMARK":
                // The target bounds are truncated to ints, and the height is half the target
                // width, scaled; for example, a 200-wide target gives ScreenUtils.scale(100).
                TextStyleBuilder spec = TextStyleBuilder.create(
                        new Rect((int) bgRect.left, (int) bgRect.top, (int) bgRect.right, (int) bgRect.bottom),
                        "", "")
                        .height((int) ScreenUtils.scale((targetRect.right - targetRect.left) / (float) 2.0))
                        .applyElement(TextElement.of(campaign.title, campaign.description), activity)
                        .build();

                // The coachmark is built against the content view but not added here;
                // HighlightHandle.show adds it with these match-parent params.
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup group = decorView.findViewById(android.R.id.content);
                CoachmarkView coachmark = new CoachmarkView(activity, decorView, group, spec, new HighlightListener(HighlightAction.this));
                handle = new HighlightHandle(HighlightAction.this, decorView, coachmark, params);
                break;
            case "TOOLTIP":
            case "SPOTLIGHT":
            case "BANNER":
                HighlightView highlightView = new HighlightView.Builder(activity)
                        .setCampaign(campaign)
                        .setBounds(bgRect)
                        .setFocus(targetRect)
                        .setListener(actionListener)
                        .build();
                // Follows the live target view only when attachToTarget is set and fixedPosition
                // is not; if the view is not found, it stays at the located bounds.
                if (campaign.attachToTarget && !campaign.fixedPosition) {
                    ScreenLocator locator = Engine.getInstance().getScreenLocator();
                    View target = locator.findTargetView(activity, campaign.screenName, campaign.viewId, campaign.selector);
                    if (target != null) {
                        highlightView.attachTo(target);
                    }
                }
                handle = highlightView;
                break;
            case "BADGE":
                ScreenLocator locator = Engine.getInstance().getScreenLocator();
                View target = locator.findTargetView(activity, campaign.screenName, campaign.viewId, campaign.selector);
                // The target may be null here and is passed on unchanged.
                handle = new BadgeHandle(activity, target, campaign, actionListener);
                break;
            default:
                // Other display types report failure rather than showing anything.
                launcher.onReady(null, media, haptics);
                return;
        }
        launcher.onReady(handle, media, haptics);
    }
}
