/*
 * Builds a ProfileQuery.CareerStat from a response reader by delegating the whole parse to
 * CareerStat.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CareerStatMapper : ResponseFieldMapper<ProfileQuery.CareerStat> {
    override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat = ProfileQuery.CareerStat.invoke(responseReader)
}
