package o;

/**
 * Exposes an {@link Option}.
 */
public interface OptionSet {

    /**
     * Sv2Message inherits this together with getMessageType from MessageTyped.
     */
    Option getOptionSet();

}
