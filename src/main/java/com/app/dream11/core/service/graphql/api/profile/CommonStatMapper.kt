/*
 * Builds a ProfileQuery.CommonStat from a response reader, leaving every field read to
 * CommonStat.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonStatMapper : ResponseFieldMapper<ProfileQuery.CommonStat> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat = ProfileQuery.CommonStat.invoke(responseReader)
}
