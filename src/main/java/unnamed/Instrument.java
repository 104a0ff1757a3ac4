package unnamed;

/**
 * A payment instrument, as the mock payment responses name it in their "instrument" field.
 */
public enum Instrument {
    UPI,
    PAY_LATER,
    WALLET,
    CARD,
    JUSPAYCARD,
    UPI_PLUGIN,
    NET_BANKING
}
