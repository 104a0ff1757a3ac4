/*
 * Builds a survey card for one multiple-choice question, with one tappable row per option, and
 * reports either the chosen option id or a skip to a DialogResultCallback. The constructor takes
 * the question at the given index and copies its JSON options into a list. It then inflates the
 * layout, colours every view from ThemeUtils, and wires each row and the close button. A row tap
 * goes through selectOption, which reports skipped false with a one-element list holding the
 * option id. The close button's listener calls the static skip, which reports skipped true with an
 * empty list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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
import o.MultiChoiceClickListener;
import o.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.SingleCorrectOptionView;

public class MultiChoiceModal extends LinearLayout {

    public Question modalItem;
    public List<JSONObject> options;
    /**
     * Set by the first row tap so that later taps on any row are ignored; it is never reset, so
     * one card reports at most one selection.
     */
    private boolean answered;

    private void skip(DialogResultCallback listener, Integer index) {
        // TRUE marks the question as skipped, and the empty list carries no answer values.
        listener.onResult(this.modalItem.id, index, Boolean.TRUE, new ArrayList());
    }

    public MultiChoiceModal(final Context context, Integer index, List<Question> modalItems, final DialogResultCallback listener, final Boolean hideBranding) {
        super(context);
        this.modalItem = modalItems.get(index);
        this.options = new ArrayList();
        // An entry that is not a JSON object is logged and dropped, so the list can be shorter
        // than the JSON array and no row is built for that entry.
        for (int i = 0; i < this.modalItem.options.length(); i++) {
            try {
                this.options.add(this.modalItem.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        inflate(getContext(), R.layout.plotline_multi_choice_single_correct_layout, this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.plotline_multi_choice_single_correct_layout);
        // Clears any colour background from the layout before the rounded, themed background
        // replaces it.
        layout.setBackgroundColor(0);
        layout.setBackground(ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr, ThemeUtils.resolveColor(getContext(), ThemeUtils.backgroundAttr, R.color.plotline_background)));

        final ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new MultiChoiceClickListener(this, listener, index));
        int descriptionColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.descriptionAttr, R.color.plotline_description);
        closeButton.setImageDrawable(ThemeUtils.createBackground(getContext(), R.drawable.plotline_ic_close, descriptionColor));
        if (this.modalItem.hideClose) {
            closeButton.setVisibility(GONE);
        }
        ImageView questionImage = findViewById(R.id.question_image);
        String imageUrl = this.modalItem.imageUrl;
        // With no image URL the image view is hidden, and ViewHelper.setupContent fills the
        // content area instead, using the animation view found in the layout.
        if (imageUrl == null || imageUrl.isEmpty()) {
            questionImage.setVisibility(GONE);
            ViewHelper.setupContent(context, (LinearLayout) findViewById(R.id.ll_content), (LottieAnimationView) findViewById(R.id.study_video_loader), this.modalItem);
        } else {
            int width = (int) ViewUtils.dpToPx((float) this.modalItem.imageWidth);
            // The configured width in dp is applied only when it converts to a positive pixel
            // count; otherwise the layout's own width stays.
            if (width > 0) {
                questionImage.getLayoutParams().width = width;
            }
            ViewUtils.loadImage(this.modalItem.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        }
        final ViewGroup optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        final TextView questionText = (TextView) findViewById(R.id.question_text);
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
        TextView brandingText = (TextView) findViewById(R.id.plotline);
        brandingText.setTextColor(descriptionColor);
        if (hideBranding.booleanValue()) {
            brandingText.setVisibility(GONE);
        }
        for (JSONObject option : options) {
            try {
                // The icon is optional: when it is absent or JSON null, the row gets an empty URL
                // and size 0. When it is present it must carry both url and size, or the whole
                // option is skipped.
                JSONObject icon = (option.has("icon") && !option.isNull("icon")) ? option.getJSONObject("icon") : null;
                String iconUrl = icon != null ? icon.getString("url") : "";
                int iconSize = icon != null ? icon.getInt("size") : 0;
                // optionId and optionText are required; a JSONException here logs and skips only
                // this option, and the other rows are still built.
                String optionId = option.getString("optionId");
                String optionText = option.getString("optionText");
                // Every row shares the same callback and index, so the answered flag, not the row,
                // decides which tap is reported.
                SingleCorrectOptionView.OnOptionSelectedListener optionListener = selected -> selectOption(listener, index, selected);
                optionsLayout.addView(new SingleCorrectOptionView(context, optionId, optionText, iconUrl, iconSize, optionListener));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        int progressColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressValue, R.color.plotline_progress_value);
        int progressBackgroundColor = ThemeUtils.resolveColor(getContext(), ThemeUtils.progressBackground, R.color.plotline_progress_background);
        ThemeUtils.setProgressTint(progressBar, progressColor);
        ThemeUtils.setProgressBackgroundTint(progressBar, progressBackgroundColor);
        // Progress puts this question plus one over the question count plus one, with integer
        // division, so it never reaches 100. With 4 questions, index 0 gives 100/5 = 20 and index
        // 3 gives 400/5 = 80.
        progressBar.setProgress(Integer.valueOf(((index + 1) * 100) / (modalItems.size() + 1)).intValue());
        ViewHelper.refreshViews(layout, questionText, descriptionText, progressBar, null, closeButton, questionImage);
        ViewHelper.setAccessibility(this.modalItem, questionText, descriptionText);
    }

    private void selectOption(DialogResultCallback listener, Integer index, String optionId) {
        // Checked before the flag is set, so a second tap, even on another row, sends nothing.
        if (answered) {
            return;
        }
        answered = true;
        ArrayList arrayList = new ArrayList();
        arrayList.add(optionId);
        listener.onResult(this.modalItem.id, index, Boolean.FALSE, arrayList);
    }

    // Entry point for the close button listener
    public static void skip(MultiChoiceModal modal, DialogResultCallback listener, Integer index) {
        // The instance skip is private and cannot be called from MultiChoiceClickListener, so this
        // static method forwards to it.
        modal.skip(listener, index);
    }
}
