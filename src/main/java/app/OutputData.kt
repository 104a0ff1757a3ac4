package app

import java.io.Serializable

/** A model input as feature compute made it: its rows, the tensor shape and the data type. */
data class OutputData(
    val matrix: ArrayList<Serializable>,
    val shape: ArrayList<Int>,
    val dataType: Int
)
