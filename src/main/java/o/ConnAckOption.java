package o;

/**
 * Optional part of a ConnAckResult.
 */
public interface ConnAckOption {
}
