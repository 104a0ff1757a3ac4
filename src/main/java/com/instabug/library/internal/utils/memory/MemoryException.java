package com.instabug.library.internal.utils.memory;

/**
 * Checked exception for memory-related failures; callers must catch or declare it.
 */
public final class MemoryException extends Exception {
    /**
     * Constructs a {@code MemoryException} with the specified detail message.
     *
     * @param message
     *        The detail message (which is saved for later retrieval
     *        by the {@link #getMessage()} method)
     */
    public MemoryException(String message) {
        super(message);
    }
}
