/*
 * Serializable named popup holding its message lines as a string array.
 */
package com.app.dream11.model

import java.io.Serializable

data class PopupInfo(val name: String,val message:Array<String>) : Serializable
