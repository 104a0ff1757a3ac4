package o;

/** Takes the lines of the user's log (what the user did, screen by screen). */
public interface getDebugName {
    void Instrument(String message);
}
