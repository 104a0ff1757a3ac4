/*
 * Static helpers that style and fill question views from Theme settings: dp margins and padding
 * from four-value arrays, text typography, button colors, titles with a required-field asterisk,
 * and media views. addAnimatedView ties several together: for video media it shows a looping
 * Lottie placeholder sized to the media, downloads the media, then hides the placeholder and adds
 * the media view. Margin and padding arrays are always read in the order top, right, bottom, left,
 * and converted from dp to pixels.
 */
package o;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;

public class ViewHelper {
    private final Context context;

    /** A helper for the views of a context (a player view makes one with its own). */
    public ViewHelper(Context context) {
        this.context = context;
    }


    /**
     * Sizes the container to the media's dp width and height on a black background. Only when the
     * placeholder animation string is non-empty does it load that animation, loop it endlessly,
     * center it in a square of placeholder.size dp and start it.
     */
    public static void setupLottie(Context context, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, Question localeNativeAd) {

        // The layout must already have layout params, since they are changed in place here.
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = (int) ViewUtils.dpToPx(localeNativeAd.media.width.floatValue());
        layoutParams.height = (int) ViewUtils.dpToPx(localeNativeAd.media.height.floatValue());
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setLayoutParams(layoutParams);
        if (!localeNativeAd.media.placeholder.animation.isEmpty()) {
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            AnimationLoader.load(context, lottieAnimationView, localeNativeAd.media.placeholder.animation);

            LinearLayout.LayoutParams finalParams = new LinearLayout.LayoutParams((int) ViewUtils.dpToPx((float) localeNativeAd.media.placeholder.size), (int) ViewUtils.dpToPx((float) localeNativeAd.media.placeholder.size));
            finalParams.gravity = Gravity.CENTER;
            lottieAnimationView.setLayoutParams(finalParams);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * The type string selects which Theme style's typography to use, and an unknown type leaves
     * the view untouched. Matching is exact and case-sensitive, so callers must pass the labels as
     * written. In every branch fontFamily is blanked before validation; if the typography is
     * invalid, only the fallback color is set and the text is not applied.
     */
    public static void setTextStyle(TextView textView, String text, @ColorInt int color, String type) {

        switch (type) {
            case "TEXT_TYPE_TITLE":
                Typography myTypographyTitle = Theme.titleStyle.getTypography();
                myTypographyTitle.fontFamily = "";
                if (new TypographyValidator(myTypographyTitle).isValid())
                    ViewFactory.applyTypography(textView.getContext(), new Media(), myTypographyTitle, textView, text, false);
                else
                    textView.setTextColor(color);
                break;
            case "TEXT_TYPE_DESCRIPTION":
                Typography myTypographyDescription = Theme.descriptionStyle.getTypography();
                myTypographyDescription.fontFamily = "";
                if (new TypographyValidator(myTypographyDescription).isValid())
                    ViewFactory.applyTypography(textView.getContext(), new Media(), myTypographyDescription, textView, text, false);
                else
                    textView.setTextColor(color);
                break;
            case "TEXT_TYPE_BUTTON_TEXt":
                Typography myTypographyButton = Theme.buttonStyle.getTypography();
                myTypographyButton.fontFamily = "";
                if (new TypographyValidator(myTypographyButton).isValid())
                    ViewFactory.applyTypography(textView.getContext(), new Media(), myTypographyButton, textView, text, false);
                else
                    textView.setTextColor(color);
                break;
            case "TEXT_TYPE_OPTION_TEXT":
                Typography myTypographyOption = Theme.optionStyle.getTypography();
                // The option style alone also blanks textAlign before validation.
                myTypographyOption.textAlign = "";

                myTypographyOption.fontFamily = "";
                if (new TypographyValidator(myTypographyOption).isValid())
                    ViewFactory.applyTypography(textView.getContext(), new Media(), myTypographyOption, textView, text, false);
                else
                    textView.setTextColor(color);
                break;
        }
    }

    public static void setPaddingFromArray(View view, float[] paddings) {
        if (view != null) {
            // setPadding takes left, top, right, bottom, so indices 3, 0, 1, 2 are used; e.g. {8,
            // 4, 8, 4} gives left 4, top 8, right 4 and bottom 8 dp.
            view.setPadding((int) ViewUtils.dpToPx(paddings[3]), (int) ViewUtils.dpToPx(paddings[0]),
                    (int) ViewUtils.dpToPx(paddings[1]), (int) ViewUtils.dpToPx(paddings[2]));
        }

    }

    /**
     * Does nothing when the question or its media is null. A media type of exactly VIDEO goes
     * through the placeholder and download. Any other type builds the media view at once and
     * applies media margins only when a view was made.
     */
    public static void addAnimatedView(Context context, LinearLayout containerLayout, LottieAnimationView lottieAnimationView, Question question) {
        if (question != null) {
            if (question.media != null) {
                if (question.media.type.equals("VIDEO")) {
                    ViewHelper.setupLottie(context, containerLayout, lottieAnimationView, question);
                    // once the media is downloaded, the placeholder animation is replaced by the media view
                    MediaDownloader.download(context, Arrays.asList(question.media), new MediaDownloader.Callback() {
                        @Override
                        public void onComplete() {
                            View view_resource = ViewFactory.createMediaView(context, question);
                            if (view_resource != null) {
                                // View changes are posted to the views instead of being made
                                // directly in the callback. If createMediaView returns null, the
                                // placeholder stays visible.
                                lottieAnimationView.post(() -> lottieAnimationView.setVisibility(View.GONE));
                                containerLayout.post(() -> containerLayout.addView(view_resource));
                            }
                        }
                    });
                    // Margins are applied right after the download starts, without waiting for it
                    // to finish.
                    if (containerLayout != null)
                        ViewHelper.setMarginsFromArray(containerLayout, Theme.mediaMargins);
                } else {
                    View view_resource = ViewFactory.createMediaView(context, question);
                    if (view_resource != null) {
                        containerLayout.addView(view_resource);
                        ViewHelper.setMarginsFromArray(containerLayout, Theme.mediaMargins);
                    }
                }
            }
        }
    }

    /**
     * For a required question, returns the text with an asterisk appended and colored with the
     * theme asterisk color; e.g. "Age" becomes "Age*" with only index 3 colored. On any exception
     * it logs and returns the plain text.
     */
    public static CharSequence buildTitle(Context context, Question question) {
        try {
            if (question.required) {
                SpannableString ss1 = new SpannableString(question.questionText + "*");
                ss1.setSpan(new ForegroundColorSpan(Theme.getColor(context, Theme.asteriskColor, R.color.plotline_asterisk_color)), question.questionText.length(), ss1.length(), 33);
                return ss1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return question.questionText;
    }

    /**
     * Each null view is skipped, so callers can pass null for parts a layout lacks. The info view
     * gets both margins and padding, and the remote link view reuses the media margins.
     */
    public static void applyViewStyles(View view_root, View view_header, View view_content, View view_top, View view_info, View view_button, View view_remote_link) {
        if (view_root != null)
            setPaddingFromArray(view_root, Theme.rootPadding);
        if (view_header != null)
            setMarginsFromArray(view_header, Theme.headerMargins);

        if (view_content != null)
            setMarginsFromArray(view_content, Theme.contentMargins);

        if (view_top != null)
            setMarginsFromArray(view_top, Theme.topMargins);

        if (view_info != null) {
            setMarginsFromArray(view_info, Theme.infoMargins);
            setPaddingFromArray(view_info, Theme.infoPadding);
        }

        if (view_button != null)
            setMarginsFromArray(view_button, Theme.buttonMargins);

        if (view_remote_link != null)
            setMarginsFromArray(view_remote_link, Theme.mediaMargins);
    }

    /**
     * Collapses the view through zero height and zero margins instead of hiding it; an exception,
     * such as from a null view, is only logged.
     */
    public static void clearTextView(TextView textView) {
        try {
            textView.setHeight(0);
            ViewHelper.setMarginsFromArray(textView, new float[]{0f, 0f, 0f, 0f});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Margins are always reset to the default; padding is reset only when isVisible is false.
     */
    public static void applyVisibility(View view_root, boolean isVisible) {
        if (view_root != null) {
            try {
                setMarginsFromArray(view_root, Theme.defaultMargins);
                if (!isVisible)
                    setPaddingFromArray(view_root, Theme.defaultPadding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cast fails when the layout params do not support margins, and null params fail at
     * setMargins; both cases are caught and logged, leaving margins unchanged.
     */
    public static void setMarginsFromArray(View view, float[] margins) {
        if (view != null) {
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(
                        (int) ViewUtils.dpToPx(margins[3]),   // left
                        (int) ViewUtils.dpToPx(margins[0]),   // top
                        (int) ViewUtils.dpToPx(margins[1]),   // right
                        (int) ViewUtils.dpToPx(margins[2])    // bottom
                );
                view.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Collapses the heading or description view whose text is empty; questionText and description
     * must be non-null.
     */
    public static void clearEmptyTexts(Question question, TextView view_txt_heading, TextView view_txt_description) {
        if (question != null) {
            if (question.questionText.isEmpty())
                ViewHelper.clearTextView(view_txt_heading);
            if (question.description.isEmpty())
                ViewHelper.clearTextView(view_txt_description);
        }

    }

    /**
     * Builds a new background drawable on each call, using the enabled or disabled theme colors
     * and the button corner radius. isEnabled is unboxed, so a null value throws.
     */
    public static void setButtonState(TextView view, Boolean isEnabled) {
        view.setEnabled(isEnabled);
        @ColorInt int backgroundColor = Theme.getColor(view.getContext(), Theme.buttonBackgroundColor, R.color.plotline_button_background);
        @ColorInt int textColor = Theme.getColor(view.getContext(), Theme.buttonTextColor, R.color.plotline_button_text);

        if (!isEnabled) {
            backgroundColor = Theme.getColor(view.getContext(), Theme.disabledButtonBackgroundColor, R.color.plotline_disabled_button_background);
            textColor = Theme.getColor(view.getContext(), Theme.disabledButtonTextColor, R.color.plotline_disabled_button_text);
        }

        view.setBackground(Theme.createBackground(view.getContext(), R.drawable.plotline_button_black, Theme.buttonStyle.cornerRadius, backgroundColor, 0, 0));
        view.setTextColor(textColor);
    }
}
