/*
 * Pairs an enabled flag with optional new-event settings, defaulting to null.
 */
package com.app.dream11.model

data class EventConfig(val isEnabled:Boolean,val newEvents:NewEvents?=null)
