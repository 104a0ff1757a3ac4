package androidx.databinding;

/**
 * The component that the data-binding runtime hands to each generated binding. The build that
 * compiles the layouts normally generates it with a getter per binding-adapter instance; the
 * bindings here use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
