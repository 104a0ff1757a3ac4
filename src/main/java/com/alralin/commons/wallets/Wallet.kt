/*
 * The SDK's wallet choices, separate from the GraphQL schema's Wallet enum.
 */
package com.alralin.commons.wallets

enum class Wallet {
    PAYTM, PHONEPE, MOBIKWIK, AMAZONPAY, ALRALIN
}
