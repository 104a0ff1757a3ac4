// Stand-in for the chat SDK's REST paths (the SDK's core is not in this source): each path the
// tree's requests name, with %s where a caller's argument goes (in the order the name gives them;
// the member change logs' request gives only the user: the changes of all the user's channels).
package com.sendbird.android.internal.network.commands.api

enum class API(private val path: String) {
  GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
  GROUPCHANNELS_CHANNELURL_MESSAGES("/group_channels/%s/messages"),
  GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("/group_channels/%s/messages/mark_as_read"),
  GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS("/group_channels/%s/messages/%s/feedbacks"),
  GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID("/group_channels/%s/messages/%s/feedbacks/%s"),
  GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("/group_channels/%s/messages/%s/pin"),
  GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/group_channels/%s/messages/%s/submit_form"),
  GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("/group_channels/%s/pinned_messages"),
  MESSAGETEMPLATES("/message_templates"),
  MESSAGETEMPLATES_TEMPLATEID("/message_templates/%s"),
  NOTIFICATIONS_TEMPLATES("/notifications/templates"),
  NOTIFICATIONS_TEMPLATES_TEMPLATEID("/notifications/templates/%s"),
  OPENCHANNELS_CHANNELURL("/open_channels/%s"),
  OPENCHANNELS_CHANNELURL_MESSAGES("/open_channels/%s/messages"),
  OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/open_channels/%s/messages/%s/submit_form"),
  OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("/open_channels/%s/pinned_messages"),
  PUSH_DELIVERY("/push/delivery"),
  SDK_STATISTICS("/sdk/statistics"),
  SDK_UIKIT_CONFIGURATION("/sdk/uikit_configuration"),
  USERS_USERID_LOGIN("/users/%s/login"),
  USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
  USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("/users/%s/my_group_channels/changelogs"),
  USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("/users/%s/my_group_channels/members/changelogs"),
  USERS_USERID_PUSH_UPDATE("/users/%s/push/%s/%s");

  /** The path of the public API. */
  fun publicUrl(): String = url(false)

  /** The path, under the SDK's internal API when internal is true. */
  fun url(internal: Boolean): String = (if (internal) "/sdk/internal" else "") + path
}
