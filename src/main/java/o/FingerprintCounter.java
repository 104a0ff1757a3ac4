package o;

/**
 * Two count overloads differ only by the third string; reset takes no arguments.
 */
public interface FingerprintCounter {
    void count(java.lang.String first, java.lang.String second, java.lang.String third, ResultCallback callback);

    void count(java.lang.String first, java.lang.String second, ResultCallback callback);

    void reset();
}
