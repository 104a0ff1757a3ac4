/*
 * Singleton function object, usable wherever a (ResponseReader) -> GRecentCommonMatch is expected,
 * that reads a GRecentCommonMatch by delegating to GRecentCommonMatch.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeGRecentCommonMatchReader : Lambda<GRecentCommonMatch>(1),
    Function1<ResponseReader, GRecentCommonMatch> {
  public override fun invoke(reader: ResponseReader) = GRecentCommonMatch.invoke(reader)

}
