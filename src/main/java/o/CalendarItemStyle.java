/*
 * Describes how one calendar day cell looks: fill, text and stroke colors, stroke width, corner
 * shape and insets, all read from a style resource. Callers build an instance once with create,
 * which reads the MaterialCalendarItem attributes and recycles the TypedArray. They then call
 * applyTo on each TextView to paint it, while getTopInset and getBottomInset report the vertical
 * insets for layout. No method changes the fields after construction, so one instance can style
 * many cells.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {
    private final Rect insets;
    private final ColorStateList fillColor;
    private final ColorStateList strokeColor;
    private final int strokeWidth;
    private final ShapeAppearanceModel shapeAppearanceModel;
    private final ColorStateList textColor;

    /**
     * Throws IllegalArgumentException if any inset is negative. The parameters come in the order
     * fill, text and stroke colors, then stroke width, which is the order create relies on.
     */
    private CalendarItemStyle(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, ShapeAppearanceModel shapeModel, Rect rect) {
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        this.insets = rect;
        this.textColor = colorStateList2;
        this.fillColor = colorStateList;
        this.strokeColor = colorStateList3;
        this.strokeWidth = i;
        this.shapeAppearanceModel = shapeModel;
    }

    static CalendarItemStyle create(Context context, int i) {
        // A style id of 0 names no resource, so it is rejected before any attributes are read.
        Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Each missing inset attribute defaults to 0, which passes the constructor's nonnegative
        // checks.
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList fillColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
        // Unlike the insets, which use getDimensionPixelOffset and truncate, the stroke width uses
        // getDimensionPixelSize, which rounds to whole pixels.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape appearance and overlay resource ids default to 0 when unset, and the builder
        // merges them into one model.
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // The array must be recycled only after every attribute has been read, because reading
        // from it afterwards is not allowed.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(fillColor, textColor, strokeColor, dimensionPixelSize, shapeModel, rect);
    }

    /**
     * Each call builds fresh drawables, so no two TextViews share drawable state.
     */
    void applyTo(TextView textView) {
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        // The mask gets the same shape but no fill or stroke here; the ripple only uses it to clip
        // to the cell's outline.
        MaterialShapeDrawable mask = new MaterialShapeDrawable();
        background.setShapeAppearanceModel(this.shapeAppearanceModel);
        mask.setShapeAppearanceModel(this.shapeAppearanceModel);
        background.setFillColor(this.fillColor);
        background.setStroke(this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple uses the text color at alpha 30 out of 255, a faint press tint drawn over the
        // background's fill and stroke.
        RippleDrawable rippleDrawable = new RippleDrawable(this.textColor.withAlpha(30), background, mask);
        Rect rect = this.insets;
        // The InsetDrawable shrinks the painted area by the stored insets while the TextView keeps
        // its full bounds.
        ViewCompat.setBackground(textView, new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom));
    }

    /**
     * Only the top and bottom insets have getters; left and right are used by applyTo alone.
     */
    public int getTopInset() {
        return this.insets.top;
    }

    public int getBottomInset() {
        return this.insets.bottom;
    }
}
