/*
 * Builds one numeric-scale survey question as a row of tappable number tiles inside a themed card,
 * and reports the answer through a DialogResultCallback. The constructor takes the question at
 * index pos from the list. It fills in the title, the description, an image or fallback content,
 * the progress bar and the optional end labels, then adds one tile for each value from minRating
 * to maxRating. A tap goes to selectRating, which marks the tile, blocks further taps and calls
 * submitRating after a delay. The close button calls skip instead, and both paths pass the
 * question id and pos to the callback.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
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

public class RatingView extends LinearLayout {

    /**
     * Set once in the constructor from questionList.get(pos). skip and submitRating read its id,
     * and selectRating reads its range and band colours.
     */
    public Question question;

    /**
     * Becomes true on the first tile tap and is never reset, so this view submits at most one
     * rating.
     */
    private boolean ratingSelected = false;

    public RatingView(Context context, Integer pos, List<Question> questionList, DialogResultCallback surveyCallback, Boolean stacked_survey) {
        super(context);

        // If pos is outside the list, get throws IndexOutOfBoundsException before any view is
        // built.
        question = questionList.get(pos);

        inflate(getContext(), R.layout.plotline_rating_layout, this);

        LinearLayout thisRating = findViewById(R.id.rating_layout);
        int background = ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background);
        Drawable shape = ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, background);
        thisRating.setBackground(shape);

        ImageView surveyClose = findViewById(R.id.close_button);
        // A skip reports an empty answer list with the skipped flag set to true.
        surveyClose.setOnClickListener(v -> skip(surveyCallback, pos));

        int color = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        Drawable closeIcon = ThemeUtils.createBackground(getContext(), R.drawable.plotline_ic_close, color);

        surveyClose.setImageDrawable(closeIcon);
        if (question.hideClose) {
            surveyClose.setVisibility(GONE);
        }

        final ImageView imageView = findViewById(R.id.question_image);
        // A null or empty URL hides the image and uses the content area filled by
        // ViewHelper.setupContent instead.
        if (question.imageUrl != null && !question.imageUrl.isEmpty()) {
            int newWidth = (int) ViewUtils.dpToPx((float) question.imageWidth);
            // A zero or negative imageWidth leaves the width from the layout file in place.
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
        ViewHelper.styleText(description, question.description, color, "TEXT_TYPE_DESCRIPTION");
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

        // The divisor is one more than the question count, so the bar stays below 100 while a
        // question is shown. For example, with four questions, pos 1 gives (2*100)/5 = 40 and the
        // last, pos 3, gives 400/5 = 80.
        int progressNum = ((pos + 1) * 100) / (questionList.size() + 1);
        progressBar.setProgress(progressNum);

        TextView plotline = findViewById(R.id.plotline);
        plotline.setTextColor(color);

        // In a stacked survey the branding text is hidden.
        if (stacked_survey) {
            plotline.setVisibility(GONE);
        }

        LinearLayout lnRatings = findViewById(R.id.ll_ratings);
        lnRatings.setBackground(ThemeUtils.createRoundedBackground(context, R.drawable.plotline_optionbg, 5));

        LinearLayout l1 = findViewById(R.id.ll_label);
        TextView lowLabel = findViewById(R.id.low_label);
        TextView highLabel = findViewById(R.id.high_label);

        int optionTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);
        int question_backgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBorder, R.color.plotline_option_border);
        int optionBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBackground, R.color.plotline_option_background);

        int ratingTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);

        // Both labels must be non-empty for the label row to show. If either is empty, the whole
        // row is hidden.
        if (question.lowLabel.equals("") || question.highLabel.equals("")) {
            l1.setVisibility(GONE);
        } else {
            lowLabel.setText(question.lowLabel);
            highLabel.setText(question.highLabel);
        }

        ViewHelper.styleText(lowLabel, question.lowLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");
        ViewHelper.styleText(highLabel, question.highLabel, optionTextColor, "TEXT_TYPE_OPTION_TEXT");

        highLabel.setGravity(Gravity.END);

        final float scale = context.getResources().getDisplayMetrics().density;
        // Tile height is 60dp converted to pixels and rounded to the nearest whole pixel. For
        // example, a density of 2.625 gives 157.5 + 0.5 = 158.
        int pixels = (int) (60 * scale + 0.5f);

        // Coloured low/mid/high options are only used for a 0 to 10 smiley scale
        boolean smiley = false;
        if (question.isSmiley) {
            if (question.minRating == 0 && question.maxRating == 10)
                smiley = true;
        }

        // The range includes both ends, so 0 to 10 makes eleven tiles. If minRating equals
        // maxRating, the single tile takes the left-edge shape. If minRating is above maxRating,
        // no tile is added.
        for (int p = question.minRating; p <= question.maxRating; p++) {
            TextView textView = new TextView(context);
            // A weight of 1 on every tile makes them share the row's spare width equally.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels, 1);
            textView.setLayoutParams(params);
            textView.setText(String.valueOf(p));
            textView.setTextColor(optionTextColor);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            if (p == question.minRating) {
                //First Option
                textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitemleftbg, question_backgroundColor, 1, optionBackgroundColor));
            } else {
                if (p == question.maxRating) {
                    //Last Option
                    textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitemrightbg, question_backgroundColor, 1, optionBackgroundColor));
                } else {
                    //Middle Option
                    textView.setBackground(ThemeUtils.createItemBackground(getContext(), R.drawable.plotline_ratingitembg, question_backgroundColor, 1, optionBackgroundColor));
                }
            }

            // In smiley mode the themed background set just above is replaced. The text turns
            // white and the fill comes from the question's band colours, with the card background
            // as the border.
            if (smiley) {
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                int bgColor;
                // On the 0 to 10 scale, 0 to 6 use lowColor, 7 and 8 use midColor, and 9 and 10
                // use highColor; for p = 7 the first test fails and the second picks midColor.
                // Color.parseColor throws IllegalArgumentException on an unparsable colour string,
                // which would abort the constructor.
                if (p <= 6) {
                    bgColor = Color.parseColor(question.lowColor);
                } else if (p <= 8) {
                    bgColor = Color.parseColor(question.midColor);
                } else {
                    bgColor = Color.parseColor(question.highColor);
                }
                int itemDrawable;
                if (p == question.minRating) {
                    itemDrawable = R.drawable.plotline_ratingitemleftbg;
                } else {
                    if (p == question.maxRating) {
                        itemDrawable = R.drawable.plotline_ratingitemrightbg;
                    } else {
                        itemDrawable = R.drawable.plotline_ratingitembg;
                    }
                }
                textView.setBackground(ThemeUtils.createItemBackground(getContext(), itemDrawable, background, 1, bgColor));
            }

            // The click lambda needs effectively final copies, so each tile captures its own
            // rating value and the smiley flag.
            boolean finalSmiley = smiley;
            final int rating = p;
            textView.setOnClickListener(v -> selectRating(rating, textView, ratingTextColor, optionBackgroundColor, finalSmiley, surveyCallback, pos));
            lnRatings.addView(textView);
        }

        ViewHelper.refreshViews(thisRating, title, description, progressBar, null, surveyClose, imageView);
        ViewHelper.setClickableState(lnRatings, true);
        ViewHelper.setClickableState(highLabel, true);
        ViewHelper.setClickableState(lowLabel, true);

        ViewHelper.setAccessibility(question, title, description);
    }

    private void skip(DialogResultCallback surveyCallback, Integer pos) {
        surveyCallback.onResult(question.id, pos, true, new ArrayList<>());
    }

    /**
     * Ignores every tap after the first and swaps the tapped tile to the selected variant of its
     * edge drawable. In smiley mode it then redraws the tile with its band colour as both border
     * and fill, using the same 6 and 8 cut-offs as the constructor. The callback is not called
     * here: submitRating runs 500 ms later, so the selected tile shows for half a second first.
     */
    private void selectRating(int rating, TextView textView, int question_backgroundColor, int optionBackgroundColor, boolean finalSmiley, DialogResultCallback surveyCallback, Integer pos) {
        if (ratingSelected) {
            return;
        }
        ratingSelected = true;
        int background;
        if (rating == question.minRating) {
            background = R.drawable.plotline_ratingitemleftbgselected;
        } else {
            if (rating == question.maxRating) {
                background = R.drawable.plotline_ratingitemrightbgselected;
            } else {
                background = R.drawable.plotline_ratingitembgselected;
            }
        }
        textView.setBackground(ThemeUtils.createItemBackground(getContext(), background, question_backgroundColor, 1, optionBackgroundColor));

        if (finalSmiley) {
            int bgColor;
            if (rating <= 6) {
                bgColor = Color.parseColor(question.lowColor);
            } else if (rating <= 8) {
                bgColor = Color.parseColor(question.midColor);
            } else {
                bgColor = Color.parseColor(question.highColor);
            }
            int itemDrawable;
            if (rating == question.minRating) {
                itemDrawable = R.drawable.plotline_ratingitemleftbg;
            } else {
                if (rating == question.maxRating) {
                    itemDrawable = R.drawable.plotline_ratingitemrightbg;
                } else {
                    itemDrawable = R.drawable.plotline_ratingitembg;
                }
            }
            textView.setBackground(ThemeUtils.createItemBackground(getContext(), itemDrawable, bgColor, 1, bgColor));
        }
        // new Handler() binds to the looper of the calling thread, here the UI thread that
        // delivered the click.
        new Handler().postDelayed(() -> submitRating(rating, surveyCallback, pos), 500);
    }

    /**
     * The answer is a one-element list holding the rating as decimal text, such as ["7"], sent
     * with the skipped flag false.
     */
    private void submitRating(int rating, DialogResultCallback surveyCallback, Integer pos) {
        List<String> result = new ArrayList<>();
        result.add(String.valueOf(rating));
        surveyCallback.onResult(question.id, pos, false, result);
    }

}
