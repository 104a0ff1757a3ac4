/*
 * Converts one list element of the response into a ProfileQuery.CommonStat by reading it as an
 * object through CommonStat.invoke; a null element fails the non-null cast.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesStatsCommonStat : (ResponseReader.ListItemReader)
                                               -> ProfileQuery.CommonStat {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CommonStat =
        reader.readObject { ProfileQuery.CommonStat.invoke(it) } as ProfileQuery.CommonStat
}
