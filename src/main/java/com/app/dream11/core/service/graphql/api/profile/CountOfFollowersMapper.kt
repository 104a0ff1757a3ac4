/*
 * Response field mapper that returns the ProfileQuery.CountOfFollowers built by
 * CountOfFollowers.invoke from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowersMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowers> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers =
        ProfileQuery.CountOfFollowers.invoke(responseReader)
}
