package com.sendbird.android.caching

/**
 * Data class of SQLCipher encryption parameters
 *
 * @property password A password for the secured storage
 * @property licenseCode A license code of SQLCipher
 */
data class SqlcipherConfig(val password: String, val licenseCode: String? = null)
