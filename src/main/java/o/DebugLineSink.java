package o;

/** Where a dispatched debug line goes (the debug screen or console that asked for it). */
public interface DebugLineSink {
    void send(String line);
}
