/*
 * Single-method callback that receives each Response a payment call reports.
 */
package com.alralin.commons

fun interface ResponseListener<T> {
    fun onEvent(response: Response<T>)
}
