/*
 * Runs after the ConstraintLayout has measured its children and gives every view this helper
 * references the same width: the widest one's width, capped to fit inside the layout's max width
 * less this helper's horizontal padding. Referenced views are looked up through mIds and mCount,
 * which ConstraintHelper fills from the layout's references, and their solver widgets are resized
 * directly.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.ranges.RangesKt;

public final class GreatestWidthConstraintHelper extends ConstraintHelper {
    public GreatestWidthConstraintHelper(Context context) {
        this(context, (AttributeSet) null, 0, 6);
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0, so the one-argument
     * constructor (i2 = 6) gets null and 0, and the two-argument one (i2 = 4) keeps its attributes
     * with style 0.
     */
    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int i, int i2) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public void updatePostMeasure(ConstraintLayout constraintLayout) {
        int offset = constraintLayout.getMaxWidth();
        int warnOnNonPrinting = getPaddingLeft();
        int currentIndex = getPaddingRight();
        int width = this.mCount;
        int minimumWidth = 0;
        // First pass keeps the largest measured width; with no referenced views it stays 0.
        for (int offset2 = 0; offset2 < width; offset2++) {
            ConstraintWidget offsetAfterScroll = constraintLayout.getViewWidget(constraintLayout.getViewById(this.mIds[offset2]));
            if (offsetAfterScroll.getWidth() > minimumWidth) {
                minimumWidth = offsetAfterScroll.getWidth();
            }
        }
        // Takes the smaller of the widest width and the room left, e.g. widest 300, max width 250,
        // padding 10 and 10 gives 230.
        int position = RangesKt.coerceAtMost(minimumWidth, (offset - warnOnNonPrinting) - currentIndex);
        int recyclerView = this.mCount;
        for (int offset3 = 0; offset3 < recyclerView; offset3++) {
            View viewById = constraintLayout.getViewById(this.mIds[offset3]);
            ConstraintWidget viewWidget = constraintLayout.getViewWidget(viewById);
            // Widgets already at the target width are left alone, so their TextViews are not
            // touched.
            if (viewWidget.getWidth() != position) {
                viewWidget.setWidth(position);
                if (viewById instanceof TextView) {
                    TextView textView = (TextView) viewById;
                    if (textView.getGravity() != 0) {
                        // Re-apply the gravity so the text is positioned for the new width.
                        int gravity = textView.getGravity();
                        // Switching to 0 first means the following call sets a different value, so
                        // TextView treats it as a change instead of an unchanged gravity.
                        textView.setGravity(0);
                        textView.setGravity(gravity);
                    }
                }
            }
        }
    }
}
