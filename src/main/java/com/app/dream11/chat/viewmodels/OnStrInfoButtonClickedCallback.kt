/*
 * Swallows a throwable, so invoking it with any error has no effect.
 */
package com.app.dream11.chat.viewmodels

object OnStrInfoButtonClickedCallback : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
