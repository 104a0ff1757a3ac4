/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.ProfilePic, so a caller holding a
 * ResponseReader gets a ProfilePic built by its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicCompanionMapper : ResponseFieldMapper<MiniProfileQuery.ProfilePic> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic {
        return MiniProfileQuery.ProfilePic.invoke(responseReader)
    }
}
