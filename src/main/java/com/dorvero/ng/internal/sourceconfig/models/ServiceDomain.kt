/*
 * Pairs a required domain string with its required apikey string.
 */
package com.dorvero.ng.internal.sourceconfig.models

data class ServiceDomain(val domain: String, val apikey: String)
