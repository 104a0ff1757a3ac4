/*
 * Maps a response reader onto a ProfileQuery.Badges, leaving all field reading to Badges.invoke,
 * which receives the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BadgesMapper : ResponseFieldMapper<ProfileQuery.Badges> {
    override fun map(responseReader: ResponseReader): ProfileQuery.Badges = ProfileQuery.Badges.invoke(responseReader)
}
