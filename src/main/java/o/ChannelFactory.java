/*
 * Builds channel objects: createChannel picks an implementation from the requested capacity and
 * overflow policy, and createChannel$default fills in defaults first. createChannel$default reads
 * its bitmask, replaces the flagged arguments, then calls createChannel. createPrimary and
 * createFallback each return a fixed implementation with no configuration.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactory {
    static Channel createPrimary() {
        return new PrimaryChannel();
    }

    static Channel createFallback() {
        return new FallbackChannel();
    }

    /**
     * Bit 1 resets capacity to 0, bit 2 sets SUSPEND and bit 4 clears the handler; for example,
     * mask 3 with capacity 8 yields capacity 0, SUSPEND and the caller's handler.
     */
    public static isOpen createChannel$default(int capacity, BufferOverflow onBufferOverflow, interpolateValue onUndeliveredElement, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((defaultsMask & 4) != 0) {
            onUndeliveredElement = null;
        }
        return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
    }

    public static final <E> isOpen<E> createChannel(int capacity, BufferOverflow onBufferOverflow, interpolateValue<? super E, isFullScreen> onUndeliveredElement) {
        isOpen bufferedChannel;
        switch (capacity) {
            // For -2, SUSPEND takes its capacity from isOpen.Companion.invoke(), any other policy
            // uses capacity 1, and this case returns directly instead of breaking.
            case -2:
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    isOpen.Companion companion = isOpen.COMPANION;
                    capacity = isOpen.Companion.invoke();
                } else {
                    capacity = 1;
                }
                return new Openable(capacity, onBufferOverflow, onUndeliveredElement);
            case -1:
                // Capacity -1 accepts only SUSPEND; any other policy throws
                // IllegalArgumentException.
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    bufferedChannel = new forceSettleCapturedViewAt<>(onUndeliveredElement);
                } else {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                break;
            case 0:
                // A zero capacity with a non-SUSPEND policy does not get RendezvousChannel; it
                // becomes an Openable with capacity 1.
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    bufferedChannel = new RendezvousChannel(onUndeliveredElement);
                } else {
                    bufferedChannel = new Openable(1, onBufferOverflow, onUndeliveredElement);
                }
                break;
            case 1:
                // Capacity 1 with DROP_OLDEST reuses the type built for capacity -1; other
                // policies get an Openable of capacity 1.
                if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    bufferedChannel = new forceSettleCapturedViewAt<>(onUndeliveredElement);
                } else {
                    bufferedChannel = new Openable(capacity, onBufferOverflow, onUndeliveredElement);
                }
                break;
            // Integer.MAX_VALUE ignores onBufferOverflow and only passes the handler.
            case Integer.MAX_VALUE:
                bufferedChannel = new getEdgesTouched(onUndeliveredElement);
                break;
            default:
                // Every other value, including negatives other than -1 and -2, goes to Openable
                // unchanged.
                bufferedChannel = new Openable(capacity, onBufferOverflow, onUndeliveredElement);
                break;
        }
        return bufferedChannel;
    }
}
