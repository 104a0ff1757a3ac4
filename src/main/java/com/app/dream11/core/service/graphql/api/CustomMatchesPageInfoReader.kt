/*
 * Function form that reads a PageInfo1 from the given reader by delegating entirely to
 * PageInfo1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CustomMatchesPageInfoReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.PageInfo1> {
 override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo1 =
    ShmeUpcomingMatchesQuery.PageInfo1.invoke(reader)
}
