/*
 * Holds recommended profiles together with an index list, a total count and an optional callback,
 * and bases equality, hashing and text output on all four fields.
 */
package o

class RecommendedProfileFeedData(
    val recommendedProfileList: ArrayList<RecommendedProfile>,
    private val indexList: List<Int>,
    val totalCount: Int,
    var callback: RecommendedProfileCallback? = null
) {
    /**
     * The callback is compared too, so two instances with the same lists and count but different
     * callbacks are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedProfileFeedData) return false

        if (recommendedProfileList != other.recommendedProfileList) return false
        if (indexList != other.indexList) return false
        if (totalCount != other.totalCount) return false

        return callback == other.callback
    }

    /**
     * Mixes the field hashes with multiplier 31 and counts a null callback as 0; reassigning
     * callback changes the hash of an instance already stored in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = recommendedProfileList.hashCode()
        result = 31 * result + indexList.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendedProfileFeedData(recommendedProfileList=$recommendedProfileList, indexList=$indexList, totalCount=$totalCount, callback=$callback)"
    }
}
