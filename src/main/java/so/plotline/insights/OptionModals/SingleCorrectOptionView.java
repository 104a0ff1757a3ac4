/*
 * Draws one answer of a single-choice question as a tappable card with a radio-style marker, or
 * with an image in place of the marker. It starts unselected. A tap paints it as selected at once
 * and reports the option's value to the listener half a second later. Within this class the state
 * only moves from unselected to selected, and setState is public so callers can repaint the card
 * either way.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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

public class SingleCorrectOptionView extends LinearLayout {

    public TextView checkBox;
    public ImageView optionImage;
    public TextView optionText;
    public LinearLayout optionLayout;
    /**
     * hasImage is set only in the constructor, from whether imageUrl is empty.
     */
    public Boolean hasImage;

    /**
     * imageUrl must be non-null. listener is called later from a posted task, so it must be
     * non-null by the time the card is tapped.
     */
    public SingleCorrectOptionView(Context context, String value, String text, String imageUrl, int imageLinkHeight, OnOptionSelectedListener listener) {
        super(context);

        inflate(getContext(), R.layout.plotline_single_correct_option_layout, this);

        hasImage = !imageUrl.isEmpty();
        checkBox = (TextView) findViewById(R.id.checkbox);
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
            int finalH=(int) ViewUtils.dpToPx(imageLinkHeight);
            int border = (int) ViewUtils.dpToPx(2);

            RequestOptions requestOptions = new RequestOptions()
                    .override(finalH);

            RoundedCorners multiTransform = new RoundedCorners(border);
            ((RequestBuilder) Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions).transform(multiTransform))
                    .into(optionImage);
            optionImage.getLayoutParams().height = finalH;

            // The marker is hidden when an image is shown, and setState still repaints its
            // background.
            checkBox.setVisibility(GONE);
        } else {
            optionImage.setVisibility(GONE);
        }

        // This paints the starting look; no listener call happens here.
        setState("UNSELECTED");

//        Click Listener
        optionLayout.setOnClickListener(v -> selectDelayed(listener, value));

        ViewHelper.setTouchFeedback(optionLayout,false);
    }

    /**
     * The card is repainted before the value is reported, so the user sees the selection during
     * the pause. Each tap posts its own delayed call.
     */
    private void selectDelayed(OnOptionSelectedListener listener, String value) {
        setState("SELECTED");
        // The no-argument Handler binds to the Looper of the thread making the call, which is the
        // UI thread for a click. The listener therefore runs there after 500 ms.
        new Handler().postDelayed(() -> listener.onSelected(value), 500);
    }

    /**
     * Only the exact string "SELECTED" picks the selected look. Any other value, including
     * "UNSELECTED", paints the unselected look, while a null value makes the equals call throw.
     */
    public void setState(String state) {
        int optionTextClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionTextAttr,R.color.plotline_option_text);
        int optionBorderClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionBorder,R.color.plotline_option_border);
        int optionBgClr=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionBackground,R.color.plotline_option_background);
        int bgRadius=ThemeUtils.optionStyle.radius;

        int optionBgClrSel=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionSelectedBackground,R.color.plotline_option_background);
        int optionTextClrSel=ThemeUtils.resolveColor(getContext(),ThemeUtils.optionSelectedText,R.color.plotline_option_text);

        // Selected shows a filled circle in the option text colour and a card bordered with the
        // selected text colour on the selected background.
        if (state.equals("SELECTED")) {
            Drawable CHECKCOLOR = ThemeUtils.createBackground(getContext(),R.drawable.plotline_circle_filled, optionTextClr);
            checkBox.setBackground(CHECKCOLOR);
            Drawable CHECKBG = ThemeUtils.borderedDrawable(getContext(),R.drawable.plotline_optionbgselected, optionTextClrSel, 1, optionBgClrSel,bgRadius);
            optionLayout.setBackground(CHECKBG);
        } else {
            // Unselected shows a 1-pixel-wide outlined circle and a card bordered with the option
            // border colour. The text colour is reset only on this branch.
            optionText.setTextColor(optionTextClr);
            Drawable CHECKCOLOR = ThemeUtils.getOutlinedDrawable(getContext(),R.drawable.plotline_circle,optionTextClr,1);
            checkBox.setBackground(CHECKCOLOR);
            Drawable CHECKBG = ThemeUtils.borderedDrawable(getContext(),R.drawable.plotline_optionbg, optionBorderClr, 1, optionBgClr,bgRadius);
            optionLayout.setBackground(CHECKBG);
        }
    }

    /**
     * Receives the value given to the constructor, not the displayed text.
     */
    public interface OnOptionSelectedListener {
        void onSelected(String value);
    }
}
