/*
 * Links handlers into a singly linked chain. Each base method passes its call unchanged to next,
 * and at the end of the chain it either does nothing or returns null. A subclass overrides only
 * the calls it wants to intercept, and it can call super to keep the call moving down the chain.
 */
package o;

public abstract class ChainedHandler {
    /**
     * May be null; a null next marks the last handler in the chain.
     */
    protected ChainedHandler next;
    /**
     * Holds one of the two values accepted by the constructor, and load checks it.
     */
    protected final int version;

    public ChainedHandler(int i) {
        this(i, null);
    }

    public ChainedHandler(int i, ChainedHandler chainedHandler) {
        // Only these two values are accepted, and any other value throws IllegalArgumentException,
        // so version can never hold anything else.
        if (i == 262144 || i == 327680) {
            this.version = i;
            this.next = chainedHandler;
            return;
        }
        throw new IllegalArgumentException();
    }

    public findIndexBackward load(int i, FontRequestEmojiCompatConfig$FontRequestMetadataLoader loader, String str, boolean z) {
        // Of the two accepted values, only 327680 passes this check; a handler built with 262144
        // throws here even if it has a next handler.
        if (this.version < 327680) {
            throw new RuntimeException();
        }
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            return chainedHandler.load(i, loader, str, z);
        }
        return null;
    }

    /**
     * At the end of the chain this returns null, so callers must be ready for a null result.
     */
    public isInFlushableState process(int i, String str, String str2, String str3, Object obj) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            return chainedHandler.process(i, str, str2, str3, obj);
        }
        return null;
    }

    public void logEvent(String str, String str2) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            chainedHandler.logEvent(str, str2);
        }
    }

    public findIndexBackward find(String str, boolean z) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            return chainedHandler.find(str, z);
        }
        return null;
    }

    public void report(String str, String str2, String str3) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            chainedHandler.report(str, str2, str3);
        }
    }

    public void apply(isTextStyle style) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            chainedHandler.apply(style);
        }
    }

    public retrieveFontInfo query(int i, String str, String str2, String str3, String[] strArr) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            return chainedHandler.query(i, str, str2, str3, strArr);
        }
        return null;
    }

    public void update(String str, String str2, String str3, int i) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            chainedHandler.update(str, str2, str3, i);
        }
    }

    public void configure(int i, int i2, String str, String str2, String str3, String[] strArr) {
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            chainedHandler.configure(i, i2, str, str2, str3, strArr);
        }
    }
}
