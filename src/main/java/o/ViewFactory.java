package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.facebook.react.uimanager.UIManagerModule;

import java.io.File;

/**
 * Gives a list cell the native views that its bindings name: each binding carries the React tag
 * of a view that the script has already rendered, which the UI manager resolves.
 */
public class ViewFactory {
    private final UIManagerModule uiManager;

    public ViewFactory(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    /** The view rendered under the tag; the UI manager throws when none is (viewName says which). */
    public View createView(int tag, String viewName) {
        return uiManager.resolveView(tag);
    }

    /**
     * Shows text in a typography: its colour and size, bold for a bold weight, and its alignment
     * (left, center, right). The media is the question's, whose layout the text belongs to.
     */
    public static void applyTypography(Context context, Media media, Typography typography, TextView textView,
            String text, boolean html) {
        textView.setText(html ? android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_COMPACT) : text);
        textView.setTextColor(Color.parseColor(typography.color));
        textView.setTextSize(typography.fontSize);
        boolean bold = "bold".equalsIgnoreCase(typography.fontWeight) || "700".equals(typography.fontWeight);
        textView.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        if ("center".equalsIgnoreCase(typography.textAlign)) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ("right".equalsIgnoreCase(typography.textAlign)) {
            textView.setGravity(Gravity.END);
        } else if ("left".equalsIgnoreCase(typography.textAlign)) {
            textView.setGravity(Gravity.START);
        }
    }

    /**
     * The question's media view at its size in dp: a looping video for VIDEO, an image for IMAGE
     * and GIF, from the downloaded file when there is one; null for no media or another type.
     */
    public static View createMediaView(Context context, Question question) {
        Media media = question.media;
        if (media == null || media.url == null || media.url.isEmpty()) {
            return null;
        }
        File file = MediaDownloader.localFile(context, media);
        Uri uri = file.exists() ? Uri.fromFile(file) : Uri.parse(media.url);
        View view;
        if ("VIDEO".equals(media.type)) {
            VideoView video = new VideoView(context);
            video.setVideoURI(uri);
            video.setOnPreparedListener(player -> {
                player.setLooping(true);
                video.start();
            });
            view = video;
        } else if ("IMAGE".equals(media.type) || "GIF".equals(media.type)) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(uri).into(image);
            view = image;
        } else {
            return null;
        }
        view.setLayoutParams(new ViewGroup.MarginLayoutParams((int) ViewUtils.dpToPx(media.width.floatValue()),
                (int) ViewUtils.dpToPx(media.height.floatValue())));
        return view;
    }
    /**
     * The modal campaign's page: its elements one under the other, each tap reported to the
     * listener; null when none of them has a view.
     */
    public static View createView(Activity activity, Campaign campaign, PlotlineListeners.PlotlineListener listener) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        for (ElementSpec element : campaign.config.elements) {
            View view = createElement(activity, element, campaign, listener, true);
            if (view != null) {
                page.addView(view);
            }
        }
        return page.getChildCount() == 0 ? null : page;
    }

    /** The full-page modal's content: its first element, whose tap is reported. */
    public static View createFullPageView(Context context, Campaign campaign, StepCallbacks.Listener listener) {
        if (campaign.config.elements.isEmpty()) {
            return null;
        }
        return createElement(context, campaign.config.elements.get(0), campaign, listener == null ? null : listener::onEvent, true);
    }

    /** One element's view; with clickable set, a tap reports the element's action. */
    public static View createElementView(Context context, ElementSpec element, Campaign campaign, StepCallbacks.Listener listener, boolean clickable) {
        return createElement(context, element, campaign, listener == null ? null : listener::onEvent, clickable);
    }

    /**
     * An image, a looping animation, a text or a button at the element's size and margins; null for
     * another type. A tap reports the campaign, its screen and the action; an action whose type
     * ends in END (END, REDIRECTANDEND, CALLBACKANDEND) ends the campaign and closes its view.
     */
    private static View createElement(Context context, ElementSpec element, Campaign campaign, PlotlineListeners.PlotlineListener listener, boolean clickable) {
        View view;
        if ("IMAGE".equals(element.type)) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            ViewUtils.loadImage(element.source, context, imageView);
            view = imageView;
        } else if ("LOTTIE".equals(element.type)) {
            LottieAnimationView lottieView = new LottieAnimationView(context);
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.setFailureListener(error -> lottieView.setVisibility(View.GONE));
            lottieView.setAnimationFromUrl(element.source);
            lottieView.playAnimation();
            view = lottieView;
        } else if ("TEXT".equals(element.type)) {
            TextView textView = new TextView(context);
            textView.setText(element.text);
            view = textView;
        } else if ("BUTTON".equals(element.type)) {
            Button button = new Button(context);
            button.setText(element.text);
            view = button;
        } else {
            return null;
        }
        int width = element.width > 0 ? (int) ViewUtils.dpToPx(element.width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = element.height > 0 ? (int) ViewUtils.dpToPx(element.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = toGravity(element.alignX) | toGravity(element.alignY);
        params.setMargins((int) ViewUtils.dpToPx(element.margins[3]), (int) ViewUtils.dpToPx(element.margins[0]),
                (int) ViewUtils.dpToPx(element.margins[1]), (int) ViewUtils.dpToPx(element.margins[2]));
        view.setLayoutParams(params);
        if (clickable && listener != null && element.action != null && element.action.type != null) {
            ActionSpec action = element.action;
            // An ending action closes the campaign's view as well.
            boolean ends = action.type.endsWith("END");
            view.setOnClickListener(v -> listener.onEvent(campaign.id, campaign.screenName, action.type, action.value,
                    action.platform, ends, ends));
        }
        return view;
    }

    /** START/LEFT, END/RIGHT, TOP, BOTTOM as gravity; anything else centres. */
    public static int toGravity(String align) {
        if (align == null) {
            return Gravity.CENTER;
        }
        switch (align) {
            case "START":
            case "LEFT":
                return Gravity.START;
            case "END":
            case "RIGHT":
                return Gravity.END;
            case "TOP":
                return Gravity.TOP;
            case "BOTTOM":
                return Gravity.BOTTOM;
            default:
                return Gravity.CENTER;
        }
    }
}
