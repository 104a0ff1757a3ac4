/*
 * Carries dims, nested Double rows and a type string as serializable lists, relying on generated
 * data-class equality.
 */
package com.app.dream11.mledge

import java.io.Serializable
import java.util.ArrayList

data class RuntimeOutputOptionsJSI(
    val dims: ArrayList<Long>,
    val data: ArrayList<ArrayList<Double>>,
    val type: String
) : Serializable
