package o

/** A temp table that feature compute fills before its queries run: its name, table id and query. */
data class FeatureTempTable(
    val name: String,
    val id: String,
    val query: String
)
