package o

/**
 * One model output that is post-processed: its predictions go into tableName (made by
 * createTableQuery), then the post-processing queries give the rows handed back with dims and
 * dataType. hasTableName says whether the registration named a table at all.
 */
data class FeatureOutput(
    val name: String,
    val dims: ArrayList<Int>,
    val dataType: Int,
    val postProcessing: PostProcessing,
    val tableName: String,
    val createTableQuery: String,
    val hasTableName: Boolean
)
