/*
 * Account binding states that Gson maps from the same upper-case JSON names.
 */
package com.alralin.commons.upi;

import com.google.gson.annotations.SerializedName;

public enum UserAccountStatus {
    @SerializedName("FRESH")
    FRESH,
    @SerializedName("BOUND")
    BOUND,
    @SerializedName("LINKED")
    LINKED
}
