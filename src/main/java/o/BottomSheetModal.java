/*
 * create builds the sheet: it makes the page view first, and only if the page exists does it make
 * the dialog, paint its layout with the campaign's background, add the page and open it fully
 * expanded. The page's own actions go straight to the listener's onAction. The constructor's
 * cancel listener reports the campaign id with the last flag true.
 */
package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A campaign shown as a bottom sheet: its page (ViewFactory.createView) on the campaign's
 * background with rounded top corners, fully expanded. Cancelling it (back, a tap outside, a swipe
 * down) ends the campaign.
 */
public class BottomSheetModal extends BottomSheetDialog {
    public final Campaign campaign;
    public final CampaignPresenter.ActionListener listener;

    public BottomSheetModal(Activity activity, Campaign campaign, CampaignPresenter.ActionListener listener) {
        super(activity, R.style.plotline_modal_transparent);
        this.campaign = campaign;
        this.listener = listener;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.plotline_dialog_layout, null));
        setOnCancelListener(dialog -> {
            // With a null listener, cancelling reports nothing.
            if (listener != null) listener.onAction(campaign.id, null, null, null, null, false, true);
        });
    }

    /** Null when the campaign's page has no view. */
    public static BottomSheetModal create(Activity activity, Campaign campaign, CampaignPresenter.ActionListener listener) {
        View page = ViewFactory.createView(activity, campaign, listener::onAction);
        if (page == null) {
            return null;
        }
        BottomSheetModal sheet = new BottomSheetModal(activity, campaign, listener);
        LinearLayout layout = sheet.findViewById(R.id.ll_dialog_layout);
        StyleConfig style = campaign.style.appearance;
        // An invalid color leaves the layout's own background in place, and the corner radius is
        // then not applied either.
        if (ColorUtils.isValidColor(style.backgroundColor)) {
            int color = Color.parseColor(style.backgroundColor);
            if (style.cornerRadius != 0) {
                float radius = ViewUtils.dpToPx(style.cornerRadius);
                // RoundRectShape takes x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners are rounded and the bottom ones stay
                // square.
                ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, null, null));
                shape.getPaint().setColor(color);
                layout.setBackground(shape);
            } else {
                layout.setBackgroundColor(color);
            }
        }
        layout.addView(page);
        // Setting the state before the sheet is shown makes it open at full height rather than at
        // its peek height.
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return sheet;
    }
}
