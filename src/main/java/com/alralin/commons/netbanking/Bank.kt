/*
 * Describes one bank for display; the logo, promotion text and availability may each be null.
 */
package com.alralin.commons.netbanking

data class Bank(
    val name: String,
    val code: String,
    val logoUrl: String?,
    val promotionText: String?,
    val isAvailable: Boolean?,
)
