/*
 * Tags a coroutine context with a numeric id and, as a thread context element, renames whichever
 * thread runs the coroutine while it runs. updateThreadContext puts in a name built from the
 * thread's base name, the context's CoroutineName and the id, and returns the old name.
 * restoreThreadContext sets that old name back, so the two calls must pair up on the same thread.
 * Equality and hashing use only the id.
 */
package o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ThreadContextElement;

public final class CoroutineIdElement extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
    /**
     * The single shared key under which this element is stored and looked up in a context; the
     * constructor hands it to the superclass.
     */
    public static final Key KEY = new Key((byte) 0);
    private final long id;

    @Override
    public String updateThreadContext(CoroutineContext coroutineContext) {
        return updateName(coroutineContext);
    }

    @Override
    public void restoreThreadContext(CoroutineContext coroutineContext, String oldState) {
        setThreadName(oldState);
    }

    public final static class Key implements CoroutineContext.Key<CoroutineIdElement> {
        private Key() {
        }

        public Key(byte b) {
            this();
        }
    }

    public CoroutineIdElement(long id) {
        super(KEY);
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public String toString() {
        return new StringBuilder("CoroutineId(").append(this.id).append(')').toString();
    }

    // Renames the current thread to "<old name> @<coroutine name>#<id>" and returns the old name.
    public String updateName(CoroutineContext coroutineContext) {
        String str;
        CoroutineName coroutineName = (CoroutineName) coroutineContext.get(CoroutineName.KEY);
        if (coroutineName == null || (str = coroutineName.getName()) == null) {
            // Falls back to "coroutine" when the context has no CoroutineName or its name is null.
            str = "coroutine";
        }
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // Cuts off any earlier " @..." suffix so names don't stack: for coroutine "b" with id 2,
        // "main @a#1" gives base "main" and becomes "main @b#2"; with no " @" the whole name is
        // kept.
        int nameEnd = StringsKt.indexOf((CharSequence) name, " @", 0, false);
        if (nameEnd < 0) {
            nameEnd = name.length();
        }
        // The extra 10 only presizes room for " @", "#" and the id digits; a longer id just grows
        // the builder.
        StringBuilder sb = new StringBuilder(nameEnd + str.length() + 10);
        String substring = name.substring(0, nameEnd);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        StringBuilder prefixed = sb.append(substring).append(" @");
        prefixed.append(str);
        prefixed.append('#');
        prefixed.append(this.id);
        String newName = sb.toString();
        Intrinsics.checkNotNullExpressionValue(newName, "StringBuilder(capacity).\u2026builderAction).toString()");
        currentThread.setName(newName);
        // Returns the original full name, which restoreThreadContext needs to undo the rename.
        return name;
    }

    public static void setThreadName(String str) {
        Thread.currentThread().setName(str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineIdElement)) {
            return false;
        }
        return this.id == ((CoroutineIdElement) obj).id;
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }
}
