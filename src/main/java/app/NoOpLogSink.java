/*
 * Log sink whose methods all discard their input, shared as one instance so callers can log
 * without checking for a real sink.
 */
package app;

class NoOpLogSink implements LogSink {
    static final LogSink INSTANCE = new NoOpLogSink();

    /**
     * The private constructor makes INSTANCE the only object of this class.
     */
    private NoOpLogSink() {
    }

    @Override
    public void trace(String message, Object first, Object second) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void info(String message, Object argument) {
    }

    @Override
    public void warn(String message, Object first, Object second) {
    }

    @Override
    public void warn(String message, Throwable t) {
    }

    @Override
    public void debug(String message) {
    }

    @Override
    public void debug(String message, Object argument) {
    }
}
