/*
 * Builds a chain of format elements that starts with a one-character literal, and formats by
 * handing that character along the chain until the terminal element writes it out.
 */
package o;

public class DelimitedBuilder extends FormatElement {
    private final String delimiter;
    private int count;
    private FormatElement current;

    DelimitedBuilder(char delimiter) {
        this.delimiter = Character.toString(delimiter);
        // The builder is its own first link, so count starts at 1.
        this.current = this;
        this.count = 1;
    }

    public DelimitedBuilder append(final FormatElement formatter) {
        // The tail becomes whatever link returns, so later appends attach after it.
        this.current = this.current.link(formatter);
        ++this.count;
        return this;
    }

    public ElementAppender appender() {
        return new ElementAppender() {
            @Override
            public ElementAppender append(final FormatElement formatter) {
                DelimitedBuilder.this.append(formatter);
                return this;
            }
        };
    }

    @Override
    public void format(final String string, final Mode delimiter, final Object target, final FormatObserver observer) {
        if (this.isTerminal()) {
            // Observers that do not support modes always receive Mode.DEFAULT instead of the
            // requested mode.
            final Mode open = observer.supportsMode() ? delimiter : Mode.DEFAULT;
            observer.write(this.delimiter, open, target);
        }
        else {
            this.getNext().format(this.delimiter, delimiter, target, observer);
        }
    }

    @Override
    public String getToken() {
        return this.delimiter;
    }

    @Override
    public boolean isLiteral() {
        return true;
    }
}
