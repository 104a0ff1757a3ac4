package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.TextStyleBuilder;
import o.ViewUtils;
import so.plotline.insights.FlowViews.TooltipViews.MaskOverlayView;

/**
 * A coachmark over the screen: everything but the target is dimmed, and a card with the title and
 * text sits below the target (above it when the target is in the screen's lower half). A tap on the
 * target tells the listener of it; any tap hides the coachmark. The text style builder gives the
 * target's bounds (its padding rect), the title and text with their colours, sizes, typefaces and
 * the title's opacity, the card's colour and the arrow's offset from the target's start in dp
 * (its height).
 */
public class CoachmarkView extends FrameLayout {
    /** Hears the coachmark: it was hidden, or its target was tapped. */
    public static class Listener {
        public void onHide(CoachmarkView coachmark) {
        }

        public void onTargetClick(CoachmarkView coachmark) {
        }
    }

    public final ViewGroup decorView;
    public final ViewGroup content;
    public final TextStyleBuilder spec;
    public final Listener listener;
    public final RectF target;
    public final LinearLayout card;
    public boolean hidden;

    public CoachmarkView(Activity activity, ViewGroup decorView, ViewGroup content, TextStyleBuilder spec, Listener listener) {
        super(activity);
        this.decorView = decorView;
        this.content = content;
        this.spec = spec;
        this.listener = listener;
        this.target = new RectF(spec.getPadding());
        addView(new MaskOverlayView(activity, target, 0, ViewUtils.dpToPx(4), Color.argb(170, 0, 0, 0), ViewUtils.dpToPx(8)),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        Integer cardColor = spec.getBackgroundColor(activity);
        card.setBackground(ViewUtils.createRoundedBackground(8, cardColor != null ? cardColor : Color.WHITE));
        int padding = (int) ViewUtils.dpToPx(12);
        card.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(spec.title);
        Integer titleColor = spec.getTextColor(activity);
        title.setTextColor(titleColor != null ? titleColor : Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.getTextSize(activity));
        title.setAlpha(spec.opacity);
        if (spec.typeface != null) title.setTypeface(spec.typeface);
        card.addView(title);
        TextView description = new TextView(activity);
        description.setText(spec.subtitle);
        Integer descriptionColor = spec.getShadowColor(activity);
        description.setTextColor(descriptionColor != null ? descriptionColor : Color.DKGRAY);
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.getIconSize(activity));
        if (spec.primaryTypeface != null) description.setTypeface(spec.primaryTypeface);
        card.addView(description);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = (int) Math.max(0, target.left + ViewUtils.dpToPx(spec.height) - ViewUtils.dpToPx(24));
        addView(card, params);
        boolean below = target.centerY() < ViewUtils.getScreenHeight() / 2f;
        card.post(() -> card.setY(below ? target.bottom + ViewUtils.dpToPx(8) : target.top - ViewUtils.dpToPx(8) - card.getHeight()));
        setClickable(true);
    }

    public boolean isShowing() {
        return !hidden && getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (target.contains(event.getRawX(), event.getRawY()) && listener != null) {
                listener.onTargetClick(this);
            }
            dismiss(true);
        }
        return true;
    }

    /** Removes the coachmark (fading it out when animated) and tells the listener once. */
    public void dismiss(boolean animate) {
        if (hidden) return;
        hidden = true;
        Runnable remove = () -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        };
        if (animate && getParent() != null) {
            animate().alpha(0f).setDuration(200).withEndAction(remove).start();
        } else {
            remove.run();
        }
        if (listener != null) listener.onHide(this);
    }
}
