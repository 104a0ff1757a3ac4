/*
 * Builds a popup text bubble from a filled Builder and shows it against the anchor view on
 * request. The constructor lays out the text and the optional arrow in a vertical column inside a
 * wrap-content PopupWindow. show() measures that column and offsets the window from the anchor,
 * and dismiss() closes it. A cancelable bubble also closes on a tap. Builder fields left unset
 * stay at 0 or false, which gives a bubble below the anchor, left-aligned, with no arrow and not
 * cancelable.
 */
package util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A text bubble shown beside an anchor view, above it (position Gravity.TOP) or below it (any other
 * position), centred on it (alignment Gravity.CENTER_HORIZONTAL) or starting at its left edge.
 */
public final class Tooltip {
    private final Builder builder;
    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        // A resource id of 0 means none was set, so the text keeps its default background.
        if (builder.backgroundColorRes != 0) {
            textView.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColorRes));
        }
        // The arrow points at the anchor, so it sits under the text when the bubble is above.
        ImageView arrow = null;
        if (builder.showArrow) {
            arrow = new ImageView(context);
            arrow.setImageResource(builder.arrowDrawableRes);
        }
        boolean above = builder.position == Gravity.TOP;
        if (arrow != null && !above) {
            // Below the anchor the arrow comes first, at the top of the column, nearest the
            // anchor.
            content.addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        }
        content.addView(textView);
        if (arrow != null && above) {
            content.addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the bubble only when asked; a cancelable bubble closes on a tap.
        popup.setOutsideTouchable(builder.dismissOnOutside);
        // A transparent window background, so only the text's colour and the arrow are drawn.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        if (builder.cancelable) {
            content.setOnClickListener(v -> dismiss());
        }
    }

    public void show() {
        // The anchor must be set on the builder before show(). Its width and height are read here,
        // so it should already be laid out.
        View anchor = builder.anchorView;
        View content = popup.getContentView();
        // UNSPECIFIED lets the column take its natural size, which the offsets below need before
        // the window is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For example, an anchor 200 px wide and a bubble 120 px wide give x = (200 - 120) / 2 =
        // 40. A bubble wider than the anchor gets a negative x and overhangs both sides.
        int x = builder.alignment == Gravity.CENTER_HORIZONTAL ? (anchor.getWidth() - content.getMeasuredWidth()) / 2 : 0;
        // showAsDropDown puts the window's top at the anchor's bottom, so the above case climbs
        // past the anchor, the bubble and the margin. An anchor of 40, a bubble of 60 and a margin
        // of 8 give y = -108, which leaves an 8 px gap above the anchor.
        int y = builder.position == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight() + builder.margin) : builder.margin;
        popup.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * build() hands this Builder itself to the Tooltip, so setter calls made after build() change
     * what show() reads.
     */
    public static final class Builder {
        private final Context context;
        private boolean cancelable;
        private View anchorView;
        private CharSequence text;
        private boolean dismissOnOutside;
        private int backgroundColorRes;
        /**
         * A colour value, not a resource id as the background is; left at 0 it is fully
         * transparent.
         */
        private int textColor;
        private boolean showArrow;
        private int padding;
        /**
         * The gap in pixels between the anchor and the bubble, read only by show().
         */
        private int margin;
        private int arrowDrawableRes;
        /**
         * Compared only with Gravity.CENTER_HORIZONTAL; any other value left-aligns the bubble.
         */
        private int alignment;
        /**
         * Compared only with Gravity.TOP; any other value places the bubble below.
         */
        private int position;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setDismissOnOutside(boolean dismissOnOutside) {
            this.dismissOnOutside = dismissOnOutside;
            return this;
        }

        /** The bubble's colour resource; the second id the callers pass is not read. */
        public Builder setBackground(int colorRes, int unusedRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setArrowDrawable(int arrowDrawableRes) {
            this.arrowDrawableRes = arrowDrawableRes;
            return this;
        }

        public Builder setAlignment(int alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
