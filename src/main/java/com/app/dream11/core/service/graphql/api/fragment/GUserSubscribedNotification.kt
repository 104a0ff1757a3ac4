/*
 * Converts the Match-level notification subscription fragment between Apollo response readers and
 * writers and plain Kotlin data classes, nested three deep: the match holds subscriptions, and
 * each subscription holds options. Reading goes top-down through each companion's invoke, which
 * pulls fields from a ResponseReader by position in that class's RESPONSE_FIELDS and builds child
 * objects through the child's invoke. Writing goes the other way through marshaller(), which
 * writes the same fields in the same order and hands each list item to that item's own marshaller.
 * Only the top-level flag and list may be null; every nested field is required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename default applies only when code constructs an instance directly; invoke always
 * passes the value read from the response.
 */
data class GUserSubscribedNotification(
    val __typename: String = "Match",
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?,
) {
    fun marshaller(): ResponseFieldMarshaller {
                    return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeBoolean(RESPONSE_FIELDS[1], isNotificationSubscribed)
                            // A null list passes null into the lambda, so the null check skips the
                            // items; each non-null subscription is written as a nested object by
                            // its own marshaller.
                            writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptions) { value, listItemWriter ->
                                    if(value != null) { 
                                                    value.forEach { value ->
                                                listItemWriter.writeObject(value.marshaller())
                                                                            }
                                                } 
                                    }
                            }
            }

    data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>,
) {
    fun marshaller(): ResponseFieldMarshaller {
                    return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], name)
                            writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value, listItemWriter ->
                                    if(value != null) { 
                                                    value.forEach { value ->
                                                listItemWriter.writeObject(value.marshaller())
                                                                            }
                                                } 
                                    }
                            }
            }

    companion object {
                /**
                 * Indexes here must match the positional reads in invoke and the writes in
                 * marshaller; reordering entries pairs values with the wrong field.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                                        ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forString("name", "name", null, false, null),
                                        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null))
        
        operator fun invoke(reader: ResponseReader): NotificationSubscription {
                        // Each required field is forced with !!, so a missing name or list, or any
                        // null element inside the options list, throws NullPointerException
                        // instead of producing a partial object.
                        return NotificationSubscription(reader.readString(RESPONSE_FIELDS[0])!! , reader.readString(RESPONSE_FIELDS[1])!! , reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader -> GUserSubscribedNotification.NotificationSubscriptionOption.invoke(reader) }}!!.map { it!! })
                    }


        /**
         * Wraps invoke so Apollo can call it wherever a ResponseFieldMapper is expected.
         */
        fun Mapper() = ResponseFieldMapper<NotificationSubscription> {
                                reader -> invoke(reader)
                            }
            }
    }

    data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean,
) {
    fun marshaller(): ResponseFieldMarshaller {
                    // Writes in RESPONSE_FIELDS order; id goes out with writeInt even though
                    // invoke reads it back as a Double.
                    return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeInt(RESPONSE_FIELDS[1], id)
                            writer.writeString(RESPONSE_FIELDS[2], type)
                            writer.writeString(RESPONSE_FIELDS[3], name)
                            writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
                            }
            }

    companion object {
                /**
                 * Every field is declared non-optional, matching the !! on each read in invoke.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                                        ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forInt("id", "id", null, false, null),
                                        ResponseField.forString("type", "type", null, false, null),
                                        ResponseField.forString("name", "name", null, false, null),
                                        ResponseField.forBoolean("isSelected", "isSelected", null, false, null))
        
        operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                        // id is read as a Double and converted with toInt, which truncates toward
                        // zero: 7.0 becomes 7 and 7.9 would also become 7; a null id still throws
                        // at the !!.
                        return NotificationSubscriptionOption(reader.readString(RESPONSE_FIELDS[0])!! , reader.readDouble(RESPONSE_FIELDS[1])!!.toInt() , reader.readString(RESPONSE_FIELDS[2])!! , reader.readString(RESPONSE_FIELDS[3])!! , reader.readBoolean(RESPONSE_FIELDS[4])!! )
                    }


        fun Mapper() = ResponseFieldMapper<NotificationSubscriptionOption> {
                                reader -> invoke(reader)
                            }
            }
    }

    companion object {
                /**
                 * Only the second and third entries are optional, which is why invoke reads them
                 * without !!.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                                        ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                                        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null))
        
        operator fun invoke(reader: ResponseReader): GUserSubscribedNotification {
                        // A null subscription list stays null through ?.map, but a null element
                        // inside a present list throws at it!!; isNotificationSubscribed is passed
                        // through as read, null included.
                        return GUserSubscribedNotification(reader.readString(RESPONSE_FIELDS[0])!! , reader.readBoolean(RESPONSE_FIELDS[1]) , reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader -> GUserSubscribedNotification.NotificationSubscription.invoke(reader) }}?.map { it!! })
                    }


        fun Mapper() = ResponseFieldMapper<GUserSubscribedNotification> {
                                reader -> invoke(reader)
                            }

                /**
                 * The query text selects the same fields in the same nesting as the three
                 * RESPONSE_FIELDS arrays, so a field added here also needs an entry there plus
                 * matching read and write steps.
                 */
                val FRAGMENT_DEFINITION = "fragment GUserSubscribedNotification on Match {\n" +
                                        "  __typename\n" +
                                        "  isNotificationSubscribed\n" +
                                        "  notificationSubscriptions {\n" +
                                        "    __typename\n" +
                                        "    name\n" +
                                        "    notificationSubscriptionOptions {\n" +
                                        "      __typename\n" +
                                        "      id\n" +
                                        "      type\n" +
                                        "      name\n" +
                                        "      isSelected\n" +
                                        "    }\n" +
                                        "  }\n" +
                                        "}"
                    }
    }
