/*
 * Builder stores campaign, bounds, focus and listener, and build then runs setup, which reads
 * campaign and bounds, so both must be set before build. show adds the view full-size to the
 * window's decor view. attachTo makes the card follow a moving target. dismiss removes that layout
 * listener and takes the view off its parent, and isActive reports whether a parent still holds
 * it.
 */
package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.plotline.insights.FlowViews.TooltipViews.MaskOverlayView;

/**
 * A tooltip, spotlight or banner over a located target, laid over the activity's window. A
 * spotlight dims everything but the focus; a tooltip or banner only adds its card, below the
 * bounds (above them when they are in the screen's lower half). A tap on the card reports the
 * campaign's first element action, a tap elsewhere on a spotlight ends the campaign.
 */
public class HighlightView extends FrameLayout implements CampaignPresenter.DialogHandle {
    public final Activity activity;
    public Campaign campaign;
    public RectF bounds;
    public RectF focus;
    public CampaignPresenter.ActionListener listener;
    public LinearLayout card;
    public View target;
    public ViewTreeObserver.OnGlobalLayoutListener follower;

    public HighlightView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static class Builder {
        private final HighlightView view;

        public Builder(Activity activity) {
            view = new HighlightView(activity);
        }

        public Builder setCampaign(Campaign campaign) {
            view.campaign = campaign;
            return this;
        }

        public Builder setBounds(RectF bounds) {
            view.bounds = bounds;
            return this;
        }

        public Builder setFocus(RectF focus) {
            view.focus = focus;
            return this;
        }

        public Builder setListener(CampaignPresenter.ActionListener listener) {
            view.listener = listener;
            return this;
        }

        public HighlightView build() {
            view.setup();
            return view;
        }
    }

    void setup() {
        if ("SPOTLIGHT".equals(campaign.displayType)) {
            // The overlay fills the whole view and is given focus as the area it draws around.
            addView(new MaskOverlayView(activity, focus, 0, ViewUtils.dpToPx(4), Color.argb(170, 0, 0, 0), ViewUtils.dpToPx(8)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A tap outside the card reports an action with no type and cta true, so action also
            // dismisses the view.
            setOnClickListener(v -> action(campaign.id, campaign.screenName, null, null, null, false, true));
        }
        card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(ViewUtils.createRoundedBackground(8, Color.WHITE));
        int padding = (int) ViewUtils.dpToPx(12);
        card.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(campaign.title);
        title.setTextColor(Color.BLACK);
        card.addView(title);
        TextView description = new TextView(activity);
        description.setText(campaign.description);
        description.setTextColor(Color.DKGRAY);
        card.addView(description);
        // Only the first element's action is wired to the card. With no elements, or an action
        // without a type, the card takes no clicks.
        if (!campaign.config.elements.isEmpty()) {
            ActionSpec action = campaign.config.elements.get(0).action;
            if (action != null && action.type != null) {
                // cta is true only for types ending in END, so those taps dismiss after reporting,
                // while other types leave the view shown.
                card.setOnClickListener(v -> action(campaign.id, campaign.screenName, action.type, action.value,
                        action.platform, false, action.type.endsWith("END")));
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Top-start gravity pins the card at the origin, so the setX and setY calls in place give
        // its position within this view directly.
        params.gravity = Gravity.TOP | Gravity.START;
        addView(card, params);
        place();
    }

    /** Puts the card next to the bounds. */
    void place() {
        // The card's left edge lines up with the bounds, clamped at zero so a target partly off
        // the left edge doesn't push it off screen.
        card.setX(Math.max(0, bounds.left));
        // E.g. on a 2000 px screen, bounds centred at 600 put the card below, and bounds centred
        // at 1400 put it above.
        boolean below = bounds.centerY() < ViewUtils.getScreenHeight() / 2f;
        // This is posted because card.getHeight() is known only after layout. Placing above
        // subtracts that height plus an 8 dp gap from the top of the bounds.
        card.post(() -> card.setY(below ? bounds.bottom + ViewUtils.dpToPx(8) : bounds.top - ViewUtils.dpToPx(8) - card.getHeight()));
    }

    /** Keeps the card by the target while it moves (a list scrolls ...). */
    public void attachTo(View target) {
        this.target = target;
        follower = () -> {
            // Bounds are read again on every global layout pass, so each scroll or relayout moves
            // the card.
            bounds = ViewUtils.getRectOnScreen(target);
            place();
        };
        // The listener stays registered until dismiss removes it.
        target.getViewTreeObserver().addOnGlobalLayoutListener(follower);
    }

    @Override
    public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
        if (listener != null) listener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
        // Only calls with cta set remove the view, and the listener hears of every action before
        // that.
        if (cta) dismiss();
    }

    @Override
    public boolean isActive() {
        // Being held by a parent, as after show, is what counts as active.
        return getParent() != null;
    }

    @Override
    public void dismiss() {
        // Without attachTo, target is null and there is no listener to remove.
        if (target != null && follower != null) {
            ViewUtils.removeOnGlobalLayoutListener(target.getViewTreeObserver(), follower);
        }
        // Once the view has no parent this step is skipped, so a second dismiss does nothing more.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Full-size, so the spotlight overlay and its tap handler cover the whole window.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
