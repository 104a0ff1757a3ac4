/*
 * Holder of an Offset that can be read, replaced, or read as a long value.
 */
package o;

public interface OffsetHolder {
    Offset getOffset();

    long getOffsetValue();

    void setOffset(Offset offset);
}
