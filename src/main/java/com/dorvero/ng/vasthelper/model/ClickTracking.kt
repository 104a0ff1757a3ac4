package com.dorvero.ng.vasthelper.model

/**
 * ClickTracking which holds tracking url
 */
data class ClickTracking(val trackingUrl: String?)
