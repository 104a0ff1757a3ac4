package o;

/** Asks for the next watermark blob, after the one named (null for a first one); false if it can't. */
public interface Closable {
    boolean connect(String blob);
}
