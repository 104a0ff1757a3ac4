package o;

/**
 * A Kind that ErrorMapper's fallback answers; ErrorMapper only casts to it.
 */
public interface Mappable {
    /** The kind that applying f to each function this one holds gives (o.FloatValuesMapper applies them to its input). */
    Mappable transform(kotlin.jvm.functions.Function1<? super kotlin.jvm.functions.Function1<Object, Object>, ?> f);
}
