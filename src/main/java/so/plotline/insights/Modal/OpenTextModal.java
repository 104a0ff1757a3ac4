/*
 * Builds a free-text survey card: one question, an input box and a finish button, reporting either
 * the typed text or a skip to a DialogResultCallback. The constructor takes the question at the
 * given index, inflates the layout, and themes the background, texts, progress bar, input and
 * button. It wires the close button to the static skip and the finish button, through
 * OpenTextSubmitListener, to the static submitText. submitText reads the EditText at click time
 * and reports skipped false with a one-element list holding that text; skip reports skipped true
 * with an empty list. For a required question the button starts disabled, and a text watcher
 * enables it only while the input holds non-whitespace text.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import internal.Question;
import internal.OpenTextSubmitListener;
import internal.R;
import internal.ThemeUtils;
import internal.ViewHelper;
import o.DialogResultCallback;
import o.OpenTextModalClickListener;
import o.ViewUtils;

public class OpenTextModal extends LinearLayout {

    public Question modalItem;

    private void skip(DialogResultCallback listener, Integer index) {
        // TRUE marks a skip, and no text is sent even if some was typed.
        listener.onResult(this.modalItem.id, index, Boolean.TRUE, new ArrayList());
    }

    private void submitText(EditText editText, DialogResultCallback listener, Integer index) {
        ArrayList arrayList = new ArrayList();
        // The text is sent as typed, without trimming. For a question that is not required it can
        // be empty, which gives a list holding one empty string.
        arrayList.add(editText.getText().toString());
        listener.onResult(this.modalItem.id, index, Boolean.FALSE, arrayList);
    }

    public OpenTextModal(final Context context, Integer index, List<Question> modalItems, final DialogResultCallback listener, Boolean hideBranding) {
        super(context);
        this.modalItem = modalItems.get(index);
        inflate(getContext(), R.layout.plotline_open_text_layout, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.open_text_layout);
        layout.setBackground(ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background)));
        final ImageView closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(new OpenTextModalClickListener(this, listener, index));

        int descriptionColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ic_close, descriptionColor));
        if (this.modalItem.hideClose) {

            closeButton.setVisibility(GONE);
        }
        final ImageView questionImage = (ImageView) findViewById(R.id.question_image);
        String imageUrl = this.modalItem.imageUrl;
        // The image is shown only for a non-null, non-empty URL; otherwise the image view is
        // hidden and setupContent fills the content area.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            int width = (int) ViewUtils.dpToPx((float) this.modalItem.imageWidth);
            // The dp width is applied only when it converts to a positive pixel count; otherwise
            // the layout's own width is kept.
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
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressTint(progressBar, progressColor);
        ThemeUtils.setProgressBackgroundTint(progressBar, progressBackgroundColor);
        // Progress is (index + 1) * 100 / (question count + 1) in integer division, so it stays
        // below 100. With 2 questions, index 1 gives 200/3 = 66.
        progressBar.setProgress(Integer.valueOf(((index + 1) * 100) / (modalItems.size() + 1)).intValue());
        TextView brandingText = (TextView) findViewById(R.id.plotline);
        brandingText.setTextColor(descriptionColor);
        if (hideBranding.booleanValue()) {
            brandingText.setVisibility(GONE);
        }

        final EditText editText = (EditText) findViewById(R.id.open_text);
        // The question's placeholder becomes the hint, and the hint is coloured with the
        // description colour a few lines below.
        editText.setHint(this.modalItem.placeholder);
        int borderColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBorder, R.color.plotline_option_border);
        int optionBackground = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionBackground, R.color.plotline_option_background);
        int optionTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.optionTextAttr, R.color.plotline_option_text);
        // The input box gets a bordered drawable with border width 1, built from the option border
        // and background colours and the option corner radius.
        editText.setBackground(ThemeUtils.borderedDrawable(getContext(), R.drawable.plotline_textbg, borderColor, 1, optionBackground, ThemeUtils.optionStyle.radius));
        editText.setHintTextColor(descriptionColor);
        ViewHelper.setupInput(editText, true);
        ViewHelper.styleText(editText, editText.getText().toString(), optionTextColor, "TEXT_TYPE_OPTION_TEXT");

        final TextView finishButton = (TextView) findViewById(R.id.finish_button);
        if (ThemeUtils.buttonWidth == -1 && finishButton != null) {
            // Setting the width to -1, the value of LayoutParams.MATCH_PARENT, stretches the
            // button to the container's width.
            finishButton.getLayoutParams().width = -1;
        }
        int buttonBackground = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonBackgroundColor, R.color.plotline_button_background);

        finishButton.setBackground(ThemeUtils.buttonDrawable(getContext(), R.drawable.plotline_button_black, ThemeUtils.buttonStyle.radius.intValue(), buttonBackground, 0, 0));
        int buttonTextColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.buttonTextColor, R.color.plotline_button_text);
        ViewHelper.styleText(finishButton, this.modalItem.buttonText, buttonTextColor, "TEXT_TYPE_BUTTON_TEXt");
        finishButton.setText(this.modalItem.buttonText);
        finishButton.setVisibility(VISIBLE);
        // Applies the same full-width setting again and also centres the label inside the wider
        // button.
        if (ThemeUtils.buttonWidth == -1) {
            finishButton.getLayoutParams().width = -1;
            finishButton.setGravity(Gravity.CENTER);
        }
        // The listener is handed the EditText itself, so the text is read when the button is
        // clicked, not when the card is built.
        finishButton.setOnClickListener(new OpenTextSubmitListener(this, editText, listener, index));
        // When the question is not required, no watcher is added and the button stays enabled, so
        // an empty answer can be submitted.
        if (this.modalItem.required) {
            // Keep the button disabled until some non-blank text is entered
            ViewHelper.setButtonEnabled(finishButton, Boolean.FALSE);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    try {
                        // Recomputed on every change, so clearing the text, or leaving only
                        // spaces, disables the button again; an exception while updating is logged
                        // instead of leaving the callback.
                        ViewHelper.setButtonEnabled(finishButton, Boolean.valueOf(!editText.getText().toString().trim().isEmpty()));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
        // The finish button is passed here, whereas the multiple-choice card passes null in the
        // same position.
        ViewHelper.refreshViews(layout, questionText, descriptionText, progressBar, finishButton, closeButton, questionImage);
        ViewHelper.setAccessibility(this.modalItem, questionText, descriptionText);
    }

    // Entry point for the close button listener
    public static void skip(OpenTextModal modal, DialogResultCallback listener, Integer index) {
        modal.skip(listener, index);
    }

    // Entry point for the finish button listener
    public static void submitText(OpenTextModal modal, EditText editText, DialogResultCallback listener, Integer index) {
        // The instance submitText is private, so OpenTextSubmitListener reaches it through this
        // static method.
        modal.submitText(editText, listener, index);
    }
}
