/*
 * Holds one Transformation in memory behind ValueStore: write stores it and returns Unit, and read
 * returns the last stored value or null.
 */
package o;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransformationHolder implements ValueStore {
    private Transformation transformation;

    @Override
    public Object write(Object value, Continuation continuation) {
        // The cast throws ClassCastException for a non-null value that is not a Transformation.
        return this.setTransformation((Transformation)value);
    }

    @Override
    public Object read(Continuation continuation) {
        return this.transformation;
    }

    public Object setTransformation(Transformation transformation) {
        this.transformation = transformation;
        return Unit.INSTANCE;
    }
}
