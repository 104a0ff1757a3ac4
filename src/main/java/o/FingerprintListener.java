package o;

/**
 * Callbacks start with four strings and an int and report through callback; stop ends the run.
 */
public interface FingerprintListener {
    void start(java.lang.String first, java.lang.String second, java.lang.String third, java.lang.String fourth, int number, ResultCallback callback);

    void stop();
}
