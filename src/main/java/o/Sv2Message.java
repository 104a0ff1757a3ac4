package o;

/**
 * Combines {@link MessageTyped} and {@link OptionSet}.
 */
public interface Sv2Message extends MessageTyped, OptionSet {

}
