/*
 * Maps this module's data-binding layouts to their binding classes through a chain of three
 * lookups keyed by layout resource ids and root view tags. getLayoutId turns a root tag string
 * into a layout id through LayoutTagIds. INTERNAL_LAYOUT_ID_LOOKUP turns that layout id into a
 * local index from 1 to 115, and getDataBinder uses the index to pick one of three
 * createBindingGroup methods of up to 50 cases each. Each case builds a binding only when the
 * view's tag equals one exact expected string, and throws otherwise. The tables are filled once in
 * their holders' initializers and only read afterwards; convertBrIdToString and
 * collectDependencies serve the rest of the DataBinderMapper contract.
 */
package com.app.dream11

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import o.GroupBottomSheetItemBinding as AdapterBottomSheetCreateGroupBinding
import o.ChatAdminMessageBinding as AdapterChatAdminAutomaticContestBinding
import o.ChatMessageTextBinding as AdapterChatAdminMessageNegativeBinding
import o.ChatMessageTextBinding as AdapterChatAdminMessageNeutralBinding
import o.ChatMessageTextBinding as AdapterChatAdminMessagePositiveBinding
import o.ChatAdminMessageBindingImpl as AdapterChatAdminMessageTemplateBinding
import o.AdapterChatBubbleReactionItemBinding
import o.TimestampBinding as AdapterChatDateHeaderBinding
import o.AdapterChatEmptyStateBinding
import o.ChatListBannerBinding as AdapterChatListBannerBinding
import o.ChatEmptyStateBinding as AdapterChatListEmptyStateBinding
import common.ChatListItemBinding as AdapterChatListItemBinding
import o.AdapterChatListSuggestedPeopleBinding
import o.AdapterChatListSuggestedPeopleWithReasonBinding
import o.AdapterChatListSuggestedPeopleWithReasonBinding as AdapterChatListSuggestedPeopleWithoutReasonBinding
import o.ItemChatMessageBinding as AdapterChatMessageOtherBinding
import o.ChatMessageItemBindingImpl as AdapterChatMessageOtherGifMediaMessageBinding
import o.ChatMessageItemBindingImpl as AdapterChatMessageOtherStickerMediaMessageBinding
import o.AdapterChatMessageOtherWithImageBinding
import o.AdapterChatMessageOtherWithReplyMessageBinding
import o.ChatTextMessageBindingImpl as AdapterChatMessageOtherWithUrlPreviewBinding
import o.TextMessageBindingImpl as AdapterChatMessageSelfBinding
import o.GifMessageBindingImpl as AdapterChatMessageSelfGifMediaMessageBinding
import o.AdapterChatMessageSelfStickerMediaMessageBinding
import common.SelfImageMessageBindingImpl as AdapterChatMessageSelfWithImageBinding
import o.AdapterChatMessageSelfWithReplyMessageBinding
import o.TextMessageBindingImpl as AdapterChatMessageSelfWithUrlPreviewBinding
import o.ContestMessageBinding as AdapterChatOtherDynamicContestCardBinding
import o.`ViewTreeFullyDrawnReporterOwner$findViewTreeFullyDrawnReporterOwner$2` as AdapterChatOtherDynamicTeamCardBinding
import o.AdapterChatReactionUserItemBinding
import o.ChatContestCardMessageBindingImpl as AdapterChatSelfDynamicContestCardBinding
import o.TeamShareChatMessageBinding as AdapterChatSelfDynamicTeamCardBinding
import o.AdapterChatUnsupportedMessageBinding
import o.AdapterGroupMemberExtraCountBinding
import o.AdapterGroupPlayingWithChatCategoryBinding
import o.AdapterGroupPreviewMemberListBinding
import o.AdapterItemOptionMenuBottomSheetBinding
import o.AdapterItemOptionMenuBottomSheetV2Binding
import o.AdapterItemOptionMenuBottomSheetWithnewBinding
import o.AdapterPendingRequestCarousalItemBinding
import o.AdapterRecommendedProfileBinding
import o.AdapterRecommendedProfileWithReasonBinding
import o.AdapterShellLayoutContactSelectionBinding
import o.AdapterShellLayoutContactSyncBinding
import o.AdapterShimmerSavedCardsBinding
import o.BottomSheetChatListEmptyStateBinding
import o.BottomSheetExitBlockUserBinding
import o.OtpVerificationBindingImpl as BottomsheetMobileVerifyBinding
import o.BottomsheetTitleImageCtaBinding
import o.ToolbarActionBarBinding as BottomsheetUnblockUserBinding
import o.BrightcoveLandscapeCustomMediaControllerBinding
import o.ChatListBinding
import o.ComponentChatPlayerPreviewBinding
import o.ComponentChatRequestCarousalBinding
import o.ComponentFollowButtonBinding
import o.ComponentPendingRequestBarBinding
import o.ComponentPendingRequestIconBinding
import o.ComponentRecommendedProfileBinding
import o.TimestampBinding as DateHeaderComponentBinding
import o.DialogAlertBottomSheetBinding
import o.ChatListFragmentBinding as FragmentChatListBinding
import o.ChatReactionBinding as FragmentChatReactionUserListingBinding
import o.ChatEditImageLayoutBinding as FragmentEditChatImageBinding
import o.FullScreenImagePreviewBindingImpl as FragmentFullScreenImageBinding
import o.FragmentGroupChatBinding as FragmentGroupChatWindowBinding
import o.OneToOneChatBindingImpl as FragmentOneToOneChatWindowBinding
import o.PdfViewerBindingImpl as FragmentPdfViewerBinding
import o.GifBottomSheetBinding
import o.GifSearchBarBinding
import o.ItemRowPlayerInfoTopBinding
import o.LayoutChatContestInviteEmptyStateBinding
import o.LayoutChatContestInviteListErrorStateBinding
import app.DynamicChatContestCardBinding.Impl as LayoutChatDynamicContestCardBinding
import o.TeamShareCardBinding as LayoutChatDynamicTeamCardBinding
import o.LayoutChatExitAndBlockUserBindingImpl as LayoutChatExitAndBlockUserBinding
import o.ChatWindowInputBarBindingImpl as LayoutChatInputBarBinding
import o.LayoutChatListContactSyncBandBinding
import o.ChatListUserGLBandBindingImpl as LayoutChatListItemGlBandBinding
import common.ChatListH2HBandBindingImpl as LayoutChatListItemH2hBandBinding
import o.ChatListShimmerBinding as LayoutChatListShimmerBinding
import common.ChatReactionsBindingImpl as LayoutChatMessageReactionsBinding
import o.LayoutChatNoInputBarBindingImpl as LayoutChatNoInputBarBinding
import o.LayoutChatReactionPopupBinding
import o.ChatToolbarBindingImpl as LayoutChatToolbarHeaderBinding
import o.LayoutChatUrlPreviewForInputBinding
import o.LayoutChatWindowBindingImpl as LayoutChatWindowBinding
import o.ChatWindowErrorStateBinding as LayoutChatWindowErrorStateBinding
import app.LayoutDynamicContestCardShellLoaderBinding as LayoutDynamicContestCardShellLoaderBinding
import o.LayoutGifPlayerBindingImpl as LayoutGifPlayerBinding
import o.LayoutGroupJoinBindingImpl as LayoutGroupJoinBinding
import o.LayoutGroupLeaderboardBindingImpl as LayoutGroupLeaderboardBinding
import binding.UserGlRankEmptyStateBindingImpl as LayoutGroupLeaderboardEmptyStateBinding
import binding.UserGlRankCardBindingImpl as LayoutGroupLeaderboardRowBinding
import binding.UserGlRankBandBindingImpl as LayoutGroupLeaderboardSingleRowBinding
import binding.UserGlRankViewAllBindingImpl as LayoutGroupLeaderboardViewAllBinding
import o.PaginationBinding as LayoutPaginationBindingViewBinding
import o.LayoutReactionViewAllBottomsheetBinding
import o.LayoutReplyParentMessageOtherMessageViewBindingImpl as LayoutReplyParentMessageOtherMessageViewBinding
import o.LayoutReplyParentMessageSelfMessageViewBinding
import o.LayoutReplyToInputParentMessageBinding
import o.ShimmerBindingImpl as LayoutShimmerAmountSelectionBinding
import o.LayoutShimmerPaymentContestTimerBinding
import o.LayoutSingleChoiceChipBinding
import o.LayoutStatusBinding
import o.LayoutUrlPreviewChatMessageSelfBinding as LayoutUrlPreviewChatMessageOtherBinding
import o.LayoutUrlPreviewChatMessageSelfBinding
import o.LayoutWatchLiveErrorViewBinding
import o.LoginselectionDeviceidFragmentLayoutBinding
import o.Discouraged as OfferCardBinding
import o.PagerAnimationLayoutBinding
import o.PendingRequestCarousalBindingImpl
import o.LayoutToolbarFullScreenImageBinding as ToolbarFullScreenImageBinding
import o.FloatRange as ToolbarGroupChatBinding
import o.PopupMenuBinding as ViewPopupMenuBottomSheetBinding

/**
 * Keeps no per-instance state: every lookup goes through the shared holder objects below, so any
 * number of instances answer identically. Adding a layout means touching three places that must
 * agree: a tag entry in LayoutTagIds, a layout-id-to-local-id entry in INTERNAL_LAYOUT_ID_LOOKUP,
 * and a case in the createBindingGroup method chosen by (localId - 1) / 50. If the local id has no
 * case, getDataBinder returns null for that layout. If the tag string differs between table and
 * case, the case throws even though getLayoutId resolved the tag.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Reverse table for getLayoutId. It maps a root tag of the form "layout/<name>_0" to that
     * layout's resource id. It is a Kotlin object, so the map is built on first access to
     * LayoutTagIds and then reused for every call. Keys are compared as whole strings, so case,
     * prefix and suffix must match exactly.
     */
    private object LayoutTagIds {
        /**
         * The initial capacity of 114 is only a sizing hint for HashMap. The map grows as needed,
         * so the 115 puts below all succeed. A repeated key would silently replace the earlier
         * value rather than fail.
         */
        val layoutIdsByTag: HashMap<String, Int> = HashMap(114)
        init {
            // The first entry uses the R.layout constant and the last uses another, while the
            // others use the numeric id directly. Either form works only if the value equals the
            // key that INTERNAL_LAYOUT_ID_LOOKUP uses for the same layout; here the same constant
            // reappears there with local id 1.
            layoutIdsByTag.put("layout/adapter_bottom_sheet_create_group_0", R.layout.adapter_bottom_sheet_create_group)
            // Each literal layout id below must appear unchanged as a key in
            // INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag resolves to an id that getDataBinder
            // treats as unknown and answers with null. For example, this id maps there to local id
            // 2, which lands in createBindingGroup1 case 2.
            layoutIdsByTag.put("layout/adapter_chat_admin_automatic_contest_0", 2131558453)
            layoutIdsByTag.put("layout/adapter_chat_admin_message_negative_0", 2131558454)
            layoutIdsByTag.put("layout/adapter_chat_admin_message_neutral_0", 2131558455)
            layoutIdsByTag.put("layout/adapter_chat_admin_message_positive_0", 2131558456)
            layoutIdsByTag.put("layout/adapter_chat_admin_message_template_0", 2131558457)
            layoutIdsByTag.put("layout/adapter_chat_bubble_reaction_item_0", 2131558458)
            layoutIdsByTag.put("layout/adapter_chat_date_header_0", 2131558459)
            layoutIdsByTag.put("layout/adapter_chat_empty_state_0", 2131558460)
            layoutIdsByTag.put("layout/adapter_chat_list_banner_0", 2131558461)
            layoutIdsByTag.put("layout/adapter_chat_list_empty_state_0", 2131558462)
            layoutIdsByTag.put("layout/adapter_chat_list_item_0", 2131558463)
            layoutIdsByTag.put("layout/adapter_chat_list_suggested_people_0", 2131558464)
            layoutIdsByTag.put("layout/adapter_chat_list_suggested_people_with_reason_0", 2131558465)
            layoutIdsByTag.put("layout/adapter_chat_list_suggested_people_without_reason_0", 2131558466)
            layoutIdsByTag.put("layout/adapter_chat_message_other_0", 2131558467)
            layoutIdsByTag.put("layout/adapter_chat_message_other_gif_media_message_0", 2131558468)
            layoutIdsByTag.put("layout/adapter_chat_message_other_sticker_media_message_0", 2131558469)
            layoutIdsByTag.put("layout/adapter_chat_message_other_with_image_0", 2131558470)
            layoutIdsByTag.put("layout/adapter_chat_message_other_with_reply_message_0", 2131558471)
            layoutIdsByTag.put("layout/adapter_chat_message_other_with_url_preview_0", 2131558472)
            layoutIdsByTag.put("layout/adapter_chat_message_self_0", 2131558473)
            layoutIdsByTag.put("layout/adapter_chat_message_self_gif_media_message_0", 2131558474)
            layoutIdsByTag.put("layout/adapter_chat_message_self_sticker_media_message_0", 2131558475)
            layoutIdsByTag.put("layout/adapter_chat_message_self_with_image_0", 2131558476)
            layoutIdsByTag.put("layout/adapter_chat_message_self_with_reply_message_0", 2131558477)
            layoutIdsByTag.put("layout/adapter_chat_message_self_with_url_preview_0", 2131558478)
            layoutIdsByTag.put("layout/adapter_chat_other_dynamic_contest_card_0", 2131558479)
            layoutIdsByTag.put("layout/adapter_chat_other_dynamic_team_card_0", 2131558480)
            layoutIdsByTag.put("layout/adapter_chat_reaction_user_item_0", 2131558481)
            layoutIdsByTag.put("layout/adapter_chat_self_dynamic_contest_card_0", 2131558482)
            layoutIdsByTag.put("layout/adapter_chat_self_dynamic_team_card_0", 2131558483)
            layoutIdsByTag.put("layout/adapter_chat_unsupported_message_0", 2131558484)
            layoutIdsByTag.put("layout/adapter_group_member_extra_count_0", 2131558485)
            layoutIdsByTag.put("layout/adapter_group_playing_with_chat_category_0", 2131558486)
            layoutIdsByTag.put("layout/adapter_group_preview_member_list_0", 2131558487)
            layoutIdsByTag.put("layout/adapter_item_option_menu_bottom_sheet_0", 2131558488)
            layoutIdsByTag.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", 2131558489)
            layoutIdsByTag.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", 2131558490)
            layoutIdsByTag.put("layout/adapter_pending_request_carousal_0", 2131558491)
            layoutIdsByTag.put("layout/adapter_pending_request_carousal_item_0", 2131558492)
            layoutIdsByTag.put("layout/adapter_recommended_profile_0", 2131558493)
            layoutIdsByTag.put("layout/adapter_recommended_profile_with_reason_0", 2131558494)
            layoutIdsByTag.put("layout/adapter_shell_layout_contact_selection_0", 2131558495)
            layoutIdsByTag.put("layout/adapter_shell_layout_contact_sync_0", 2131558496)
            // The layout ids are not consecutive: this one is two above the previous entry.
            // Nothing in the class derives an id by arithmetic. Every step is an explicit table
            // lookup, so gaps of any size are fine.
            layoutIdsByTag.put("layout/adapter_shimmer_saved_cards_0", 2131558498)
            layoutIdsByTag.put("layout/bottom_sheet_chat_list_empty_state_0", 2131558504)
            layoutIdsByTag.put("layout/bottom_sheet_exit_block_user_0", 2131558505)
            layoutIdsByTag.put("layout/bottomsheet_block_user_0", 2131558506)
            layoutIdsByTag.put("layout/bottomsheet_chat_gif_0", 2131558507)
            layoutIdsByTag.put("layout/bottomsheet_mobile_verify_0", 2131558508)
            layoutIdsByTag.put("layout/bottomsheet_title_image_cta_0", 2131558509)
            layoutIdsByTag.put("layout/bottomsheet_unblock_user_0", 2131558510)
            layoutIdsByTag.put("layout/brightcove_landscape_custom_media_controller_0", 2131558511)
            layoutIdsByTag.put("layout/component_chat_list_recommended_friends_0", 2131558521)
            layoutIdsByTag.put("layout/component_chat_player_preview_0", 2131558522)
            layoutIdsByTag.put("layout/component_chat_request_carousal_0", 2131558523)
            layoutIdsByTag.put("layout/component_follow_button_0", 2131558525)
            layoutIdsByTag.put("layout/component_pending_request_bar_0", 2131558526)
            layoutIdsByTag.put("layout/component_pending_request_icon_0", 2131558527)
            layoutIdsByTag.put("layout/component_recommended_profile_0", 2131558528)
            layoutIdsByTag.put("layout/date_header_component_0", 2131558541)
            layoutIdsByTag.put("layout/dialog_alert_bottom_sheet_0", 2131558559)
            layoutIdsByTag.put("layout/fragment_chat_list_0", 2131558590)
            layoutIdsByTag.put("layout/fragment_chat_reaction_user_listing_0", 2131558591)
            layoutIdsByTag.put("layout/fragment_edit_chat_image_0", 2131558597)
            layoutIdsByTag.put("layout/fragment_full_screen_image_0", 2131558598)
            layoutIdsByTag.put("layout/fragment_group_chat_window_0", 2131558599)
            layoutIdsByTag.put("layout/fragment_one_to_one_chat_window_0", 2131558602)
            layoutIdsByTag.put("layout/fragment_pdf_viewer_0", 2131558604)
            // A larger gap in layout ids, from the previous entry to this one, changes nothing in
            // the local numbering. This layout still gets local id 71, one after the previous
            // layout's 70.
            layoutIdsByTag.put("layout/item_row_player_info_top_0", 2131558765)
            layoutIdsByTag.put("layout/layout_chat_contest_invite_empty_state_0", 2131558768)
            layoutIdsByTag.put("layout/layout_chat_contest_invite_list_error_state_0", 2131558769)
            layoutIdsByTag.put("layout/layout_chat_dynamic_contest_card_0", 2131558770)
            layoutIdsByTag.put("layout/layout_chat_dynamic_team_card_0", 2131558771)
            layoutIdsByTag.put("layout/layout_chat_exit_and_block_user_0", 2131558772)
            layoutIdsByTag.put("layout/layout_chat_input_bar_0", 2131558774)
            layoutIdsByTag.put("layout/layout_chat_list_contact_sync_band_0", 2131558775)
            layoutIdsByTag.put("layout/layout_chat_list_item_gl_band_0", 2131558776)
            layoutIdsByTag.put("layout/layout_chat_list_item_h2h_band_0", 2131558777)
            layoutIdsByTag.put("layout/layout_chat_list_shimmer_0", 2131558778)
            layoutIdsByTag.put("layout/layout_chat_message_reactions_0", 2131558779)
            layoutIdsByTag.put("layout/layout_chat_no_input_bar_0", 2131558780)
            layoutIdsByTag.put("layout/layout_chat_reaction_popup_0", 2131558781)
            layoutIdsByTag.put("layout/layout_chat_toolbar_header_0", 2131558782)
            layoutIdsByTag.put("layout/layout_chat_url_preview_for_input_0", 2131558783)
            layoutIdsByTag.put("layout/layout_chat_window_0", 2131558784)
            layoutIdsByTag.put("layout/layout_chat_window_error_state_0", 2131558785)
            layoutIdsByTag.put("layout/layout_dynamic_contest_card_shell_loader_0", 2131558791)
            layoutIdsByTag.put("layout/layout_gif_player_0", 2131558796)
            layoutIdsByTag.put("layout/layout_group_join_0", 2131558797)
            layoutIdsByTag.put("layout/layout_group_leaderboard_0", 2131558798)
            layoutIdsByTag.put("layout/layout_group_leaderboard_empty_state_0", 2131558799)
            layoutIdsByTag.put("layout/layout_group_leaderboard_row_0", 2131558800)
            layoutIdsByTag.put("layout/layout_group_leaderboard_single_row_0", 2131558801)
            layoutIdsByTag.put("layout/layout_group_leaderboard_view_all_0", 2131558802)
            layoutIdsByTag.put("layout/layout_pagination_binding_view_0", 2131558809)
            layoutIdsByTag.put("layout/layout_reaction_view_all_bottomsheet_0", 2131558811)
            layoutIdsByTag.put("layout/layout_reply_parent_message_other_message_view_0", 2131558812)
            layoutIdsByTag.put("layout/layout_reply_parent_message_self_message_view_0", 2131558813)
            layoutIdsByTag.put("layout/layout_reply_to_input_parent_message_0", 2131558814)
            layoutIdsByTag.put("layout/layout_shimmer_amount_selection_0", 2131558816)
            layoutIdsByTag.put("layout/layout_shimmer_payment_contest_timer_0", 2131558818)
            layoutIdsByTag.put("layout/layout_single_choice_chip_0", 2131558819)
            layoutIdsByTag.put("layout/layout_status_0", 2131558820)
            layoutIdsByTag.put("layout/layout_url_preview_chat_message_other_0", 2131558826)
            layoutIdsByTag.put("layout/layout_url_preview_chat_message_self_0", 2131558827)
            layoutIdsByTag.put("layout/layout_watch_live_error_view_0", 2131558828)
            layoutIdsByTag.put("layout/loginselection_deviceid_fragment_layout_0", 2131558829)
            layoutIdsByTag.put("layout/offer_card_0", 2131558903)
            layoutIdsByTag.put("layout/pager_animation_layout_0", 2131558905)
            layoutIdsByTag.put("layout/toolbar_full_screen_image_0", 2131559000)
            layoutIdsByTag.put("layout/toolbar_group_chat_0", 2131559001)
            layoutIdsByTag.put("layout/view_popup_menu_bottom_sheet_0", 2131559016)
            // The last registered layout. Its local id, 115, is the highest in
            // INTERNAL_LAYOUT_ID_LOOKUP. It sends the tag "layout/group_join_bottom_sheet_0" to
            // createBindingGroup3, because (115 - 1) / 50 = 2.
            layoutIdsByTag.put("layout/group_join_bottom_sheet_0", R.layout.group_join_bottom_sheet)
        }
    }

    /**
     * The companion object holds the forward table that getDataBinder reads on every call. Unlike
     * the nested objects, it is initialized together with the enclosing class, so the table is
     * ready before the first getDataBinder call.
     */
    private companion object {
        /**
         * Maps a layout resource id to a dense local id from 1 to 115. SparseIntArray.get returns
         * 0 for an absent key, and no layout here is given 0. That lets both getDataBinder
         * overloads use "greater than zero" as the test for "layout registered with this mapper".
         * Local ids must stay unique and positive for that test and the grouping to hold.
         */
        private val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(114).apply {
            // Local ids are handed out in table order starting at 1. They are what the
            // createBindingGroup cases switch on, so renumbering an entry here needs the matching
            // case to move too.
            put(R.layout.adapter_bottom_sheet_create_group, 1)
            put(2131558453, 2)
            put(2131558454, 3)
            put(2131558455, 4)
            put(2131558456, 5)
            put(2131558457, 6)
            put(2131558458, 7)
            put(2131558459, 8)
            put(2131558460, 9)
            put(2131558461, 10)
            put(2131558462, 11)
            put(2131558463, 12)
            put(2131558464, 13)
            put(2131558465, 14)
            put(2131558466, 15)
            put(2131558467, 16)
            put(2131558468, 17)
            put(2131558469, 18)
            put(2131558470, 19)
            put(2131558471, 20)
            put(2131558472, 21)
            put(2131558473, 22)
            put(2131558474, 23)
            put(2131558475, 24)
            put(2131558476, 25)
            put(2131558477, 26)
            put(2131558478, 27)
            put(2131558479, 28)
            put(2131558480, 29)
            put(2131558481, 30)
            put(2131558482, 31)
            put(2131558483, 32)
            put(2131558484, 33)
            put(2131558485, 34)
            put(2131558486, 35)
            put(2131558487, 36)
            put(2131558488, 37)
            put(2131558489, 38)
            put(2131558490, 39)
            put(2131558491, 40)
            put(2131558492, 41)
            put(2131558493, 42)
            put(2131558494, 43)
            put(2131558495, 44)
            put(2131558496, 45)
            // This layout id is two above the previous key, yet the local id is 46, exactly one
            // after 45. The local numbering stays contiguous regardless of gaps in resource ids.
            // That contiguity is what lets each group method cover a plain range of cases.
            put(2131558498, 46)
            put(2131558504, 47)
            put(2131558505, 48)
            put(2131558506, 49)
            put(2131558507, 50)
            put(2131558508, 51)
            put(2131558509, 52)
            put(2131558510, 53)
            put(2131558511, 54)
            // The layout id jumps by ten from the previous key while the local id only goes from
            // 54 to 55. SparseIntArray stores the keys sorted and finds them by binary search, so
            // sparse keys cost nothing extra.
            put(2131558521, 55)
            put(2131558522, 56)
            put(2131558523, 57)
            put(2131558525, 58)
            put(2131558526, 59)
            put(2131558527, 60)
            put(2131558528, 61)
            put(2131558541, 62)
            put(2131558559, 63)
            put(2131558590, 64)
            put(2131558591, 65)
            put(2131558597, 66)
            put(2131558598, 67)
            put(2131558599, 68)
            put(2131558602, 69)
            put(2131558604, 70)
            put(2131558765, 71)
            put(2131558768, 72)
            put(2131558769, 73)
            put(2131558770, 74)
            put(2131558771, 75)
            put(2131558772, 76)
            put(2131558774, 77)
            put(2131558775, 78)
            put(2131558776, 79)
            put(2131558777, 80)
            put(2131558778, 81)
            put(2131558779, 82)
            put(2131558780, 83)
            put(2131558781, 84)
            put(2131558782, 85)
            put(2131558783, 86)
            put(2131558784, 87)
            put(2131558785, 88)
            put(2131558791, 89)
            put(2131558796, 90)
            put(2131558797, 91)
            put(2131558798, 92)
            put(2131558799, 93)
            put(2131558800, 94)
            put(2131558801, 95)
            // Local id 96 stays in the second group: (96 - 1) / 50 = 1, so getDataBinder calls
            // createBindingGroup2 for it.
            put(2131558802, 96)
            put(2131558809, 97)
            put(2131558811, 98)
            put(2131558812, 99)
            put(2131558813, 100)
            // Local id 101 is the first value in the third group, since (101 - 1) / 50 = 2. Local
            // id 100 on the line above still gives (100 - 1) / 50 = 1 and stays in
            // createBindingGroup2.
            put(2131558814, 101)
            put(2131558816, 102)
            put(2131558818, 103)
            put(2131558819, 104)
            put(2131558820, 105)
            put(2131558826, 106)
            put(2131558827, 107)
            put(2131558828, 108)
            put(2131558829, 109)
            put(2131558903, 110)
            put(2131558905, 111)
            put(2131559000, 112)
            put(2131559001, 113)
            put(2131559016, 114)
            // Final entry, local id 115. A layout added after it would take 116, which still falls
            // in group 2 and so in createBindingGroup3. It needs a new case there, or
            // getDataBinder returns null for it.
            put(R.layout.group_join_bottom_sheet, 115)
        }
    }

    /**
     * Holds the names of the binding variable ids, indexed 0 to 93, for convertBrIdToString. Like
     * LayoutTagIds, it is built on first access and then only read.
     */
    private object BrIdNames {
        /**
         * The capacity of 94 matches the 94 puts, indices 0 through 93. Any index outside that
         * range, including negatives, is absent, and SparseArray.get returns null for it.
         */
        val names: SparseArray<String> = SparseArray<String>(94).apply {
            // Index 0 is named "_all" and is a real entry. A lookup of 0 therefore returns that
            // string, not null.
            put(0, "_all")
            put(1, "adminMessage")
            put(2, "background")
            put(3, "bgTintColor")
            put(4, "blockUserVm")
            put(5, "chatListVM")
            put(6, "chatMessageVM")
            put(7, "chatToolbarVM")
            put(8, "chatWindowVM")
            put(9, "contactSyncBandVisibility")
            put(10, "coverImage")
            put(11, "data")
            put(12, "dateHeader")
            put(13, "deepLink")
            put(14, "dynamicContestCard")
            put(15, "emptyStateVM")
            put(16, "errorMessage")
            put(17, "exitOrContinueGroupVM")
            put(18, "alneRenComponentVisibility")
            put(19, "fileExits")
            put(20, "fileSendingEnabled")
            put(21, "gifBottomSheetVM")
            put(22, "gifPlayerView")
            put(23, "glRankVm")
            put(24, "groupChatVM")
            put(25, "groupJoin")
            put(26, "groupLeaderboardVm")
            put(27, "groupMemberCount")
            put(28, "groupName")
            put(29, "h2hBandVM")
            put(30, "handler")
            put(31, "imagePath")
            put(32, "imageUrl")
            put(33, "inputbarVM")
            put(34, "isLoading")
            put(35, "isOpponentWinning")
            put(36, "isSelf")
            put(37, "isSelfWinning")
            put(38, "isToBeShown")
            put(39, "item1")
            put(40, "item2")
            put(41, "itemVm")
            put(42, "lastMessageSenderName")
            put(43, "lastMessageText")
            put(44, "lastMessageTime")
            put(45, "linkDisplayName")
            put(46, "loading")
            put(47, "messageDrawable")
            put(48, "messageHighLightNeeded")
            put(49, "model")
            put(50, "model_new")
            put(51, "muted")
            put(52, "numberOfParticipants")
            put(53, "obj")
            put(54, "offer")
            put(55, "offerData")
            put(56, "onClick")
            put(57, "onCloseClickListener")
            put(58, "onReloadClick")
            put(59, "onRetryClickListener")
            put(60, "oneToOneChatVM")
            put(61, "opponentScoreFontColor")
            put(62, "pagerAnimationVM")
            put(63, "pdfViewerVM")
            put(64, "position")
            put(65, "progressVisibilty")
            put(66, "reactionData")
            put(67, "replyToMessageVM")
            put(68, "selected")
            put(69, "selfScoreFontColor")
            put(70, "shareImageUrl")
            put(71, "shimmerViewVisibility")
            put(72, "shimmerVisibility")
            put(73, "showProfilePic")
            put(74, "showTitle")
            put(75, "showTypingIndicator")
            put(76, "showUnreadCount")
            put(77, "showUserTeamName")
            put(78, "status")
            put(79, "statusTextColor")
            put(80, "subTitle")
            put(81, "teamShareVm")
            put(82, "text")
            put(83, "title")
            put(84, "typedMessage")
            put(85, "typedText")
            put(86, "typingIndicatorText")
            put(87, "unblockUserVm")
            put(88, "unreadCountString")
            put(89, "unsupportedMessage")
            put(90, "urlPreviewVM")
            put(91, "user")
            put(92, "vm")
            // The highest registered index. convertBrIdToString(93) returns this name, and
            // convertBrIdToString(94) returns null.
            put(93, "widthOfView")
        }
    }

    /**
     * Builds the binding for a single root view. It first turns the layout id into a local id,
     * then checks that the view has a tag, then passes the local id and tag to the group method
     * for its range of 50. It returns null only for layouts missing from
     * INTERNAL_LAYOUT_ID_LOOKUP. For a registered layout it either returns a binding or throws,
     * because each group method covers every local id the table can give it.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An unregistered layout id, or the 0 that getLayoutId returns for an unknown tag, comes
        // back as 0 from SparseIntArray.get. For example, getLayoutId of an unknown tag gives 0,
        // the lookup of 0 gives 0, and the method returns null.
        var localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // The positive check is the only guard on the local id. It works because local ids start
        // at 1, so 0 always means "not this mapper's layout".
        if (localizedLayoutId > 0) {
            // The tag is read only for registered layouts. An unregistered layout returns null
            // even when its view has no tag.
            val tag: Any? = view.getTag()
            if (tag == null) {
                // A registered layout whose root view has no tag fails here with RuntimeException,
                // before any case runs. That is a different exception type from the
                // IllegalArgumentException thrown for a tag that is present but wrong.
                throw RuntimeException("view must have a tag")
            }
            // Bindings are created in groups of 50 local ids per method
            when ((localizedLayoutId - 1) / 50) {
                // Group 0 covers local ids 1 to 50. For example, local id 1 gives (1 - 1) / 50 =
                // 0, and local id 50 gives 49 / 50 = 0 under integer division.
                0 -> {
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag)
                }
                // Group 1 covers local ids 51 to 100. For example, 51 gives 50 / 50 = 1, and 100
                // gives 99 / 50 = 1.
                1 -> {
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag)
                }
                // Group 2 covers local ids 101 to 150, though the table currently stops at 115,
                // which gives 114 / 50 = 2. Since every local id in the table is between 1 and
                // 115, no other group index can occur. The when statement therefore has no further
                // branches.
                2 -> {
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag)
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every registered
        // layout returns or throws inside the when statement.
        return null
    }

    /**
     * Handles local ids 1 to 50. The id parameter is the local id from INTERNAL_LAYOUT_ID_LOOKUP,
     * not a resource id. The tag is the root view's tag, already checked to be non-null. Every
     * case has the same shape: build the binding with the component and view if the tag matches,
     * otherwise throw naming the layout and the received tag.
     */
    private fun createBindingGroup1(bindingComponent: DataBindingComponent?, view: View, id: Int, tag: Any): ViewDataBinding? {
        // The when statement has one branch for every id from 1 to 50. So for any id getDataBinder
        // can send here, exactly one branch runs.
        when (id) {
            // Local id 1 comes from the R.layout.adapter_bottom_sheet_create_group entry in
            // INTERNAL_LAYOUT_ID_LOOKUP. LayoutTagIds maps this case's tag to that same constant.
            1 -> {
                // The string literal is the receiver, so equals compares the literal with whatever
                // object the tag is. It is true only when the tag is a String with exactly these
                // characters. A non-String tag, or a tag with a different numeric suffix such as
                // "_1", fails and falls to the throw.
                if ("layout/adapter_bottom_sheet_create_group_0".equals(tag)) {
                    return AdapterBottomSheetCreateGroupBinding(bindingComponent, view)
                }
                // The message joins the layout name with the tag's string form, so a wrong tag
                // such as "layout/other_0" is reported verbatim. Nothing is caught here; the
                // exception propagates out of getDataBinder to its caller.
                throw IllegalArgumentException("The tag for adapter_bottom_sheet_create_group is invalid. Received: " + tag)
            }
            2 -> {
                if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
                    return AdapterChatAdminAutomaticContestBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag)
            }
            // Cases 3, 4 and 5 construct the same imported class under three aliases. Changing
            // that import's target therefore changes the binding type for all three layouts at
            // once.
            3 -> {
                if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
                    return AdapterChatAdminMessageNegativeBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag)
            }
            4 -> {
                if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
                    return AdapterChatAdminMessageNeutralBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag)
            }
            5 -> {
                if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
                    return AdapterChatAdminMessagePositiveBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag)
            }
            6 -> {
                if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
                    return AdapterChatAdminMessageTemplateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag)
            }
            7 -> {
                if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
                    return AdapterChatBubbleReactionItemBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag)
            }
            8 -> {
                if ("layout/adapter_chat_date_header_0".equals(tag)) {
                    return AdapterChatDateHeaderBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag)
            }
            9 -> {
                if ("layout/adapter_chat_empty_state_0".equals(tag)) {
                    return AdapterChatEmptyStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag)
            }
            10 -> {
                if ("layout/adapter_chat_list_banner_0".equals(tag)) {
                    return AdapterChatListBannerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag)
            }
            11 -> {
                if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
                    return AdapterChatListEmptyStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag)
            }
            // Worked case: a root view tagged "layout/adapter_chat_list_item_0" whose layout id
            // resolves to local id 12 gets this binding. The same layout with any other tag
            // throws, even though getDataBinder accepted the layout.
            12 -> {
                if ("layout/adapter_chat_list_item_0".equals(tag)) {
                    return AdapterChatListItemBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag)
            }
            13 -> {
                if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
                    return AdapterChatListSuggestedPeopleBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag)
            }
            // Cases 14 and 15 construct the same imported class under two aliases. So the "with
            // reason" and "without reason" layouts produce bindings of one type.
            14 -> {
                if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
                    return AdapterChatListSuggestedPeopleWithReasonBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag)
            }
            15 -> {
                if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
                    return AdapterChatListSuggestedPeopleWithoutReasonBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag)
            }
            16 -> {
                if ("layout/adapter_chat_message_other_0".equals(tag)) {
                    return AdapterChatMessageOtherBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag)
            }
            17 -> {
                if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
                    return AdapterChatMessageOtherGifMediaMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag)
            }
            18 -> {
                if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
                    return AdapterChatMessageOtherStickerMediaMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag)
            }
            19 -> {
                if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
                    return AdapterChatMessageOtherWithImageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag)
            }
            20 -> {
                if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
                    return AdapterChatMessageOtherWithReplyMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag)
            }
            21 -> {
                if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
                    return AdapterChatMessageOtherWithUrlPreviewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag)
            }
            22 -> {
                if ("layout/adapter_chat_message_self_0".equals(tag)) {
                    return AdapterChatMessageSelfBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag)
            }
            23 -> {
                if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
                    return AdapterChatMessageSelfGifMediaMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag)
            }
            24 -> {
                if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
                    return AdapterChatMessageSelfStickerMediaMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag)
            }
            25 -> {
                if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
                    return AdapterChatMessageSelfWithImageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag)
            }
            26 -> {
                if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
                    return AdapterChatMessageSelfWithReplyMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag)
            }
            27 -> {
                if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
                    return AdapterChatMessageSelfWithUrlPreviewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag)
            }
            28 -> {
                if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
                    return AdapterChatOtherDynamicContestCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag)
            }
            29 -> {
                if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
                    return AdapterChatOtherDynamicTeamCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag)
            }
            30 -> {
                if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
                    return AdapterChatReactionUserItemBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag)
            }
            31 -> {
                if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
                    return AdapterChatSelfDynamicContestCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag)
            }
            32 -> {
                if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
                    return AdapterChatSelfDynamicTeamCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag)
            }
            33 -> {
                if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
                    return AdapterChatUnsupportedMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag)
            }
            34 -> {
                if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
                    return AdapterGroupMemberExtraCountBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag)
            }
            35 -> {
                if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
                    return AdapterGroupPlayingWithChatCategoryBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag)
            }
            36 -> {
                if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
                    return AdapterGroupPreviewMemberListBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag)
            }
            37 -> {
                if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
                    return AdapterItemOptionMenuBottomSheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag)
            }
            38 -> {
                if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
                    return AdapterItemOptionMenuBottomSheetV2Binding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag)
            }
            39 -> {
                if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
                    return AdapterItemOptionMenuBottomSheetWithnewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag)
            }
            40 -> {
                if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
                    return PendingRequestCarousalBindingImpl(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag)
            }
            41 -> {
                if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
                    return AdapterPendingRequestCarousalItemBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag)
            }
            42 -> {
                if ("layout/adapter_recommended_profile_0".equals(tag)) {
                    return AdapterRecommendedProfileBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag)
            }
            43 -> {
                if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
                    return AdapterRecommendedProfileWithReasonBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag)
            }
            44 -> {
                if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
                    return AdapterShellLayoutContactSelectionBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag)
            }
            45 -> {
                if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
                    return AdapterShellLayoutContactSyncBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag)
            }
            46 -> {
                if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
                    return AdapterShimmerSavedCardsBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag)
            }
            47 -> {
                if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
                    return BottomSheetChatListEmptyStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag)
            }
            48 -> {
                if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
                    return BottomSheetExitBlockUserBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag)
            }
            49 -> {
                if ("layout/bottomsheet_block_user_0".equals(tag)) {
                    return GifSearchBarBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag)
            }
            // Local id 50 is the last one this method can receive, because (51 - 1) / 50 is 1 and
            // goes to createBindingGroup2.
            50 -> {
                if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
                    return GifBottomSheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag)
            }
        }
        // getDataBinder sends only ids 1 to 50 here, and each has a branch that returns or throws.
        // This fallback null is therefore reached only if the method is called some other way.
        return null
    }

    /**
     * Handles local ids 51 to 100, with the same tag-check-then-construct pattern as
     * createBindingGroup1. Its when statement has a branch for each of those 50 ids.
     */
    private fun createBindingGroup2(bindingComponent: DataBindingComponent?, view: View, id: Int, tag: Any): ViewDataBinding? {
        when (id) {
            // Local id 51 is the first id of this group: (51 - 1) / 50 = 1.
            51 -> {
                if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
                    return BottomsheetMobileVerifyBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag)
            }
            52 -> {
                if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
                    return BottomsheetTitleImageCtaBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag)
            }
            53 -> {
                if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
                    return BottomsheetUnblockUserBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag)
            }
            54 -> {
                if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
                    return BrightcoveLandscapeCustomMediaControllerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag)
            }
            55 -> {
                if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
                    return ChatListBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag)
            }
            56 -> {
                if ("layout/component_chat_player_preview_0".equals(tag)) {
                    return ComponentChatPlayerPreviewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag)
            }
            57 -> {
                if ("layout/component_chat_request_carousal_0".equals(tag)) {
                    return ComponentChatRequestCarousalBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag)
            }
            58 -> {
                if ("layout/component_follow_button_0".equals(tag)) {
                    return ComponentFollowButtonBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag)
            }
            59 -> {
                if ("layout/component_pending_request_bar_0".equals(tag)) {
                    return ComponentPendingRequestBarBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag)
            }
            60 -> {
                if ("layout/component_pending_request_icon_0".equals(tag)) {
                    return ComponentPendingRequestIconBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag)
            }
            61 -> {
                if ("layout/component_recommended_profile_0".equals(tag)) {
                    return ComponentRecommendedProfileBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag)
            }
            // This alias resolves to the same imported class as the one built in
            // createBindingGroup1 case 8. Both the date header component and the adapter date
            // header layouts yield bindings of that type.
            62 -> {
                if ("layout/date_header_component_0".equals(tag)) {
                    return DateHeaderComponentBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag)
            }
            63 -> {
                if ("layout/dialog_alert_bottom_sheet_0".equals(tag)) {
                    return DialogAlertBottomSheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for dialog_alert_bottom_sheet is invalid. Received: " + tag)
            }
            64 -> {
                if ("layout/fragment_chat_list_0".equals(tag)) {
                    return FragmentChatListBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag)
            }
            65 -> {
                if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
                    return FragmentChatReactionUserListingBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag)
            }
            66 -> {
                if ("layout/fragment_edit_chat_image_0".equals(tag)) {
                    return FragmentEditChatImageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag)
            }
            67 -> {
                if ("layout/fragment_full_screen_image_0".equals(tag)) {
                    return FragmentFullScreenImageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag)
            }
            68 -> {
                if ("layout/fragment_group_chat_window_0".equals(tag)) {
                    return FragmentGroupChatWindowBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag)
            }
            69 -> {
                if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
                    return FragmentOneToOneChatWindowBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag)
            }
            70 -> {
                if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                    return FragmentPdfViewerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag)
            }
            71 -> {
                if ("layout/item_row_player_info_top_0".equals(tag)) {
                    return ItemRowPlayerInfoTopBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag)
            }
            72 -> {
                if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
                    return LayoutChatContestInviteEmptyStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag)
            }
            73 -> {
                if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
                    return LayoutChatContestInviteListErrorStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag)
            }
            74 -> {
                if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
                    return LayoutChatDynamicContestCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag)
            }
            75 -> {
                if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
                    return LayoutChatDynamicTeamCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag)
            }
            76 -> {
                if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
                    return LayoutChatExitAndBlockUserBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag)
            }
            77 -> {
                if ("layout/layout_chat_input_bar_0".equals(tag)) {
                    return LayoutChatInputBarBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag)
            }
            78 -> {
                if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
                    return LayoutChatListContactSyncBandBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag)
            }
            79 -> {
                if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
                    return LayoutChatListItemGlBandBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag)
            }
            80 -> {
                if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
                    return LayoutChatListItemH2hBandBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag)
            }
            81 -> {
                if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
                    return LayoutChatListShimmerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag)
            }
            82 -> {
                if ("layout/layout_chat_message_reactions_0".equals(tag)) {
                    return LayoutChatMessageReactionsBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag)
            }
            83 -> {
                if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
                    return LayoutChatNoInputBarBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag)
            }
            84 -> {
                if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
                    return LayoutChatReactionPopupBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag)
            }
            85 -> {
                if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
                    return LayoutChatToolbarHeaderBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag)
            }
            86 -> {
                if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
                    return LayoutChatUrlPreviewForInputBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag)
            }
            87 -> {
                if ("layout/layout_chat_window_0".equals(tag)) {
                    return LayoutChatWindowBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag)
            }
            88 -> {
                if ("layout/layout_chat_window_error_state_0".equals(tag)) {
                    return LayoutChatWindowErrorStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag)
            }
            89 -> {
                if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
                    return LayoutDynamicContestCardShellLoaderBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag)
            }
            90 -> {
                if ("layout/layout_gif_player_0".equals(tag)) {
                    return LayoutGifPlayerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag)
            }
            91 -> {
                if ("layout/layout_group_join_0".equals(tag)) {
                    return LayoutGroupJoinBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag)
            }
            92 -> {
                if ("layout/layout_group_leaderboard_0".equals(tag)) {
                    return LayoutGroupLeaderboardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag)
            }
            93 -> {
                if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
                    return LayoutGroupLeaderboardEmptyStateBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag)
            }
            94 -> {
                if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
                    return LayoutGroupLeaderboardRowBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag)
            }
            95 -> {
                if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
                    return LayoutGroupLeaderboardSingleRowBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag)
            }
            96 -> {
                if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
                    return LayoutGroupLeaderboardViewAllBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag)
            }
            97 -> {
                if ("layout/layout_pagination_binding_view_0".equals(tag)) {
                    return LayoutPaginationBindingViewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag)
            }
            98 -> {
                if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
                    return LayoutReactionViewAllBottomsheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag)
            }
            99 -> {
                if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
                    return LayoutReplyParentMessageOtherMessageViewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag)
            }
            // Local id 100 is the last one this method receives, since 101 moves to
            // createBindingGroup3.
            100 -> {
                if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
                    return LayoutReplyParentMessageSelfMessageViewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag)
            }
        }
        // As in createBindingGroup1, every id that getDataBinder can route here has a branch, so
        // this null is reached only through some other call.
        return null
    }

    /**
     * Handles local ids 101 to 115. getDataBinder would also send ids 116 to 150 here, but no such
     * ids exist in INTERNAL_LAYOUT_ID_LOOKUP today.
     */
    private fun createBindingGroup3(bindingComponent: DataBindingComponent?, view: View, id: Int, tag: Any): ViewDataBinding? {
        when (id) {
            // Local id 101 is the first id of this group: (101 - 1) / 50 = 2.
            101 -> {
                if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
                    return LayoutReplyToInputParentMessageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag)
            }
            102 -> {
                if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
                    return LayoutShimmerAmountSelectionBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag)
            }
            103 -> {
                if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
                    return LayoutShimmerPaymentContestTimerBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag)
            }
            104 -> {
                if ("layout/layout_single_choice_chip_0".equals(tag)) {
                    return LayoutSingleChoiceChipBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag)
            }
            // Full trace: getLayoutId("layout/layout_status_0") returns the layout id stored in
            // LayoutTagIds. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 105. (105 - 1) / 50 = 2
            // selects this method, and the tag check here passes.
            105 -> {
                if ("layout/layout_status_0".equals(tag)) {
                    return LayoutStatusBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag)
            }
            // Cases 106 and 107 construct the same imported class under two names, one of them an
            // alias. The "other" and "self" URL preview layouts therefore produce bindings of one
            // type.
            106 -> {
                if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
                    return LayoutUrlPreviewChatMessageOtherBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag)
            }
            107 -> {
                if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
                    return LayoutUrlPreviewChatMessageSelfBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag)
            }
            108 -> {
                if ("layout/layout_watch_live_error_view_0".equals(tag)) {
                    return LayoutWatchLiveErrorViewBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag)
            }
            109 -> {
                if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
                    return LoginselectionDeviceidFragmentLayoutBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag)
            }
            110 -> {
                if ("layout/offer_card_0".equals(tag)) {
                    return OfferCardBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag)
            }
            111 -> {
                if ("layout/pager_animation_layout_0".equals(tag)) {
                    return PagerAnimationLayoutBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag)
            }
            112 -> {
                if ("layout/toolbar_full_screen_image_0".equals(tag)) {
                    return ToolbarFullScreenImageBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag)
            }
            113 -> {
                if ("layout/toolbar_group_chat_0".equals(tag)) {
                    return ToolbarGroupChatBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag)
            }
            114 -> {
                if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
                    return ViewPopupMenuBottomSheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag)
            }
            // Local id 115 names its class with a fully qualified package instead of an import.
            // The behaviour is the same as in the other cases: build the binding on a matching
            // tag, throw otherwise.
            115 -> {
                if ("layout/group_join_bottom_sheet_0".equals(tag)) {
                    return common.GroupJoinBottomSheetBinding(bindingComponent, view)
                }
                throw IllegalArgumentException("The tag for group_join_bottom_sheet is invalid. Received: " + tag)
            }
        }
        // With branches for 101 to 115, this null is returned only for local ids 116 to 150. The
        // table currently assigns no such ids.
        return null
    }

    /**
     * Overload for a layout with several root views. It returns null when the array is null or
     * empty, or when the layout is not registered. For a registered layout it checks the first
     * view's tag and then returns null without building a binding.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View?>?, layoutId: Int): ViewDataBinding? {
        // isNullOrEmpty smart-casts views to non-null for the rest of the method. That is why the
        // later element access needs no safe call on the array itself.
        if (views.isNullOrEmpty()) {
            return null
        }
        // Uses the same SparseIntArray lookup as the single-view overload, so an unknown layout id
        // gives 0 and skips the tag check.
        val localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is read. A null first element fails at the !! with a
            // NullPointerException before the tag check. Tags on the other views are never
            // examined.
            val tag: Any? = views.get(0)!!.getTag()
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        // Every path through this overload ends in this null or in an exception. No binding object
        // is returned from here for any layout.
        return null
    }

    /**
     * Maps a root view tag string back to its layout resource id through LayoutTagIds. The id it
     * returns is the key that getDataBinder's lookup expects. For example,
     * "layout/layout_pagination_binding_view_0" gives the id that INTERNAL_LAYOUT_ID_LOOKUP turns
     * into local id 97.
     */
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            // A null tag gives 0. getDataBinder turns 0 into a null result rather than an
            // exception.
            return 0
        }
        // The map returns null for any tag it lacks, and the elvis operator turns that into 0. An
        // unknown tag and a null tag therefore give the same result.
        val tmpVal: Int? = LayoutTagIds.layoutIdsByTag.get(tag)
        return tmpVal ?: 0
    }

    /**
     * Turns a binding variable id into its name using the BrIdNames table. Known ids from 0 to 93
     * give their stored name, so 92 gives "vm". Any other value, such as 94 or -1, gives null.
     */
    override fun convertBrIdToString(localId: Int): String? {
        // SparseArray.get without a default returns null for a missing key. The nullable return
        // type passes that null straight to the caller.
        return BrIdNames.names.get(localId)
    }

    /**
     * Returns the other mappers that are consulted alongside this one, so layouts registered in
     * those modules can be resolved too. A new list and new mapper instances are created on every
     * call. The order is the one written here, starting with the base adapters mapper.
     */
    override fun collectDependencies(): MutableList<DataBinderMapper> = mutableListOf(
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
        com.garmeza.feature.downloader.DataBinderMapperImpl(),
        me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl(),
        me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl(),
        paytm.assist.easypay.easypay.DataBinderMapperImpl())
}
