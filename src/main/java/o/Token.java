package o;

/**
 * One step of an encoding: each token keeps the one before it and appends its own bits.
 */
abstract class Token {
    private final Token previous;

    Token(Token previous) {
        this.previous = previous;
    }

    abstract void appendTo(BitArray bitArray, byte[] text);
}
