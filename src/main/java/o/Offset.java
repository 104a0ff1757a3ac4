package o;

/**
 * The offset object an OffsetHolder keeps beside its numeric value.
 */
public interface Offset {
}
