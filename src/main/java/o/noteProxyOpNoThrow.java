package o;

import android.content.Context;

/**
 * Notes an app-op on behalf of a context; NoteProxyOpNoThrowFactory makes a new one per get().
 */
public final class noteProxyOpNoThrow {
    public final Context context;
    public final noteOp op;

    public noteProxyOpNoThrow(Context context, noteOp op) {
        this.context = context;
        this.op = op;
    }
}
