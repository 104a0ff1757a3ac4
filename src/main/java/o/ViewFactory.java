package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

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
}
