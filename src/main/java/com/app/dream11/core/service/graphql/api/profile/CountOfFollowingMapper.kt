/*
 * Response field mapper that returns the ProfileQuery.CountOfFollowing built by
 * CountOfFollowing.invoke from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowingMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowing> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowing =
        ProfileQuery.CountOfFollowing.invoke(responseReader)
}
