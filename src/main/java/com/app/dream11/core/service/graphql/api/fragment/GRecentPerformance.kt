/*
 * Maps a GraphQL fragment selection on paginated recent matches into nested immutable Kotlin data
 * classes, and writes those classes back out. Reading starts at the outer companion invoke, which
 * reads the edges list and hands each object reader to Edge.invoke; that in turn calls the Tour,
 * Squad (and through it Flag) and BestUserTeam readers. Writing walks the same tree: each
 * marshaller writes its own scalar fields and delegates nested objects to their own marshaller.
 * Every class keeps a private RESPONSE_FIELDS array that its reader and marshaller both index by
 * position, so the entry order, the read order and the constructor argument order must stay
 * aligned.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

/**
 * The edges list as a whole may be null, but once it is read every entry in it is non-null. The
 * __typename default applies only when the class is built directly, because invoke always passes
 * the value it read.
 */
data class GRecentPerformance(
    val __typename: String = "PaginatedRecentMatches",
    val edges: List<Edge>?
) {
    /**
     * Returns a deferred writer, so nothing is written until the Apollo runtime calls the lambda
     * with a writer. When edges is null, the list callback gets null and writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }
    }

    /**
     * One match entry. Only tour and dreamTeamPoints may be null; every other property, including
     * each squad in the list, is required.
     */
    data class Edge(
        val __typename: String = "RecentMatch",
        val id: Int,
        val tour: Tour?,
        val name: String,
        val startTime: Date,
        val userTeamsCount: Int,
        val dreamTeamPoints: Double?,
        val roundResult: String,
        val slug: String,
        val displayName: String,
        val squads: List<Squad>,
        val bestUserTeam: BestUserTeam
    ) {
        /**
         * Indexes 0 to 11 follow the RESPONSE_FIELDS order below, so inserting a field means
         * shifting every later index here and in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // A null tour passes null in place of a nested marshaller.
                writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], name)
                // The cast is needed because writeCustom takes a CustomTypeField. It holds only
                // while index 4 stays the entry built by forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                writer.writeInt(RESPONSE_FIELDS[5], userTeamsCount)
                // dreamTeamPoints is nullable, so a null value is passed through to the writer as
                // null.
                writer.writeDouble(RESPONSE_FIELDS[6], dreamTeamPoints)
                writer.writeString(RESPONSE_FIELDS[7], roundResult)
                writer.writeString(RESPONSE_FIELDS[8], slug)
                writer.writeString(RESPONSE_FIELDS[9], displayName)
                writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                // bestUserTeam is non-null, so its marshaller is called without a null check.
                writer.writeObject(RESPONSE_FIELDS[11], bestUserTeam.marshaller())
            }
        }

        companion object {
            /**
             * Each entry gives the response name, the field name, no arguments, a nullability flag
             * and no conditions. The flag is true only for tour and dreamTeamPoints, which matches
             * the nullable Kotlin properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forObject("tour", "tour", null, true, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType(
                    "startTime",
                    "startTime",
                    null,
                    false,
                    CustomType.DATE,
                    null
                ),
                ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
                ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
                ResponseField.forString("roundResult", "roundResult", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
            )

            /**
             * Arguments are read in constructor order. Each !! turns a missing required value into
             * a NullPointerException, which fails the whole parse. For squads, both the list and
             * each element must be present; for example, a list read as [squadA, null] throws at
             * map.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readObject(RESPONSE_FIELDS[2]) { Tour.invoke(it) },
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[5])!!,
                    reader.readDouble(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])!!,
                    reader.readString(RESPONSE_FIELDS[8])!!,
                    reader.readString(RESPONSE_FIELDS[9])!!,
                    reader.readList(RESPONSE_FIELDS[10]) { reader1 ->
                        reader1.readObject { Squad.invoke(it) }
                    }!!.map { it!! },
                    reader.readObject(RESPONSE_FIELDS[11]) { BestUserTeam.invoke(it) }!!
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so Apollo can parse an Edge through the
             * generic mapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { responseReader ->
                    Edge.invoke(responseReader)
                }
            }
        }
    }

    /**
     * Only the id of the match's tour is selected. The parent Edge holds this object as nullable.
     */
    data class Tour(
        val __typename: String = "BasicTour",
        val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null)
            )

            /**
             * Both fields are required, so a missing __typename or id throws.
             */
            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return ResponseFieldMapper { responseReader ->
                    Tour.invoke(responseReader)
                }
            }
        }
    }

    /**
     * A squad with its list of flag artworks and a short name. The flag list and its entries are
     * required.
     */
    data class Squad(
        val __typename: String = "BasicSquad",
        val flag: List<Flag>,
        val shortName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[2], shortName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * The flag list is parsed like Edge's squads: a missing list or a null entry throws at
             * the !!.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { reader1 ->
                        reader1.readObject { Flag.invoke(it) }
                    }!!.map { it!! },
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper { responseReader ->
                    Squad.invoke(responseReader)
                }
            }
        }
    }

    /**
     * Leaf object holding only a src string, which is required.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads __typename and src in array order; a missing src throws.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                return Flag(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                return ResponseFieldMapper { responseReader ->
                    Flag.invoke(responseReader)
                }
            }
        }
    }

    /**
     * totalPoints is a required Double, unlike the nullable dreamTeamPoints on Edge.
     */
    data class BestUserTeam(
        val __typename: String = "UserTeamPoints",
        val id: Int,
        val totalPoints: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
            )

            /**
             * All three fields are required, so the parent Edge cannot be built without a complete
             * best team.
             */
            operator fun invoke(reader: ResponseReader): BestUserTeam {
                return BestUserTeam(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readDouble(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<BestUserTeam> {
                return ResponseFieldMapper { responseReader ->
                    BestUserTeam.invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * The GraphQL text of the fragment. Its selection set mirrors the RESPONSE_FIELDS arrays
         * of every class here, so adding or removing a field means editing this string, the
         * arrays, the readers and the marshallers together.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment GRecentPerformance on PaginatedRecentMatches {\n" + "  __typename\n" + "  edges {\n" + "    __typename\n" + "    id\n" + "    tour {\n" + "      __typename\n" + "      id\n" + "    }\n" + "    name\n" + "    startTime\n" + "    userTeamsCount\n" + "    dreamTeamPoints\n" + "    roundResult\n" + "    slug\n" + "    displayName\n" + "    squads {\n" + "      __typename\n" + "      flag {\n" + "        __typename\n" + "        src\n" + "      }\n" + "      shortName\n" + "    }\n" + "    bestUserTeam {\n" + "      __typename\n" + "      id\n" + "      totalPoints\n" + "    }\n" + "  }\n" + "}"
        /**
         * edges is the only nullable entry at the root level.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("edges", "edges", null, true, null)
        )

        /**
         * A missing edges list stays null through ?.map, while a null entry inside a present list
         * still throws. For example, a response without edges yields GRecentPerformance(typename,
         * null).
         */
        operator fun invoke(reader: ResponseReader): GRecentPerformance {
            return GRecentPerformance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(RESPONSE_FIELDS[1]) { reader1 ->
                    reader1.readObject { Edge.invoke(it) }
                }?.map { it!! }
            )
        }

        /**
         * Entry point for callers that parse this fragment through a ResponseFieldMapper. It
         * delegates to invoke above.
         */
        fun Mapper(): ResponseFieldMapper<GRecentPerformance> {
            return ResponseFieldMapper { responseReader ->
                GRecentPerformance.invoke(responseReader)
            }
        }
    }
}
