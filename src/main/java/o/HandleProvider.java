package o;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.ChannelConfig;

/**
 * Provides handles that allocate receive buffers.
 */
public interface HandleProvider {
    /**
     * Create a new handle for allocating receive buffers.
     *
     * @return The new handle used for allocation.
     */
    Handle newHandle();

    /**
     * A strategy for allocating receive buffers.
     */
    @Deprecated
    interface Handle {

        /**
         * Allocates a receive buffer.
         *
         * @param handle the allocator to use.
         * @return The allocated {@link ByteBuf} instance.
         */
        ByteBuf allocate(ByteBufAllocator handle);

        /**
         * @return An estimate of how many bytes the next read needs.
         */
        int guess();

        /**
         * Increment the number of messages read thus far.
         *
         * @param increment the incr value.
         */
        void incMessagesRead(int increment);

        /**
         * Called when reading has completed.
         */
        void readComplete();

        /**
         * Get the number of bytes read by the last read operation.
         *
         * @return the number of bytes read by the last read operation.
         */
        int lastBytesRead();

        /**
         * Set the number of bytes read by the last read operation.
         *
         * @param newLastBytesRead the number of bytes read by the last read operation.
         */
        void lastBytesRead(int newLastBytesRead);

        /**
         * Get the number of bytes the read operation attempted to read.
         *
         * @return The number of bytes attempted to read.
         */
        int attemptedBytesRead();

        /**
         * Set the number of bytes the read operation attempted to read.
         *
         * @param attemptedBytesRead the number of bytes attempted to read.
         */
        void attemptedBytesRead(int attemptedBytesRead);

        /**
         * Whether the current read loop should keep reading.
         *
         * @return true if you should continue reading.
         */
        boolean continueReading();

        /**
         * Resets the handle for a new read loop.
         *
         * @param newReadHandle The options to use for the new read loop.
         */
        void reset(ChannelConfig newReadHandle);
    }
}
