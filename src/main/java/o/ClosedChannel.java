/*
 * Marks a channel as closed, with an optional cause, and stands in for both its send and its
 * receive side. The element and callback entry points return the resume token at once, running the
 * callback first if one is given. The exception getters turn a null cause into a default
 * closed-channel exception.
 */
package o;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.CancellableContinuationImplKt;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.DebugStringsKt;

public final class ClosedChannel<E> extends continueSettling implements ReceiveOrClosed<E> {
    /**
     * Null when closed without an error, in which case each getter call builds a fresh exception
     * with the message "Channel was closed".
     */
    public final Throwable cause;

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object Instrument() {
        // Both asSend and asReceive return this same object, so either view is the closed channel
        // itself.
        return asSend();
    }

    @Override
    public Object invoke() {
        return asReceive();
    }

    public final Throwable getSendException() {
        Throwable error = this.cause;
        return error != null ? error : new ClosedSendChannelException("Channel was closed");
    }

    public final Throwable getReceiveException() {
        Throwable error = this.cause;
        return error != null ? error : new ClosedReceiveChannelException("Channel was closed");
    }

    public ClosedChannel<E> asSend() {
        return this;
    }

    public ClosedChannel<E> asReceive() {
        return this;
    }

    @Override
    public ObservableFloat$1 invoke(E element, addOnMapChangedCallback.invoke callback) {
        // The callback runs before the token is returned, and a null callback is skipped.
        ObservableFloat$1 result = CancellableContinuationImplKt.RESUME_TOKEN;
        if (callback != null) {
            callback.invoke();
        }
        return result;
    }

    @Override
    public void CampaignStorageManager$storage$2(E element) {
    }

    @Override
    public void valueOf() {
    }

    @Override
    public ObservableFloat$1 valueOf(addOnMapChangedCallback.invoke callback) {
        ObservableFloat$1 result = CancellableContinuationImplKt.RESUME_TOKEN;
        if (callback != null) {
            callback.invoke();
        }
        return result;
    }

    @Override
    public void invoke(ClosedChannel<?> closedChannel) {
        // Throws only when DebugKt.getASSERTIONS_ENABLED() is true; otherwise closing against
        // another closed channel does nothing.
        if (DebugKt.getASSERTIONS_ENABLED()) {
            throw new AssertionError();
        }
    }

    @Override
    public String toString() {
        // With no cause this gives, for example, Closed@<hex address>[null].
        return "Closed@" + DebugStringsKt.getHexAddress(this) + '[' + this.cause + ']';
    }
}
