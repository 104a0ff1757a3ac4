package com.alralin.commons.upi;

import o.StatusValue;

/**
 * Account states are tagged with their string values. They are listed from FRESH through BOUND to
 * LINKED.
 */
public enum UserAccountStatus {
    @StatusValue("FRESH")
    FRESH,
    @StatusValue("BOUND")
    BOUND,
    @StatusValue("LINKED")
    LINKED
}
