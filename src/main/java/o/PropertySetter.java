/*
 * Target for pushed updates: enabled and visible flags, scale, and single, indexed or array
 * values.
 */
package o;

public interface PropertySetter {
    void setEnabled(boolean z);

    void setScale(float f);

    void setValue(float f);

    void setValue(boolean z);

    void setValueAt(int i, float f);

    void setValues(float[] fArr);

    void setVisible(boolean z);
}
