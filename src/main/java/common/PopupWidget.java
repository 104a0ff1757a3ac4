/*
 * Presents widget content as a popup anchored to a view. show builds a Popup from the stored
 * WidgetConfig, may report an impression through onEvent, then posts the display to the anchor.
 * hide posts a call handing the popup and anchor to PopupPresenter.dismiss, so it needs show to
 * have run first. The showing flag follows the last successful post, not actual visibility, and
 * both methods do nothing without an anchor.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.app.dream11Pro.R;

public class PopupWidget implements WidgetContract.Presenter {

    public View anchor;
    public WidgetConfig transition;
    public WidgetContract.Callback callback;
    public Activity activity;
    public Popup popup;
    public boolean showing = false;

    public PopupWidget(
            final Activity activity, final View anchor,
            final WidgetConfig transition,
            final WidgetContract.Callback callback) {
        this.activity = activity;
        this.transition = transition;
        this.callback = callback;
        this.anchor = anchor;
    }

    @Override
    public boolean isShowing() {
        return this.showing;
    }

    @Override
    public void hide() {
        if (this.anchor == null) {
            return;
        }
        try {
            // Posting defers the work to the anchor's thread; showing turns false as soon as the
            // post succeeds.
            this.anchor.post(() -> positionPopupFor(this));
            this.showing = false;
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        if (this.anchor == null) {
            return;
        }
        // Each call creates a new Popup, replacing any earlier reference, themed through a wrapper
        // around the activity.
        final Context context = new ContextThemeWrapper(this.activity, R.style.plotline_modal);
        this.popup = Popup.create(context);
        this.popup.setGravity(Gravity.TOP | Gravity.END);

        // Layout sizes are in dp; a width of 300 becomes dpToPx(300f) truncated to whole pixels.
        this.popup.setWidth((int) Dimensions
                .dpToPx((float) this.transition.layout.width.intValue()));
        this.popup.setHeight((int) Dimensions
                .dpToPx((float) this.transition.layout.height.intValue()));
        if (Strings.isNotEmpty(this.transition.layout.style.backgroundColor)) {
            this.popup.setBackgroundColor(Color.parseColor(this.transition.layout.style.backgroundColor));
        }
        // Elevation is text. An empty string skips it; otherwise it must be a decimal integer, as
        // Integer.valueOf throws on other text.
        if (!this.transition.layout.elevation
                .equals("")) {
            final Integer elevation = Integer
                    .valueOf(this.transition.layout.elevation);
            if (elevation != null) {
                this.popup.setElevation(elevation.intValue());
            }
        }
        if (Strings
                .isNotEmpty(this.transition.layout.style.borderColor)) {
            this.popup.setBorderColor(
                    Color.parseColor(this.transition.layout.style.borderColor));
        }

        // An impressionFlag of 0 sends an event with the widget id, four nulls, false and true
        // before the popup is posted.
        if (this.transition.impressionFlag.intValue() == 0) {
            onEvent(
                    this.transition.widgetId,
                    null,
                    null,
                    null,
                    null, false, true);
        }
        try {
            this.anchor.post(PopupWidget.this::showPopupNow);
            this.showing = true;
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(
            java.lang.String str, java.lang.String str2,
            java.lang.String str3, java.lang.String str4,
            java.lang.String str5, boolean z, boolean z2) {
        // Read once, so the null check and the call use the same callback.
        final WidgetContract.Callback callback = this.callback;
        if (callback != null) {
            callback.onEvent(str, str2, str3, str4, str5, z, z2);
        }
    }

    private void positionPopup() {
        PopupPresenter.dismiss(this.popup, this.anchor);
    }

    private void showPopupNow() {
        PopupPresenter.show(this.popup, this.anchor);
    }

    /**
     * Static entry that lets the posted lambda reach the private positionPopup.
     */
    public static void positionPopupFor(PopupWidget widget) {
        widget.positionPopup();
    }
}
