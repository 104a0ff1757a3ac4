/*
 * Draws one answer of a multiple-choice question as a tappable card that can be selected alongside
 * others. The field selected is the single source of truth: a tap on the card toggles it, and a
 * tap on the checkbox is routed through applySelected. Both paths go through setIsSelected, which
 * repaints the card and checkbox and then calls the FinishCallback. When an image URL is given,
 * Glide loads the picture into the card and the checkbox is hidden.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import internal.ThemeUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import internal.R;
import internal.ViewHelper;
import o.ViewUtils;
import so.plotline.insights.Modal.ModalQuestionView;

public class MultiCorrectOptionView extends LinearLayout {

    public String optionValue;
    public CheckBox checkBox;
    public ImageView optionImage;
    public TextView optionText;
    public LinearLayout optionLayout;
    /**
     * selected starts as false and is only changed through setIsSelected, so isSelected reads it
     * directly.
     */
    public Boolean hasImage = false, selected = false;
    public ModalQuestionView.FinishCallback listener;


    /**
     * imageUrl must be non-null. An empty string means a text-only option.
     */
    public MultiCorrectOptionView(Context context, String value, String text, String imageUrl, int imageLinkHeight, ModalQuestionView.FinishCallback listener1) {
        super(context);
        optionValue = value;
        listener = listener1;

        inflate(getContext(), R.layout.plotline_multi_correct_option_layout, this);

        hasImage = !imageUrl.isEmpty();
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        optionImage = (ImageView) findViewById(R.id.option_image);
        optionText = (TextView) findViewById(R.id.option_text);
        optionLayout = (LinearLayout) findViewById(R.id.ll_option);

        optionText.setText(text);

//        Option Layout BG
        if (optionLayout != null) {
            int optionTextClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionTextAttr,R.color.plotline_option_text);
            int optionBgClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionBackground,R.color.plotline_option_background);
            int bgRadius=ThemeUtils.optionStyle.radius;
            Drawable foreground = ThemeUtils.borderedDrawable(getContext(),R.drawable.plotline_optionbg, optionTextClr,1, optionBgClr,bgRadius);
            optionLayout.setBackground(foreground);
        }
//        Option Text Color
        int optionTextClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionTextAttr,R.color.plotline_option_text);
        ViewHelper.styleText(optionText,text,optionTextClr,"TEXT_TYPE_OPTION_TEXT");

//        Option Image
        if (hasImage) {
            // finalH is the requested height converted by ViewUtils.dpToPx, and the int cast drops
            // any fraction of a pixel. The same value is used for the Glide override size and for
            // the view height.
            int finalH=(int) ViewUtils.dpToPx(imageLinkHeight);
            int border = (int) ViewUtils.dpToPx(2);

            RequestOptions requestOptions = new RequestOptions()
                    .override(finalH);

            // Glide rounds the image corners with a 2 dp radius.
            RoundedCorners multiTransform = new RoundedCorners(border);
            ((RequestBuilder) Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions).transform(multiTransform))
                    .into(optionImage);
            optionImage.getLayoutParams().height = finalH;


            // With an image the checkbox is hidden, but setIsSelected still checks and unchecks
            // it, so its state stays in step with selected.
            checkBox.setVisibility(GONE);
        } else {
            optionImage.setVisibility(GONE);
        }

        // This runs before the checked-change listener is attached, so the first paint cannot
        // re-enter. It still calls the FinishCallback once during construction, with selected
        // false.
        setIsSelected(selected);

//        Click Listener
        optionLayout.setOnClickListener(v -> toggle());

        // setIsSelected calls setChecked, which re-enters here. applySelected ignores a value
        // that is already stored, so the listener runs once per change.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> applySelected(isChecked));

        ViewHelper.setTouchFeedback(optionLayout,false);
    }

    /**
     * The stored value is compared as a Boolean. For example, if selected is already true,
     * applySelected(true) does nothing, while applySelected(false) deselects.
     */
    private void applySelected(boolean value) {
        if (!Boolean.valueOf(value).equals(selected)) {
            setIsSelected(value);
        }
    }

    /**
     * Flips the stored state, so two taps return the card to where it started, and each tap
     * reaches the FinishCallback once.
     */
    private void toggle() {
        setIsSelected(!selected);
    }

    public String getOptionValue() {
        return optionValue;
    }

    /**
     * Overrides View.isSelected to report this option's own answer state, not the framework's view
     * selection flag.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * selected1 is unboxed by the if, so it must not be null. The callback fires on every call,
     * even when the value does not change.
     */
    public void setIsSelected(Boolean selected1) {
        //it's a checkbox - multiple options can be selected, so no need to set all other options unselected!
        selected = selected1;
        int optionTextClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionTextAttr,R.color.plotline_option_text);
        int optionBorderClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionBorder,R.color.plotline_option_border);
        int optionBgClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionBackground,R.color.plotline_option_background);

        int optionBgClrSel=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionSelectedBackground,R.color.plotline_option_background);
        int bgRadius=ThemeUtils.optionStyle.radius;
        int optionTextClrSel=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionSelectedText,R.color.plotline_option_text);

        // The selected branch does not set the text colour, so the text keeps the colour from the
        // last unselected paint or from styleText.
        if (selected1) {
            checkBox.setChecked(true);
            Drawable CHECKBG = ThemeUtils.borderedDrawable(getContext(),R.drawable.plotline_optionbgselected, optionTextClrSel, 1, optionBgClrSel,bgRadius);
            optionLayout.setBackground(CHECKBG);
            ThemeUtils.tintCheckBox(checkBox,optionTextClr);
        } else {
            checkBox.setChecked(false);
            optionText.setTextColor(optionTextClr);
            Drawable CHECKBG = ThemeUtils.borderedDrawable(getContext(),R.drawable.plotline_optionbg, optionBorderClr, 1, optionBgClr,bgRadius);
            optionLayout.setBackground(CHECKBG);
            ThemeUtils.tintCheckBox(checkBox,optionTextClr);
        }

        // The callback is checked for null, so the view can be built without a listener.
        ModalQuestionView.FinishCallback optionSelectedListener = listener;
        if (optionSelectedListener != null) {
            optionSelectedListener.onFinish();
        }
    }
}
