package o;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * A campaign's video in a small window at the screen's bottom end, over the app (touches outside
 * reach the activity): it loops muted; a tap on it reports the campaign's first element action,
 * and the close icon ends the campaign as a "maybe later".
 */
public class PipVideoDialog extends Dialog {
    public final Campaign campaign;
    public final CampaignPresenter.ActionListener listener;
    public final VideoView video;

    public PipVideoDialog(Activity activity, CampaignPresenter.ActionListener listener, Campaign campaign) {
        super(activity, R.style.plotline_pip_transparent);
        this.campaign = campaign;
        this.listener = listener;
        FrameLayout frame = new FrameLayout(activity);
        video = new VideoView(activity);
        video.setVideoURI(Uri.parse(campaign.videoUrl));
        video.setOnPreparedListener(player -> {
            player.setLooping(true);
            player.setVolume(0f, 0f);
            video.start();
        });
        int width = (int) ViewUtils.dpToPx(160);
        frame.addView(video, new FrameLayout.LayoutParams(width, width * 16 / 9));
        if (!campaign.config.elements.isEmpty()) {
            ActionSpec action = campaign.config.elements.get(0).action;
            if (action != null && action.type != null) {
                video.setOnClickListener(v -> listener.onAction(campaign.id, campaign.screenName, action.type,
                        action.value, action.platform, false, action.type.endsWith("END")));
            }
        }
        ImageView close = ViewUtils.createImageView(activity, campaign.config.closeButton.style,
                (int) ViewUtils.dpToPx(campaign.config.closeButton.size), Gravity.TOP | Gravity.END, 0, 0, 0, 0);
        if (close != null) {
            close.setOnClickListener(v -> listener.onAction(campaign.id, null, null, null, null, true, true));
            frame.addView(close);
        }
        setContentView(frame);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.END;
            getWindow().setAttributes(params);
        }
        frame.setBackgroundColor(Color.BLACK);
    }

    /** Null when the campaign has no video. */
    public static PipVideoDialog create(Activity activity, CampaignPresenter.ActionListener listener, Campaign campaign) {
        if (campaign.videoUrl == null || campaign.videoUrl.isEmpty()) {
            return null;
        }
        return new PipVideoDialog(activity, listener, campaign);
    }
}
