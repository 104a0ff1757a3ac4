package o;

/**
 * One element of a chain that formats a value: each element hands its token on to the element
 * linked after it, and the last one (terminal) writes to the FormatObserver.
 */
public abstract class FormatElement {
    private FormatElement next;

    /**
     * Links the element after this one and returns it, so it becomes the chain's new tail.
     */
    public FormatElement link(FormatElement element) {
        this.next = element;
        return element;
    }

    public FormatElement getNext() {
        return this.next;
    }

    public boolean isTerminal() {
        return this.next == null;
    }

    public abstract void format(String string, Mode mode, Object target, FormatObserver observer);

    public abstract String getToken();

    public abstract boolean isLiteral();
}
