/*
 * Collects ResponseFieldMapper adapters that build one query's Match object from a reader
 * positioned on a match. The outer class and PromotionalMatches return typed results. The
 * WatchAlneRenLive and Shme adapters declare Any, so their results must be cast before their
 * fields can be used.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match

class MatchMapper : ResponseFieldMapper<ContestShareQuery.Match> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(responseReader)

    /**
     * This is a nested class, so it is created as MatchMapper.PromotionalMatches() on its own.
     */
    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.Match> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
          PromotionalMatchesQuery.Match.invoke(responseReader)
    }

    /**
     * Builds a Match object through the Match factory on WatchAlneRenLiveQuery.
     */
    class WatchAlneRenLive : ResponseFieldMapper<Any> {
        /**
         * The WatchAlneRenLiveQuery.Match it builds is returned typed as Any.
         */
        override fun map(responseReader: ResponseReader): Any {
            return WatchAlneRenLiveQuery.Match.invoke(responseReader)
        }
    }

  /**
   * Exposes Match parsing through the untyped ResponseFieldMapper contract.
   */
  class Shme : ResponseFieldMapper<Any> {
    /**
     * Match resolves through the file's import to ShmeUpcomingMatchesQuery.Match. The outer class
     * names ContestShareQuery.Match in full so that the two stay distinct.
     */
    override fun map(responseReader: ResponseReader): Any = Match.invoke(responseReader)
  }
}
