/*
 * Plain data holder for balances, language choices, verification flags and processor architecture;
 * every property is a var, so instances can be changed field by field.
 */
package com.app.dream11.core.device.store.database

data class EventUserParams(
    var userCurrentBalance: Int,
    var registrationSource: String,
    var userLanguageSelected: String,
    var appLanguageSelected: String,
    var currentCashBonusBalance: Int,
    var currentDepositBalance: Double,
    var currentWinningsBalance: Int,
    var allowSmsNotification: Int,
    var isCommEmailVerified: Int,
    var isMobileVerified: Int,
    var processArchitecture: String,
)
