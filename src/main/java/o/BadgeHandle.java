/*
 * Builds the badge view in show and keeps it in badge, which dismiss and isActive then read:
 * isActive is true while the view is attached to a parent, and dismiss detaches it. A tap goes
 * through action, which passes it to the listener and, because the tap marks it as a call to
 * action, removes the badge.
 */
package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A badge on a target view: a small dot (with the campaign's title as its label, if any) over the
 * target's top end corner, in the activity's window. A tap on it reports the campaign's dismiss
 * action as an end. With no target nothing shows.
 */
public class BadgeHandle implements CampaignPresenter.DialogHandle {
    public final Activity activity;
    public final View target;
    public final Campaign campaign;
    public final CampaignPresenter.ActionListener listener;
    /**
     * Null until show builds it, so isActive is false and dismiss does nothing before then.
     */
    public TextView badge;

    public BadgeHandle(Activity activity, View target, Campaign campaign, CampaignPresenter.ActionListener listener) {
        this.activity = activity;
        this.target = target;
        this.campaign = campaign;
        this.listener = listener;
    }

    @Override
    public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
        if (listener != null) listener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
        // Only a call-to-action result removes the badge; other actions leave it shown.
        if (cta) dismiss();
    }

    @Override
    public boolean isActive() {
        return badge != null && badge.getParent() != null;
    }

    @Override
    public void dismiss() {
        if (badge != null && badge.getParent() instanceof ViewGroup) {
            ((ViewGroup) badge.getParent()).removeView(badge);
        }
    }

    @Override
    public void show() {
        if (target == null) return;
        badge = new TextView(activity);
        badge.setText(campaign.title);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // Half the 16 dp minimum size, so a badge without text is round.
        dot.setCornerRadius(ViewUtils.dpToPx(8));
        badge.setBackground(dot);
        int size = (int) ViewUtils.dpToPx(16);
        badge.setMinWidth(size);
        badge.setMinHeight(size);
        RectF rect = ViewUtils.getRectOnScreen(target);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centres the dot on the target's top right corner: if 16 dp is 48 px and the target's
        // right edge is at 300, leftMargin is 300 - 24 = 276.
        params.leftMargin = (int) (rect.right - size / 2f);
        params.topMargin = (int) (rect.top - size / 2f);
        badge.setOnClickListener(v -> action(campaign.id, campaign.screenName, campaign.dismissAction.type,
                campaign.dismissAction.value, campaign.dismissAction.platform, false, true));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(badge, params);
    }
}
