/*
 * Pairs a list of tt_id strings with a list of query strings; both lists are mutable.
 */
package o

data class PostProcessing(
    val tt_id: ArrayList<String>,
    val queries: ArrayList<String>
)
