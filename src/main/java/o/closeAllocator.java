/*
 * A singleton BindingLauncher whose scope is a fixed MonadInstance, built once from
 * IdentityMonads.invoke(). Its launch runs a block through BindingLauncher.DefaultImpls.launch and
 * casts the result to Identity.
 */
package o;
import app.BindingLauncher;
import app.BindingScope;
import app.MonadInstance;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class closeAllocator implements BindingLauncher<Object> {
    public static final closeAllocator INSTANCE = new closeAllocator();
    private static final MonadInstance<Object> EMPTY;

    static {
        Identity.Companion companion = Identity.Companion;
        EMPTY = (MonadInstance) IdentityMonads.invoke();
    }

    @Override
    public MonadInstance<Object> scope() {
        return EMPTY;
    }

    @Override
    public HigherKind launch(Function2 checkedTextViewCompat) {
        // Delegates to apply, so both entry points share the null check and the cast.
        return (HigherKind) apply(checkedTextViewCompat);
    }

    private closeAllocator() {
    }

    public <A> Identity<A> apply(Function2<? super BindingScope<Object>, ? super Continuation<? super A>, ? extends Object> checkedTextViewCompat) {
        // The block must be non-null; a null block fails here with an exception naming parameter
        // c.
        Intrinsics.checkNotNullParameter(checkedTextViewCompat, "c");
        return (Identity) BindingLauncher.DefaultImpls.launch(this, checkedTextViewCompat);
    }
}
