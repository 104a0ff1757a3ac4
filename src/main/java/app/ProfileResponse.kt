package app

import o.RecommendedProfileCallback

/** A page of recommended profiles: the profiles, how many there are in all, and where its messages go. */
class ProfileResponse(
    private val profiles: ArrayList<ProfileData>,
    private val totalCount: Int,
    private val info: RecommendedProfileCallback? = null
) {
    fun profiles(): ArrayList<ProfileData> = profiles

    fun totalCount(): Int = totalCount

    fun info(): RecommendedProfileCallback? = info
}
