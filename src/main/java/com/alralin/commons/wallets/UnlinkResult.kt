/*
 * Holds the optional message of an unlink result; null is allowed.
 */
package com.alralin.commons.wallets

data class UnlinkResult(val message: String?)
