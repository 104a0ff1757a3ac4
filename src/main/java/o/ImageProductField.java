/*
 * Holds an image-typed product feed field: the constructor hands the field name and the Image
 * field type to the ProductField base, and also keeps the name and an integer id here. Equality,
 * hashing and the text form all use both values, so two instances with the same name but different
 * ids are not equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType;

public final class ImageProductField extends ProductField {
    public final String field;
    public final int id;

    public ImageProductField(String field, int id) {
        super(field, ProductFeedFieldType.Image);
        this.field = field;
        this.id = id;
    }

    @Override
    public String getField() {
        return field;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageProductField)) {
            return false;
        }
        ImageProductField other = (ImageProductField) obj;
        if (!Intrinsics.areEqual((Object) field, (Object) other.field)) {
            return false;
        }
        if (!(id == other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the name's hash with the id, for example a name hash of 10 and id 3 gives 10 *
        // 31 + 3 = 313.
        return (field.hashCode() * 31) + id;
    }

    @Override
    public String toString() {
        StringBuilder m = new StringBuilder("ImageProductField(field=");
        m.append(field);
        m.append(", id=");
        m.append(id);
        m.append(')');
        return m.toString();
    }
}
