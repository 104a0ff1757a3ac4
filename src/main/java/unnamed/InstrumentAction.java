package unnamed;

/**
 * What is done with a payment instrument, as the mock payment responses name it in their "action"
 * field.
 */
public enum InstrumentAction {
    FETCH,
    PAY,
    CHECK_SHOULD_SHOW_SDK,
    PAY_WITH_VPA,
    LINK,
    UNLINK,
    SAVE_AND_PAY,
    INITIATE,
    DELETE,
    FETCH_BIN_INFO,
    START_ONBOARDING,
    MANAGE
}
