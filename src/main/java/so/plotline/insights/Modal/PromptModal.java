/*
 * Builds a survey card that collects no input: one question, an optional image and a single
 * button, reporting either a submit or a skip to a DialogResultCallback. The constructor takes the
 * question at the given index, inflates the layout, and themes the background, texts, progress bar
 * and button. It wires the close button through PromptCloseListener and the finish button through
 * PromptSubmitListener to the static skip and submit. submit reports skipped false with the single
 * value "SUBMIT", and skip reports skipped true with an empty list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import internal.Question;
import internal.PromptCloseListener;
import internal.PromptSubmitListener;
import internal.R;
import internal.ThemeUtils;
import internal.ViewHelper;
import o.DialogResultCallback;
import o.ViewUtils;

public class PromptModal extends LinearLayout {

    public Question modalItem;

    private void submit(DialogResultCallback listener, Integer index) {
        ArrayList arrayList = new ArrayList();
        // The card has no input, so the fixed value "SUBMIT" serves as the answer, and the list
        // always holds exactly one element.
        arrayList.add("SUBMIT");
        listener.onResult(this.modalItem.id, index, Boolean.FALSE, arrayList);
    }

    private void skip(DialogResultCallback listener, Integer index) {
        // TRUE marks the question as skipped, and the empty list carries no answer.
        listener.onResult(this.modalItem.id, index, Boolean.TRUE, new ArrayList());
    }

    public PromptModal(final Context context, Integer index, List<Question> modalItems, final DialogResultCallback listener, Boolean hideBranding) {
        super(context);
        this.modalItem = modalItems.get(index);
        inflate(getContext(), R.layout.plotline_prompt_layout, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.prompt_layout);
        layout.setBackground(ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background)));
        final ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new PromptCloseListener(this, listener, index));
        int descriptionColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ic_close, descriptionColor));
        if (this.modalItem.hideClose) {

            closeButton.setVisibility(GONE);
        }
        final ImageView questionImage = (ImageView) findViewById(R.id.question_image);
        String imageUrl = this.modalItem.imageUrl;
        // The image is shown only for a non-null, non-empty URL; otherwise setupContent fills the
        // content area.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            int width = (int) ViewUtils.dpToPx((float) this.modalItem.imageWidth);
            // The dp width is used only when it converts to a positive pixel count; otherwise the
            // layout width stays.
            if (width > 0) {
                questionImage.getLayoutParams().width = width;
            }
            ViewUtils.loadImage(this.modalItem.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        } else {
            questionImage.setVisibility(GONE);
            ViewHelper.setupContent(context, (LinearLayout) findViewById(R.id.ll_content), (LottieAnimationView) findViewById(R.id.study_video_loader), this.modalItem);
        }
        TextView questionText = (TextView) findViewById(R.id.question_text);
        int titleColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.titleAttr, R.color.plotline_title);
        ViewHelper.styleText(questionText, this.modalItem.title, titleColor, "TEXT_TYPE_TITLE");
        questionText.setText(ViewHelper.buildTitle(context, this.modalItem));
        TextView descriptionText = (TextView) findViewById(R.id.description_text);
        ViewHelper.styleText(descriptionText, this.modalItem.description, descriptionColor, "TEXT_TYPE_DESCRIPTION");
        if (this.modalItem.description.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(this.modalItem.description);
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressTint(progressBar, progressColor);
        ThemeUtils.setProgressBackgroundTint(progressBar, progressBackgroundColor);
        // Progress is (index + 1) * 100 / (question count + 1) in integer division. With a single
        // question, index 0 gives 100/2 = 50.
        progressBar.setProgress(Integer.valueOf(((index + 1) * 100) / (modalItems.size() + 1)).intValue());
        TextView brandingText = (TextView) findViewById(R.id.plotline);
        brandingText.setTextColor(descriptionColor);
        if (hideBranding.booleanValue()) {
            brandingText.setVisibility(GONE);
        }
        final TextView finishButton = (TextView) findViewById(R.id.finish_button);
        int buttonBackground = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonBackgroundColor, R.color.plotline_button_background);

        finishButton.setBackground(ThemeUtils.buttonDrawable(getContext(), R.drawable.plotline_button_black, ThemeUtils.buttonStyle.radius.intValue(), buttonBackground, 0, 0));
        int buttonTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonTextColor, R.color.plotline_button_text);
        ViewHelper.styleText(finishButton, this.modalItem.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
        finishButton.setText(this.modalItem.buttonText);
        finishButton.setVisibility(VISIBLE);
        // A width of -1, the value of LayoutParams.MATCH_PARENT, stretches the button to the full
        // container width, and the label is centred.
        if (ThemeUtils.buttonWidth == -1) {
            finishButton.getLayoutParams().width = -1;
            finishButton.setGravity(Gravity.CENTER);
        }
        // The button is always visible and enabled here, because there is no input for a required
        // check to test.
        finishButton.setOnClickListener(new PromptSubmitListener(this, listener, index));
        ViewHelper.refreshViews(layout, questionText, descriptionText, progressBar, finishButton, closeButton, questionImage);
        ViewHelper.setAccessibility(this.modalItem, questionText, descriptionText);
    }

    // Entry point for the finish button listener
    public static void submit(PromptModal promptModal, DialogResultCallback listener, Integer index) {
        // The instance submit is private, so PromptSubmitListener reaches it through this static
        // method.
        promptModal.submit(listener, index);
    }

    // Entry point for the close button listener
    public static void skip(PromptModal promptModal, DialogResultCallback listener, Integer index) {
        // The instance skip is private, so PromptCloseListener reaches it through this static
        // method.
        promptModal.skip(listener, index);
    }
}
