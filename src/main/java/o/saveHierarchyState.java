/*
 * Holds an immutable set of text, bitmap and styling values, created through the nested Builder
 * and round-tripped through an Android Bundle. Builder collects values, and fields that are never
 * set keep sentinel defaults; build passes them to the constructor, which snapshots the text.
 * toBundle writes every field under a key derived from its index, and the static CREATOR rebuilds
 * an instance in fromBundle by feeding those keys back into a fresh Builder. toBuilder starts a
 * Builder from an existing instance, so a copy can be changed without touching the original.
 */
package o;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import org.checkerframework.dataflow.qual.Pure;
import com.google.common.base.Objects;

public final class saveHierarchyState implements CascadingMenuPopup {
    public final Bitmap bitmap;
    public final Layout.Alignment alignment;
    public final int color;
    public final float fontSize;
    public final int fontSizeUnit;
    public final int fontStyle;
    public final float letterSpacing;
    public final int lineHeightUnit;
    public final float lineSpacing;
    public final Layout.Alignment lineAlignment;
    public final boolean includeFontPadding;
    public final float shadowRadius;
    public final int textDirection;
    public final float textOffset;
    public final float verticalOffset;
    public final CharSequence text;
    public final int width;
    /**
     * CREATOR is the restore side of toBundle and delegates entirely to fromBundle.
     */
    public static final CascadingMenuPopup.values<saveHierarchyState> CREATOR = bundle -> fromBundle(bundle);
    /**
     * EMPTY has empty, non-null text and leaves every other field at the Builder defaults.
     */
    public static final saveHierarchyState EMPTY = new Builder().setText("").build();

    /**
     * The trailing byte is ignored; it only gives build a signature distinct from the private
     * constructor, which does the work.
     */
    saveHierarchyState(CharSequence charSequence, Layout.Alignment alignment, Layout.Alignment alignment2, Bitmap bitmap, float f, int i, int i2, float f2, int i3, int i4, float f3, float f4, float f5, boolean z, int i5, int i6, float f6, byte b) {
        this(charSequence, alignment, alignment2, bitmap, f, i, i2, f2, i3, i4, f3, f4, f5, z, i5, i6, f6);
    }

    private saveHierarchyState(CharSequence charSequence, Layout.Alignment alignment, Layout.Alignment alignment2, Bitmap bitmap, float f, int i, int i2, float f2, int i3, int i4, float f3, float f4, float f5, boolean z, int i5, int i6, float f6) {
        // The findInsertIndex call receives whether bitmap is null and is made only when text is
        // non-null, so a text-less instance skips it.
        if (charSequence != null) {
            findInsertIndex.CampaignStorageManager$storage$2(bitmap == null);
        }
        // Spanned text is copied into a SpannedString and any other text becomes a String, so
        // later edits to a mutable CharSequence that was passed in do not reach this instance.
        if (charSequence instanceof Spanned) {
            this.text = SpannedString.valueOf(charSequence);
        } else if (charSequence != null) {
            this.text = charSequence.toString();
        } else {
            this.text = null;
        }
        this.alignment = alignment;
        this.lineAlignment = alignment2;
        this.bitmap = bitmap;
        this.fontSize = f;
        this.fontSizeUnit = i;
        this.color = i2;
        this.lineSpacing = f2;
        this.width = i3;
        this.lineHeightUnit = i4;
        this.letterSpacing = f3;
        this.verticalOffset = f4;
        this.shadowRadius = f5;
        this.includeFontPadding = z;
        this.fontStyle = i5;
        this.textDirection = i6;
        this.textOffset = f6;
    }

    /**
     * Copies every field into a new Builder; the bitmap reference is shared rather than copied.
     */
    public final Builder toBuilder() {
        return new Builder(this, (byte) 0);
    }

    @Override
    public final Bundle toBundle() {
        // All seventeen keys are written, primitives included even while they hold Builder
        // sentinels, so fromBundle's containsKey checks all pass for a Bundle made here and
        // sentinel values travel unchanged.
        Bundle bundle = new Bundle();
        bundle.putCharSequence(keyForField(0), this.text);
        bundle.putSerializable(keyForField(1), this.alignment);
        bundle.putSerializable(keyForField(2), this.lineAlignment);
        bundle.putParcelable(keyForField(3), this.bitmap);
        bundle.putFloat(keyForField(4), this.fontSize);
        bundle.putInt(keyForField(5), this.fontSizeUnit);
        bundle.putInt(keyForField(6), this.color);
        bundle.putFloat(keyForField(7), this.lineSpacing);
        bundle.putInt(keyForField(8), this.width);
        bundle.putInt(keyForField(9), this.lineHeightUnit);
        bundle.putFloat(keyForField(10), this.letterSpacing);
        bundle.putFloat(keyForField(11), this.verticalOffset);
        bundle.putFloat(keyForField(12), this.shadowRadius);
        // includeFontPadding goes under index 14 and fontStyle under 13; fromBundle reads 13
        // before 14, which keeps the pair consistent on restore.
        bundle.putBoolean(keyForField(14), this.includeFontPadding);
        bundle.putInt(keyForField(13), this.fontStyle);
        bundle.putInt(keyForField(15), this.textDirection);
        bundle.putFloat(keyForField(16), this.textOffset);
        return bundle;
    }

    /**
     * Text is compared by characters through TextUtils.equals, bitmaps by pixel content through
     * sameAs with two nulls counting as equal, and every other field with ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        saveHierarchyState savehierarchystate = (saveHierarchyState) obj;
        return TextUtils.equals(this.text, savehierarchystate.text) && this.alignment == savehierarchystate.alignment && this.lineAlignment == savehierarchystate.lineAlignment && ((this.bitmap == null ? savehierarchystate.bitmap == null : savehierarchystate.bitmap != null && this.bitmap.sameAs(savehierarchystate.bitmap)) && this.fontSize == savehierarchystate.fontSize && this.fontSizeUnit == savehierarchystate.fontSizeUnit && this.color == savehierarchystate.color && this.lineSpacing == savehierarchystate.lineSpacing && this.width == savehierarchystate.width && this.verticalOffset == savehierarchystate.verticalOffset && this.shadowRadius == savehierarchystate.shadowRadius && this.includeFontPadding == savehierarchystate.includeFontPadding && this.fontStyle == savehierarchystate.fontStyle && this.lineHeightUnit == savehierarchystate.lineHeightUnit && this.letterSpacing == savehierarchystate.letterSpacing && this.textDirection == savehierarchystate.textDirection && this.textOffset == savehierarchystate.textOffset);
    }

    public final int hashCode() {
        // Hashes the same seventeen fields that equals compares, boxing primitives for
        // Objects.hashCode.
        return Objects.hashCode(this.text, this.alignment, this.lineAlignment, this.bitmap, Float.valueOf(this.fontSize), Integer.valueOf(this.fontSizeUnit), Integer.valueOf(this.color), Float.valueOf(this.lineSpacing), Integer.valueOf(this.width), Float.valueOf(this.verticalOffset), Float.valueOf(this.shadowRadius), Boolean.valueOf(this.includeFontPadding), Integer.valueOf(this.fontStyle), Integer.valueOf(this.lineHeightUnit), Float.valueOf(this.letterSpacing), Integer.valueOf(this.textDirection), Float.valueOf(this.textOffset));
    }

    /**
     * Mutable collector whose setters each return this for chaining; build can be called
     * repeatedly, each time producing a new instance from the current values.
     */
    public static final class Builder {
        private Bitmap bitmap;
        private Layout.Alignment alignment;
        private int color;
        private float fontSize;
        private int fontSizeUnit;
        private int fontStyle;
        private float letterSpacing;
        private int lineHeightUnit;
        private float lineSpacing;
        private Layout.Alignment lineAlignment;
        private boolean includeFontPadding;
        private float shadowRadius;
        private int textDirection;
        private float textOffset;
        private float verticalOffset;
        private CharSequence text;
        private int width;

        /**
         * Used by toBuilder; the byte is ignored and the call goes to the private copying
         * constructor.
         */
        Builder(saveHierarchyState savehierarchystate, byte b) {
            this(savehierarchystate);
        }

        /**
         * Unset markers: float fields start at -3.4028235E38f, the lowest finite float, int fields
         * at Integer.MIN_VALUE, and fontStyle at its own default; textOffset is not assigned here
         * and so starts at 0f, and includeFontPadding starts false.
         */
        public Builder() {
            this.text = null;
            this.bitmap = null;
            this.alignment = null;
            this.lineAlignment = null;
            this.fontSize = -3.4028235E38f;
            this.fontSizeUnit = Integer.MIN_VALUE;
            this.color = Integer.MIN_VALUE;
            this.lineSpacing = -3.4028235E38f;
            this.width = Integer.MIN_VALUE;
            this.lineHeightUnit = Integer.MIN_VALUE;
            this.letterSpacing = -3.4028235E38f;
            this.verticalOffset = -3.4028235E38f;
            this.shadowRadius = -3.4028235E38f;
            this.includeFontPadding = false;
            this.fontStyle = -16777216;
            this.textDirection = Integer.MIN_VALUE;
        }

        private Builder(saveHierarchyState savehierarchystate) {
            this.text = savehierarchystate.text;
            this.bitmap = savehierarchystate.bitmap;
            this.alignment = savehierarchystate.alignment;
            this.lineAlignment = savehierarchystate.lineAlignment;
            this.fontSize = savehierarchystate.fontSize;
            this.fontSizeUnit = savehierarchystate.fontSizeUnit;
            this.color = savehierarchystate.color;
            this.lineSpacing = savehierarchystate.lineSpacing;
            this.width = savehierarchystate.width;
            this.lineHeightUnit = savehierarchystate.lineHeightUnit;
            this.letterSpacing = savehierarchystate.letterSpacing;
            this.verticalOffset = savehierarchystate.verticalOffset;
            this.shadowRadius = savehierarchystate.shadowRadius;
            this.includeFontPadding = savehierarchystate.includeFontPadding;
            this.fontStyle = savehierarchystate.fontStyle;
            this.textDirection = savehierarchystate.textDirection;
            this.textOffset = savehierarchystate.textOffset;
        }

        public final Builder setText(CharSequence charSequence) {
            this.text = charSequence;
            return this;
        }

        @Pure
        public final CharSequence getText() {
            return this.text;
        }

        public final Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public final Builder setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public final Builder setLineAlignment(Layout.Alignment alignment) {
            this.lineAlignment = alignment;
            return this;
        }

        /**
         * Size and unit are always set together; fromBundle calls this only when keys 4 and 5 are
         * both present.
         */
        public final Builder setFontSize(float f, int i) {
            this.fontSize = f;
            this.fontSizeUnit = i;
            return this;
        }

        public final Builder setColor(int i) {
            this.color = i;
            return this;
        }

        @Pure
        public final int getColor() {
            return this.color;
        }

        public final Builder setLineSpacing(float f) {
            this.lineSpacing = f;
            return this;
        }

        public final Builder setWidth(int i) {
            this.width = i;
            return this;
        }

        @Pure
        public final int getWidth() {
            return this.width;
        }

        /**
         * The int argument is stored in lineHeightUnit, which toBundle writes under index 9;
         * fromBundle calls this only when keys a and 9 are both present.
         */
        public final Builder setLetterSpacing(float f, int i) {
            this.letterSpacing = f;
            this.lineHeightUnit = i;
            return this;
        }

        public final Builder setVerticalOffset(float f) {
            this.verticalOffset = f;
            return this;
        }

        public final Builder setShadowRadius(float f) {
            this.shadowRadius = f;
            return this;
        }

        /**
         * Setting a font style also turns includeFontPadding on, so the flag reads true after this
         * call unless clearIncludeFontPadding runs later.
         */
        public final Builder setFontStyle(int i) {
            this.fontStyle = i;
            this.includeFontPadding = true;
            return this;
        }

        /**
         * Resets only the flag; fontStyle keeps whatever value was set.
         */
        public final Builder clearIncludeFontPadding() {
            this.includeFontPadding = false;
            return this;
        }

        public final Builder setTextDirection(int i) {
            this.textDirection = i;
            return this;
        }

        public final Builder setTextOffset(float f) {
            this.textOffset = f;
            return this;
        }

        public final saveHierarchyState build() {
            // Goes through the byte-tagged constructor, and the Builder stays usable after the
            // call.
            return new saveHierarchyState(this.text, this.alignment, this.lineAlignment, this.bitmap, this.fontSize, this.fontSizeUnit, this.color, this.lineSpacing, this.width, this.lineHeightUnit, this.letterSpacing, this.verticalOffset, this.shadowRadius, this.includeFontPadding, this.fontStyle, this.textDirection, this.textOffset, (byte) 0);
        }
    }

    // Bundle keys are the field indices written in base 36.
    private static String keyForField(int i) {
        // Example: index 5 gives "5", index 10 gives "a" and index 16 gives "g", so all seventeen
        // keys stay one character long.
        return Integer.toString(i, 36);
    }

    /**
     * Starts from a default Builder and copies only what the Bundle holds: an absent or null
     * reference keeps its default, and each primitive is applied only when its key exists, with
     * paired fields needing both keys.
     */
    private static saveHierarchyState fromBundle(Bundle bundle) {
        Builder builder = new Builder();
        CharSequence charSequence = bundle.getCharSequence(keyForField(0));
        if (charSequence != null) {
            builder.setText(charSequence);
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(keyForField(1));
        if (alignment != null) {
            builder.setAlignment(alignment);
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(keyForField(2));
        if (alignment2 != null) {
            builder.setLineAlignment(alignment2);
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(keyForField(3));
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        if (bundle.containsKey(keyForField(4)) && bundle.containsKey(keyForField(5))) {
            builder.setFontSize(bundle.getFloat(keyForField(4)), bundle.getInt(keyForField(5)));
        }
        if (bundle.containsKey(keyForField(6))) {
            builder.setColor(bundle.getInt(keyForField(6)));
        }
        if (bundle.containsKey(keyForField(7))) {
            builder.setLineSpacing(bundle.getFloat(keyForField(7)));
        }
        if (bundle.containsKey(keyForField(8))) {
            builder.setWidth(bundle.getInt(keyForField(8)));
        }
        if (bundle.containsKey(keyForField(10)) && bundle.containsKey(keyForField(9))) {
            builder.setLetterSpacing(bundle.getFloat(keyForField(10)), bundle.getInt(keyForField(9)));
        }
        if (bundle.containsKey(keyForField(11))) {
            builder.setVerticalOffset(bundle.getFloat(keyForField(11)));
        }
        if (bundle.containsKey(keyForField(12))) {
            builder.setShadowRadius(bundle.getFloat(keyForField(12)));
        }
        // Order matters here: setFontStyle switches includeFontPadding on, and the next step
        // switches it back off unless key e, which is 14 in base 36, holds true. For example, a
        // Bundle with d = 1 and e = false restores fontStyle 1 with the flag false.
        if (bundle.containsKey(keyForField(13))) {
            builder.setFontStyle(bundle.getInt(keyForField(13)));
        }
        // A missing key 14 counts as false, so the flag ends up false even when a font style was
        // read just above.
        if (!bundle.getBoolean(keyForField(14), false)) {
            builder.clearIncludeFontPadding();
        }
        if (bundle.containsKey(keyForField(15))) {
            builder.setTextDirection(bundle.getInt(keyForField(15)));
        }
        if (bundle.containsKey(keyForField(16))) {
            builder.setTextOffset(bundle.getFloat(keyForField(16)));
        }
        return builder.build();
    }
}
