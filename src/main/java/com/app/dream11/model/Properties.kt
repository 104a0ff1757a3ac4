/*
 * Property name paired with an enabled flag, both of them nullable.
 */
package com.app.dream11.model

data class Properties (val propertyName: String?,val enabled: Boolean?)
