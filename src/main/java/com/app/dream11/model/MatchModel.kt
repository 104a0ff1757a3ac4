/*
 * Holds one match's id, start time, status and name, plus optional squads.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

data class MatchModel(val id: Int,
                      val startTime: Date,
                      val status: MatchStatus,
                      val name: String)
{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var squads: ArrayList<SquadModel>? = null
}
