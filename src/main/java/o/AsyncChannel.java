/*
 * Describes a channel whose open, connected and closed checks and closing return futures, plus a
 * synchronous state code.
 */
package o;

import java.util.concurrent.CompletableFuture;

public interface AsyncChannel {
    Option getOption();

    CompletableFuture<Boolean> isOpen();

    int getState();

    CompletableFuture<Boolean> isConnectedAsync();

    CompletableFuture<Boolean> isClosedAsync();

    CompletableFuture<Boolean> isOpenAsync();

    CompletableFuture<Void> closeAsync();
}
