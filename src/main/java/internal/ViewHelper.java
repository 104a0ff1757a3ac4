package internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import o.SdkState;
import o.ViewUtils;

/** Lays out and styles the parts of a question card the same way for every question type. */
public class ViewHelper {
    /** The gravity of a card's title and description (the theme's text alignment). */
    public static int textGravity = Gravity.START;

    /**
     * A question without an image shows no media: the media loader is hidden, and the content
     * area too when nothing else is in it.
     */
    public static void setupContent(Context context, LinearLayout content, LottieAnimationView loader, Question question) {
        loader.setVisibility(View.GONE);
        boolean empty = true;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) empty = false;
        }
        content.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Colours a text of the given type (TEXT_TYPE_TITLE, TEXT_TYPE_DESCRIPTION,
     * TEXT_TYPE_OPTION_TEXT ...) and sizes it: titles 18sp bold, other texts 14sp.
     */
    public static void styleText(TextView textView, String text, int color, String type) {
        textView.setTextColor(color);
        boolean title = "TEXT_TYPE_TITLE".equals(type);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title ? 18 : 14);
        textView.setTypeface(Typeface.DEFAULT, title ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The title with its {{user.name | default: "x"}} variables filled from the user's
     * attributes; a variable with neither leaves the title as written.
     */
    public static String buildTitle(Context context, Question question) {
        String title = ViewUtils.replaceUserVariables(question.title, SdkState.getInstance().getIdentity().getAttributes());
        return title != null ? title : question.title;
    }

    /** Aligns the card's title and description by the theme's text gravity. */
    public static void refreshViews(LinearLayout container, TextView title, TextView description, View progress, TextView button, View close, View image) {
        if (title != null) title.setGravity(textGravity);
        if (description != null) description.setGravity(textGravity);
    }

    public static void setClickableState(View view, boolean clickable) {
        view.setClickable(clickable);
        view.setEnabled(clickable);
    }

    /** Screen readers read the title as the card's heading, then the description. */
    public static void setAccessibility(Question question, TextView title, TextView description) {
        title.setAccessibilityHeading(true);
        title.setContentDescription(title.getText());
        description.setContentDescription(question.description);
    }

    /** An answer field: sentences capitalised, on several lines when multiLine. */
    public static void setupInput(EditText editText, boolean multiLine) {
        int type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        editText.setInputType(multiLine ? type | InputType.TYPE_TEXT_FLAG_MULTI_LINE : type);
        editText.setSingleLine(!multiLine);
    }

    /** A disabled button can't be tapped and shows at half strength. */
    public static void setButtonEnabled(TextView button, Boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Whether a tap on the view also gives haptic and sound feedback. */
    public static void setTouchFeedback(View view, boolean enabled) {
        view.setHapticFeedbackEnabled(enabled);
        view.setSoundEffectsEnabled(enabled);
    }
}
