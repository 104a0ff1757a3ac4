/*
 * Singleton function object, usable wherever a (ResponseReader) -> GRecentPerformance is expected,
 * that reads a GRecentPerformance by delegating the reader to GRecentPerformance.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentMatchesGRecentPerformanceReader : Lambda<GRecentPerformance>(1),
    Function1<ResponseReader, GRecentPerformance> {
  public override fun invoke(reader: ResponseReader) = GRecentPerformance.invoke(reader)

}
