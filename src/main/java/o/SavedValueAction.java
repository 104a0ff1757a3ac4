/*
 * Value action that runs a mapper over its value once the base save succeeds; execute can also be
 * called directly.
 */
package o;

public final class SavedValueAction<E> extends ValueAction<E> {
    public final ValueMapper<E, ActionResult> mapper;

    public SavedValueAction(E value, ResultCallback<? super ActionResult> callback, ValueMapper<? super E, ActionResult> mapper) {
        super(value, callback);
        this.mapper = (ValueMapper<E, ActionResult>) mapper;
    }

    // Applies the mapper to the current value in the host's context.
    @Override
    public void execute() {
        ValueMapping.apply(this.mapper, getValue(), host.getContext());
    }

    @Override
    public boolean trySave() {
        // A failed base save returns false before execute runs, so no mapping happens.
        if (!super.trySave()) {
            return false;
        }
        execute();
        return true;
    }
}
