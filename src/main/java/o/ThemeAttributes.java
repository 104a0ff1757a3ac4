/*
 * Static helpers for reading Android theme and style attributes. Colour state lists and drawables
 * are resolved first through AppCompatResources from the attribute's resource id. They fall back
 * to the array's own value when there is no id or AppCompat returns null. Other helpers resolve
 * dimensions that point at theme attributes, build a TextAppearance from a style reference, read
 * text sizes from a style and test font-scale thresholds.
 */
package o;

import kotlin.Unit;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.resources.TextAppearance;

public class ThemeAttributes {
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // A resource id of 0 means the attribute holds no reference, so the value is read straight
        // from the array below.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        if (tintTypedArray.hasValue(i) && (resourceId = tintTypedArray.getResourceId(i, 0)) != 0) {
            // Same lookup as getColorStateList, for a TintTypedArray.
            ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return tintTypedArray.getColorStateList(i);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static TextAppearance getFont(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // Null when the attribute is absent or holds no reference; otherwise a TextAppearance is
        // built from the referenced style.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return null;
        }
        return new TextAppearance(context, resourceId);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE: the value names a theme attribute whose id is in
        // data, so it is resolved against the context's theme. Any other value is read directly
        // with i2 as the default.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, i2);
        }
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, i2);
        // The array is recycled only after the size has been read from it.
        typedArrayObtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    public static boolean isLargeFont(Context context) {
        // Thresholds on the user's font scale: 1.5 counts as large but not extra large, and 2.0 or
        // more counts as both.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }

    public static int getTextSizeFromStyle(Context context, int i, int i2) {
        // A style id of 0 means no style, so the given default is returned without reading
        // anything.
        if (i == 0) {
            return i2;
        }
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, ResourceIds.styleable.TextAppearance);
        TypedValue typedValue = new TypedValue();
        boolean value = typedArrayObtainStyledAttributes.getValue(ResourceIds.styleable.TextAppearance_android_textSize, typedValue);
        // Recycling here is fine because typedValue already holds its own copy of the data.
        typedArrayObtainStyledAttributes.recycle();
        if (!value) {
            return i2;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, which is scaled by density rather than by the
        // font-scaled density, so 16sp at density 2.0 gives 32 px whatever the user font scale.
        // Other units go through complexToDimensionPixelSize.
        if (getComplexUnit(typedValue) == 2) {
            return Math.round(TypedValue.complexToFloat(typedValue.data) * context.getResources().getDisplayMetrics().density);
        }
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    private static int getComplexUnit(TypedValue typedValue) {
        if (Build.VERSION.SDK_INT >= 22) {
            return typedValue.getComplexUnit();
        }
        // Before API 22 the unit is read by hand from the low four bits of data, the same bits
        // getComplexUnit returns.
        return (typedValue.data >> 0) & 15;
    }

    static int getIndexIfPresent(TypedArray typedArray, int i, int i2) {
        // Returns the attribute index when the array holds a value for it, otherwise the fallback
        // index i2.
        if (typedArray.hasValue(i)) {
            return i;
        }
        return i2;
    }
}
