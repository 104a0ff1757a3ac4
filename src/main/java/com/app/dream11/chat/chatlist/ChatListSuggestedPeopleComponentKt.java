/*
 * Data-binding adapters that copy layout attribute values onto a suggested-people component.
 * Because the first adapter is declared with requireAll false, it runs when any subset of its four
 * attributes is bound, and unbound ones arrive as null. Each null value is skipped, so the
 * component keeps its earlier setting rather than being reset. A null component is also tolerated,
 * and then nothing is set.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import o.RecommendedProfileCallback;

public final class ChatListSuggestedPeopleComponentKt {
    @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
    public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, ChatListSuggestedPeopleVM profileRecommendationData, Boolean shouldMakeNetworkCall, String source, Integer chatListSize) {
        if (source != null && chatListSuggestedPeopleComponent != null) {
            chatListSuggestedPeopleComponent.setSource(source);
        }
        // Unboxing happens only after the null check, so an unbound size cannot throw.
        if (chatListSize != null) {
            int listSize = chatListSize.intValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setChatListSize(listSize);
            }
        }
        if (shouldMakeNetworkCall != null) {
            boolean makeNetworkCall = shouldMakeNetworkCall.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setShouldMakeNetworkCall(makeNetworkCall);
            }
        }
        // The callback is copied only when both the view model and its callback exist; a view
        // model without a callback leaves the component's current callback unchanged.
        if (profileRecommendationData != null) {
            RecommendedProfileCallback callback = profileRecommendationData.getCallback();
            if (callback == null || chatListSuggestedPeopleComponent == null) {
                return;
            }
            chatListSuggestedPeopleComponent.setCallback(callback);
        }
    }

    /**
     * This single-attribute adapter runs only when findContactVisibility is bound, though a null
     * value is still ignored.
     */
    @BindingAdapter({"findContactVisibility"})
    public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, Boolean findContactVisibility) {
        if (findContactVisibility != null) {
            boolean visible = findContactVisibility.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setFindContactVisibility(visible);
            }
        }
    }
}
