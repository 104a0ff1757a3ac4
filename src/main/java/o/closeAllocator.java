package o;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton with a private constructor; the EMPTY value is built once and shared.
 */
public final class closeAllocator implements onNavigationEvent<Object> {
    public static final closeAllocator INSTANCE = new closeAllocator();
    private static final extraCallback<Object> EMPTY;

    static {
        getMapKeys.Companion companion = getMapKeys.Companion;
        EMPTY = (extraCallback) newShortArray.invoke();
    }

    @Override
    public extraCallback<Object> empty() {
        // Always the same instance.
        return EMPTY;
    }

    @Override
    public getFloatValues valueOf(Function2 checkedTextViewCompat) {
        return (getFloatValues) apply(checkedTextViewCompat);
    }

    private closeAllocator() {
    }

    public <A> getMapKeys<A> apply(Function2<? super getInterfaceDescriptor<Object>, ? super Continuation<? super A>, ? extends Object> checkedTextViewCompat) {
        // Rejects a null argument before delegating to the default implementation.
        Intrinsics.checkNotNullParameter(checkedTextViewCompat, "c");
        return (getMapKeys) onNavigationEvent.DefaultImpls.apply(this, checkedTextViewCompat);
    }
}
