/*
 * Holds a code push label and app version, both nullable.
 */
package com.app.dream11.model

data class CodePush(val label:String?, val appVersion:String?)
