package o

/**
 * One model input that feature compute builds: the queries whose last result gives its rows, the
 * tensor shape and data type it is fed as, and the temp tables (tt_id) it reads.
 */
data class FeatureInput(
    val name: String,
    val queries: ArrayList<String>,
    val shape: ArrayList<Int>,
    val dataType: Int,
    val tt_id: ArrayList<String>
)
