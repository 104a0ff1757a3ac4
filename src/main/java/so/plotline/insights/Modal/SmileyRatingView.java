/*
 * Builds one emoji-scale survey question, with one tappable tile for each entry in
 * question.smileys showing that entry's "smiley" string. It uses the same card layout as the
 * numeric rating but always hides the end labels. The constructor sets up the image or fallback
 * content, title, description, progress bar and the tile row. A tap goes to selectSmiley, which
 * marks the tile, blocks later taps and after 500 ms calls submitSmiley with the tile's zero-based
 * position. The close button calls skip, and both paths report through the DialogResultCallback
 * with the question id and pos.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import internal.Question;
import internal.R;
import internal.ThemeUtils;
import internal.ViewHelper;
import o.DialogResultCallback;
import o.ViewUtils;

import org.json.JSONException;

public class SmileyRatingView extends LinearLayout {

    public Question question;

    /**
     * Starts false and becomes true on the first tile tap for the life of the view, so later taps
     * return without sending a second answer.
     */
    private boolean answered;


    public SmileyRatingView(Context context, Integer pos, List<Question> questionList, DialogResultCallback surveyCallback, Boolean stacked_survey) {
        super(context);

        // If pos is outside the list, get throws before any view is inflated.
        question = questionList.get(pos);

        inflate(getContext(), R.layout.plotline_rating_layout, this);
        LinearLayout thisRating = findViewById(R.id.rating_layout);
        int smileyBackground = ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background);

        Drawable shape = ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, smileyBackground);
        thisRating.setBackground(shape);

        ImageView surveyClose = findViewById(R.id.close_button);
        // A skip sends an empty answer list with the skipped flag true.
        surveyClose.setOnClickListener(v -> skip(surveyCallback, pos));

        int closeColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        Drawable closeIcon = ThemeUtils.createBackground(getContext(), R.drawable.plotline_ic_close, closeColor);

        surveyClose.setImageDrawable(closeIcon);
        if (question.hideClose) {
            surveyClose.setVisibility(GONE);
        }

        final ImageView imageView = findViewById(R.id.question_image);
        // A null or empty URL falls back to ViewHelper.setupContent. A non-positive imageWidth
        // keeps the layout's own width.
        if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
            int newWidth = (int) ViewUtils.dpToPx((float) question.imageWidth);
            if (newWidth > 0) {
                imageView.getLayoutParams().width = newWidth;
            }
            ViewUtils.loadImage(question.imageUrl, context, imageView);

            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
            LinearLayout llContent = this.findViewById(R.id.ll_content);
            LottieAnimationView imageFallback = this.findViewById(R.id.study_video_loader);
            ViewHelper.setupContent(context, llContent, imageFallback, question);
        }

        TextView title = findViewById(R.id.question_text);

        int titleColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.titleAttr, R.color.plotline_title);

        ViewHelper.styleText(title, question.title, titleColor, "TEXT_TYPE_TITLE");
        title.setText(ViewHelper.buildTitle(context, question));

        TextView description = findViewById(R.id.description_text);

        ViewHelper.styleText(description, question.description, closeColor, "TEXT_TYPE_DESCRIPTION");
        if (question.description.equals("")) {
            description.setVisibility(GONE);
        } else {
            description.setText(question.description);
        }

        ProgressBar progressBar = findViewById(R.id.progressbar);
        int progressColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBgColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);

        ThemeUtils.setProgressTint(progressBar, progressColor);
        ThemeUtils.setProgressBackgroundTint(progressBar, progressBgColor);
        // The divisor is one more than the question count, so the bar never reaches 100 while a
        // question is shown. For example, pos 0 of three questions gives 100/4 = 25.
        int progressNum = ((pos + 1) * 100) / (questionList.size() + 1);
        progressBar.setProgress(progressNum);

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(closeColor);

        if (stacked_survey) {
            plotline.setVisibility(GONE);
        }

        LinearLayout lnRatings = findViewById(R.id.ll_ratings);
        lnRatings.setBackground(ThemeUtils.createRoundedBackground(context, R.drawable.plotline_optionbg, 5));

        LinearLayout l1 = findViewById(R.id.ll_label);
        // The low and high label row is always hidden for this question type.
        l1.setVisibility(GONE);

        ArrayList<String> emoji = new ArrayList<>();
        // An entry without a "smiley" string is logged and left blank, so emoji keeps one entry
        // per smiley.
        for (int jo = 0; jo < question.smileys.length(); jo++) {
            // Keeping emoji the same length as smileys matters because the tile loop below reads
            // emoji.get(p) with the same index. In org.json, both getJSONObject on a non-object
            // entry and getString on a missing key throw JSONException.
            try {
                emoji.add(question.smileys.getJSONObject(jo).getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
                emoji.add("");
            }
        }

        int optionTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);
        int question_backgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBorder, R.color.plotline_option_border);
        int optionBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBackground, R.color.plotline_option_background);

        int ratingTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);


        final float scale = context.getResources().getDisplayMetrics().density;
        // Tile height is 60dp rounded to the nearest pixel. For example, a density of 3 gives
        // 180.5, which truncates to 180.
        int pixels = (int) (60 * scale + 0.5f);

        // One tile is made for each smiley entry, and the loop index p is both the emoji shown and
        // the value later submitted.
        for (int p = 0; p < question.smileys.length(); p++) {
            TextView textView = new TextView(context);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels, 1);
            textView.setLayoutParams(params);
            textView.setText(emoji.get(p));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            textView.setTextColor(optionTextColor);
            // The first tile takes the left-edge drawable and the last the right-edge one. With a
            // single smiley, p == 0 is tested first, so that tile gets the left shape.
            if (p == 0) {
                textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitemleftbg, question_backgroundColor, 1, optionBackgroundColor));
            } else {
                if (p == question.smileys.length() - 1) {
                    textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitemrightbg, question_backgroundColor, 1, optionBackgroundColor));
                } else {
                    textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitembg, question_backgroundColor, 1, optionBackgroundColor));
                }
            }
            // Each click lambda captures its own copy of the index, because the loop variable
            // itself changes.
            final int index = p;
            textView.setOnClickListener(v -> selectSmiley(index, textView, ratingTextColor, optionBackgroundColor, surveyCallback, pos));
            lnRatings.addView(textView);
            ViewHelper.refreshViews(thisRating, title, description, progressBar, null, surveyClose, imageView);
            ViewHelper.setClickableState(lnRatings, true);
            ViewHelper.setAccessibility(question, title, description);
        }

    }

    private void skip(DialogResultCallback surveyCallback, Integer pos) {
        surveyCallback.onResult(question.id, pos, true, new ArrayList<>());
    }

    /**
     * Here pos is the tile index and position is the question's index in the survey.
     */
    private void selectSmiley(int pos, TextView textView, int question_backgroundColor, int optionBackgroundColor, DialogResultCallback surveyCallback, Integer position) {
        if (answered) {
            return;
        }
        answered = true;
        int background;
        if (pos == 0) {
            background = R.drawable.plotline_ratingitemleftbgselected;
        } else {
            if (pos == question.smileys.length() - 1) {
                background = R.drawable.plotline_ratingitemrightbgselected;
            } else {
                background = R.drawable.plotline_ratingitembgselected;
            }
        }
        // Only the selected drawable variant is applied; no colour band is used here.
        textView.setBackground(ThemeUtils.createItemBackground(getContext(), background, question_backgroundColor, 1, optionBackgroundColor));
        // The callback fires 500 ms later on a Handler tied to the clicking thread's looper, so
        // the selected tile shows first.
        new Handler().postDelayed(() -> submitSmiley(pos, surveyCallback, position), 500);
    }

    /**
     * The answer is the tile's zero-based index as text, not the emoji. Tapping the third smiley
     * sends ["2"] with the skipped flag false.
     */
    private void submitSmiley(int pos, DialogResultCallback surveyCallback, Integer position) {
        List<String> result = new ArrayList<>();
        result.add(String.valueOf(pos));
        surveyCallback.onResult(question.id, position, false, result);
    }


}
