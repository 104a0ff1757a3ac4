package o;

/**
 * A Kind that ErrorMapper's fallback answers; ErrorMapper only casts to it.
 */
public interface Mappable {
}
