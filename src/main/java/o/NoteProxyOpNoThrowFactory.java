/*
 * Dagger factory for noteProxyOpNoThrow. get() pulls a Context and a noteOp from their providers
 * on every call and builds a new instance from them.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class NoteProxyOpNoThrowFactory implements dagger.internal.Factory<noteProxyOpNoThrow> {
    private final Provider<noteOp> noteOpProvider;
    private final Provider<Context> contextProvider;


    public NoteProxyOpNoThrowFactory(Provider<Context> provider, Provider<noteOp> provider2) {
        this.contextProvider = provider;
        this.noteOpProvider = provider2;
    }

    public noteProxyOpNoThrow get() {
        return newInstance(this.contextProvider.get(), this.noteOpProvider.get());
    }

    public static NoteProxyOpNoThrowFactory create(Provider<Context> provider, Provider<noteOp> provider2) {
        return new NoteProxyOpNoThrowFactory(provider, provider2);
    }

    /**
     * Arguments go in as (context, op), the reverse of the create order. op is cast to noteOp, so
     * any other type throws ClassCastException.
     */
    public static noteProxyOpNoThrow newInstance(Context context, Object op) {
        return new noteProxyOpNoThrow(context, (noteOp) op);
    }
}
