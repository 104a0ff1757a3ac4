/*
 * Carries the optional token that belongs to message template information.
 */
package com.sendbird.android.template

data class MessageTemplateInfo(val token: String?)
