/*
 * Builds the screen for one multiple-choice question that allows several answers, taken from
 * questions at index, and reports the outcome through a DialogResultCallback. The constructor
 * parses the option array, inflates the layout and themes each part. It then adds one
 * MultiCorrectOptionView per option and sets the progress bar. The close button reports a skip
 * with no answers, and the finish button collects the selected options in screen order. For a
 * required question the finish button starts disabled. finishCallback, handed to every option
 * view, then turns it on while at least one option is selected.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import internal.Question;
import internal.ThemeUtils;
import internal.ViewHelper;
import common.R;
import o.DialogResultCallback;
import o.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.MultiCorrectOptionView;

public class ModalQuestionView extends LinearLayout {
    public Question question;
    public List<JSONObject> optionObjects;
    /**
     * Stays null unless the question is required, so the option views of optional questions get a
     * null callback.
     */
    public FinishCallback finishCallback;

    public interface FinishCallback {
        void onFinish();
    }

    public ModalQuestionView(Context context, Integer index, List<Question> questions, DialogResultCallback listener, Boolean hideCounter) {
        super(context);
        question = questions.get(index);

        optionObjects = new ArrayList<>();
        // Entries that are not JSON objects are logged and left out, so the remaining options
        // simply close up.
        for (int i = 0; i < question.options.length(); i++) {
            try {
                optionObjects.add(question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LinearLayout.inflate(getContext()
                , R.layout.plotline_multi_choice_multi_correct_layout
                , this);
        LinearLayout llContainer = findViewById(R.id.plotline_multi_choice_multi_correct_layout);

        int defaultBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background);
        llContainer.setBackground(ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, defaultBackgroundColor));

        ImageView cancelButton = findViewById(R.id.close_button);
        cancelButton.setOnClickListener(v -> submitSkip(listener, index));

        int defaultDescriptionColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        Integer closeButtonRes = R.drawable.plotline_ic_close;
        Drawable drawable = ThemeUtils.createBackground(getContext(), closeButtonRes, defaultDescriptionColor);
        cancelButton.setImageDrawable(drawable);

        if (question.hideClose) {
            cancelButton.setVisibility(GONE);
        }

        ImageView imageView = findViewById(R.id.question_image);
        String imageUrl = question.imageUrl;

        // With no image URL, the image view is hidden and ViewHelper.setupContent fills
        // ll_content, given the loader view as well. With a URL, the image is shown instead and
        // setupContent is not called.
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
            ViewHelper.setupContent(context,
                    (LinearLayout) findViewById(R.id.ll_content)
                    , (LottieAnimationView) findViewById(R.id.study_video_loader)
                    , question);
        } else {
            int imageWidth = (int) ViewUtils.dpToPx((float) question.imageWidth);
            // A width of 0 dp or less keeps the width from the layout file.
            if (imageWidth > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = imageWidth;
            }

            ViewUtils.loadImage(question.imageUrl, context, imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView questionText = findViewById(R.id.question_text);
        int titleColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.titleAttr, R.color.plotline_title);
        ViewHelper.styleText(questionText, question.title, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(ViewHelper.buildTitle(context, question));

        TextView descriptionText = findViewById(R.id.description_text);
        ViewHelper.styleText(descriptionText, question.description, defaultDescriptionColor, "TEXT_TYPE_DESCRIPTION");
        // An empty description hides its view; otherwise the text is set after styling.
        if (question.description.equals("")) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setText(question.description);
        }

        TextView finishBtn = findViewById(R.id.finish_button);
        if (question.required) {
            this.finishCallback = () -> updateFinishButton(finishBtn);
        }

        LinearLayout optionsLayout = findViewById(R.id.options_layout);
        for (JSONObject optionObject : optionObjects) {
            try {
                // A missing or null "icon" gives an empty URL and size 0. An option lacking
                // optionId or optionText throws, is logged and is not added.
                JSONObject imageData = optionObject.has("icon") && !optionObject.isNull("icon") 
                    ? optionObject.getJSONObject("icon") 
                    : null;
                String url = imageData != null ? imageData.getString("url") : "";
                int size = imageData != null ? imageData.getInt("size") : 0;

                optionsLayout.addView(new MultiCorrectOptionView(context
                        , optionObject.getString("optionId")
                        , optionObject.getString("optionText")
                        , url
                        , size
                        , finishCallback
                ));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressValueColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressTint(progressBar, progressValueColor);
        ThemeUtils.setProgressBackgroundTint(progressBar, progressBackgroundColor);
        // Dividing by size + 1 keeps the bar short of full, and integer division truncates. With 3
        // questions, index 0 gives 100/4 = 25 and the last, index 2, gives 300/4 = 75; index 0 of
        // 2 gives 100/3 = 33.
        int progress = Integer.valueOf((index + 1) * 100 / (questions.size() + 1));
        progressBar.setProgress(progress);

        TextView textViewAddOn = findViewById(R.id.plotline);
        textViewAddOn.setTextColor(defaultDescriptionColor);
        // hideCounter is unboxed here, so it must not be null.
        if (hideCounter) {
            textViewAddOn.setVisibility(GONE);
        }

        int defaultButtonBkgColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonBackgroundColor, R.color.plotline_button_background);
        finishBtn.setBackground(ThemeUtils.buttonDrawable(getContext(),
                R.drawable.plotline_button_black,
                ThemeUtils.buttonStyle.radius.intValue(),
                defaultButtonBkgColor,
                0,
                0));

        int buttonTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonTextColor, R.color.plotline_button_text);
        ViewHelper.styleText(finishBtn, question.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");

        // Stays disabled until an option is chosen; finishCallback then calls updateFinishButton,
        // which turns it on.
        if (question.required) {
            ViewHelper.setButtonEnabled(finishBtn, false);
        }

        finishBtn.setText(question.buttonText);
        finishBtn.setVisibility(VISIBLE);

        // A configured width of -1 stretches the button across the layout
        if (ThemeUtils.buttonWidth == -1) {
            finishBtn.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            finishBtn.setGravity(Gravity.CENTER);
        }

        // The listener reads the selection at tap time, not when the view is built.
        finishBtn.setOnClickListener(v -> submitAnswers(optionsLayout, listener, index));

        ViewHelper.refreshViews(llContainer, questionText, descriptionText, progressBar, finishBtn, cancelButton, imageView);
        ViewHelper.setAccessibility(question, questionText, descriptionText);
    }

    private void submitSkip(DialogResultCallback listener, Integer index) {
        // Reports a skip: the flag is true and the answer list is empty.
        listener.onResult(question.id, index, true, new ArrayList<String>());
    }

    private void updateFinishButton(TextView finishBtn) {
        // The button is on exactly while at least one option is selected, so clearing the last
        // selection turns it off again.
        boolean hasSelected = hasSelectedOption();
        ViewHelper.setButtonEnabled(finishBtn, hasSelected);
    }

    /**
     * Looks up options_layout again, ignores any child that is not a MultiCorrectOptionView, and
     * stops at the first selected option.
     */
    public boolean hasSelectedOption() {
        LinearLayout optionsLayout = findViewById(R.id.options_layout);
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            View v = optionsLayout.getChildAt(i);
            if (v instanceof MultiCorrectOptionView) {
                MultiCorrectOptionView optionView = (MultiCorrectOptionView) v;
                if (optionView.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void submitAnswers(LinearLayout optionsLayout, DialogResultCallback listener, Integer index) {
        List<String> answers = new ArrayList<>();

        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            // Every child is cast to MultiCorrectOptionView, so only option views may be added to
            // optionsLayout.
            MultiCorrectOptionView optionView = (MultiCorrectOptionView) optionsLayout.getChildAt(i);
            if (optionView.isSelected()) {
                // Answers follow the on-screen order of the options and hold each option's
                // getOptionValue.
                answers.add(optionView.getOptionValue());
            }
        }

        // false marks a real submission. On an optional question with nothing selected, the answer
        // list is empty.
        listener.onResult(question.id, index, false, answers);
    }
}
