/*
 * Holds one recent common match as parsed from a GraphQL response, and can write it back out. The
 * companion's invoke reads each field through RESPONSE_FIELDS by index, while marshaller writes
 * the same indices in the same order. TeamSummary repeats this pattern with its own array for each
 * side. Squads, a side's best team and the tour are built and written by the matching
 * GRecentPerformance types. FRAGMENT_DEFINITION is the selection text those readers expect.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * Mirrors the GRecentCommonMatch fragment that the profile query spreads into each common match
 * edge: one match both users played, with each side's team summary. Fields and nesting follow the
 * fragment's selection in ProfileQuery's document.
 */
data class GRecentCommonMatch(
    val __typename: String = "RecentCommonMatch",
    val id: Int,
    val name: String,
    val startTime: Date,
    val slug: String,
    val displayName: String,
    val squads: List<GRecentPerformance.Squad>,
    val roundResult: String,
    val youTeamSummary: TeamSummary,
    val oppTeamSummary: TeamSummary,
    val tour: GRecentPerformance.Tour?
) {
    /**
     * Index i here must be the same field as index i in RESPONSE_FIELDS and in invoke, so moving a
     * field means changing all three.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // startTime is the DATE custom scalar, so the field is cast to CustomTypeField for the
            // writer to apply the Date adapter.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
            writer.writeString(RESPONSE_FIELDS[4], slug)
            writer.writeString(RESPONSE_FIELDS[5], displayName)
            // Each squad is written as an object through its own marshaller. The null check covers
            // a null value handed to the callback.
            writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[7], roundResult)
            writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
            // tour is optional, so a missing tour writes null.
            writer.writeObject(RESPONSE_FIELDS[10], tour?.marshaller())
        }
    }

    /**
     * One user's side of a common match: the side's name, how many teams it joined with, and its
     * best team (absent when the side joined with none).
     */
    data class TeamSummary(
        val __typename: String = "TeamSummary",
        val displayName: String,
        val teamsCount: Int,
        val bestUserTeam: GRecentPerformance.BestUserTeam?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayName)
                writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
                // A null best team writes null rather than an object.
                writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam?.marshaller())
            }
        }

        companion object {
            /**
             * Follows the same index contract as the outer array; only bestUserTeam is optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
                ResponseField.forObject("bestUserTeam", "bestUserTeam", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): TeamSummary {
                // The !! reads throw NullPointerException when a required field is absent or null,
                // while bestUserTeam stays nullable.
                return TeamSummary(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readObject(RESPONSE_FIELDS[3]) { GRecentPerformance.BestUserTeam.invoke(it) }
                )
            }
        }
    }

    companion object {
        /**
         * Selects exactly the fields the readers use: squads with flag.src and shortName, each
         * side's bestUserTeam with id and totalPoints, and the tour's id. A field added to
         * RESPONSE_FIELDS but not added here would be missing from the response.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment GRecentCommonMatch on RecentCommonMatch {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  startTime\n" + "  slug\n" + "  displayName\n" + "  squads {\n" + "    __typename\n" + "    flag {\n" + "      __typename\n" + "      src\n" + "    }\n" + "    shortName\n" + "  }\n" + "  roundResult\n" + "  youTeamSummary {\n" + "    __typename\n" + "    displayName\n" + "    teamsCount\n" + "    bestUserTeam {\n" + "      __typename\n" + "      id\n" + "      totalPoints\n" + "    }\n" + "  }\n" + "  oppTeamSummary {\n" + "    __typename\n" + "    displayName\n" + "    teamsCount\n" + "    bestUserTeam {\n" + "      __typename\n" + "      id\n" + "      totalPoints\n" + "    }\n" + "  }\n" + "  tour {\n" + "    __typename\n" + "    id\n" + "  }\n" + "}"

        /**
         * The fourth argument of each entry marks the field optional. Only tour is true, so every
         * other field is read with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forList("squads", "squads", null, false, null),
            ResponseField.forString("roundResult", "roundResult", null, false, null),
            ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
            ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
            ResponseField.forObject("tour", "tour", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
            // Arguments follow the constructor order, which is also the index order. For squads,
            // readList calls readObject to build each element, and !!.map { it!! } throws if the
            // list or any element is null. A two-element list therefore gives two Squad values.
            return GRecentCommonMatch(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[4])!!,
                reader.readString(RESPONSE_FIELDS[5])!!,
                reader.readList(RESPONSE_FIELDS[6]) { reader1 ->
                    reader1.readObject { GRecentPerformance.Squad.invoke(it) }
                }!!.map { it!! },
                reader.readString(RESPONSE_FIELDS[7])!!,
                reader.readObject(RESPONSE_FIELDS[8]) { TeamSummary.invoke(it) }!!,
                reader.readObject(RESPONSE_FIELDS[9]) { TeamSummary.invoke(it) }!!,
                reader.readObject(RESPONSE_FIELDS[10]) { GRecentPerformance.Tour.invoke(it) }
            )
        }

        /**
         * Wraps invoke as a ResponseFieldMapper for callers that need one.
         */
        fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> {
            return ResponseFieldMapper { responseReader ->
                GRecentCommonMatch.invoke(responseReader)
            }
        }
    }
}
