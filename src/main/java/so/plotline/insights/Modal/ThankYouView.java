/*
 * Builds the closing thank-you panel of a modal. It inflates a layout into itself and colours the
 * panel, header, check icon and lower line from theme attributes, each with a packaged colour as
 * fallback. The constructor then posts a DismissRunnable, so the callback is told the step is
 * finished about 1500 ms after the view is created, whether or not the view is shown by then.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import o.ViewUtils;
import internal.ThemeUtils;
import internal.R;
import internal.ViewHelper;
import o.DialogResultCallback;

public class ThankYouView extends LinearLayout {

    /**
     * This must run on a thread with a Looper, because the no-argument Handler at the end binds to
     * the current thread. isAdaptiveAnswerTrue is unboxed in the if, so it must not be null.
     */
    public ThankYouView(Context context, Integer storyId, String value, final DialogResultCallback dialog, Boolean isAdaptiveAnswerTrue) {
        super(context);

        inflate(getContext(), R.layout.plotline_thank_you_layout, this);
        LinearLayout relativeLayout = findViewById(R.id.thank_you_layout);

        int bgColor=ThemeUtils.resolveColor(getContext(),ThemeUtils.backgroundAttr,R.color.plotline_background);
        Drawable background = ViewUtils.createRoundedBackground(ThemeUtils.shapeAttr,bgColor);
        relativeLayout.setBackground(background);

        TextView header = (TextView) findViewById(R.id.thank_you_screen_text);
        ImageView checkImg = (ImageView) findViewById(R.id.thank_you_imgv);
        TextView mBelowText = findViewById(R.id.plotline);

        int textColor=ThemeUtils.resolveColor(getContext(),ThemeUtils.titleAttr,R.color.plotline_title);
        header.setTextColor(textColor);
        ViewHelper.styleText(header,value,textColor,"TEXT_TYPE_TITLE");
        header.setText(value);
        // The check icon is tinted with the same title colour as the header, so the two always
        // match.
        checkImg.setImageDrawable(ThemeUtils.createBackground(getContext(),R.drawable.plotline_ic_check,textColor));

        int regularColor=ThemeUtils.resolveColor(getContext(),ThemeUtils.descriptionAttr,R.color.plotline_description);
        mBelowText.setTextColor(regularColor);
        // GONE rather than INVISIBLE, so the lower line also gives up its space in the layout.
        if (isAdaptiveAnswerTrue){
            mBelowText.setVisibility(GONE);
        }
        ViewHelper.refreshViews(relativeLayout,null,null,null,null,null,null);

        // close the thank-you screen after a short pause
        new Handler().postDelayed(new DismissRunnable(dialog, storyId), 1500);
    }
}
