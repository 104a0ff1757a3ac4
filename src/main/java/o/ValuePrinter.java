package o;

/**
 * Renders a value as text for a tuple's or option's description; the default printer uses the
 * value's own toString ("null" for null).
 */
public interface ValuePrinter<A> {
    Companion Companion = new Companion();

    String render(A value);

    final class Companion {
        private Companion() {
        }

        public <A> ValuePrinter<A> defaultPrinter() {
            return String::valueOf;
        }
    }
}
