package app

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import o.RecommendedProfileMapper

/** The server's recommended profiles as a [ProfileResponse], read as the chat list's mapper reads them. */
object ProfileResponseMapper {
    /** Null where the page lacks its index or total count. */
    @JvmStatic
    fun fromProfile(profile: GRecommendedProfile?, skillScoreEmptyText: String, skillScoreText: String): ProfileResponse? {
        val page = RecommendedProfileMapper.Mapper.map(profile, skillScoreEmptyText, skillScoreText) ?: return null
        return ProfileResponse(ArrayList(page.profiles.map { ProfileData(it) }), page.totalCount)
    }
}
