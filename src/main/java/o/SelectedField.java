package o;

import java.util.Objects;

/** A product key a story asks for: its field's name and value, and the product group it names. */
public final class SelectedField {
    public final String name;
    public final String value;
    public final String groupKey;

    public SelectedField(String name, String value, String groupKey) {
        this.name = name;
        this.value = value;
        this.groupKey = groupKey;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectedField)) {
            return false;
        }
        SelectedField field = (SelectedField) other;
        return Objects.equals(name, field.name) && Objects.equals(value, field.value) && Objects.equals(groupKey, field.groupKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value, groupKey);
    }
}
