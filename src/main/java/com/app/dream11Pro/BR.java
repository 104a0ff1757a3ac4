package com.app.dream11Pro;

/**
 * The data-binding variable ids. Where a binding of the first commit checks an id in its
 * setVariable or onFieldChange, the name keeps that value (baseViewModel 6 on the chat message
 * bindings, vm 53 on the reaction item and request carousel, viewModel 29 on the head-to-head
 * band, loading 46 in the pagination row); names only passed to notifyPropertyChanged take free
 * values above those. The group join sheet's properties keep the ids its binding checks
 * (coverImage 10, errorMessage 16, groupMemberCount 27, groupName 28).
 */
public class BR {
    public static final int _all = 0;
    public static final int baseViewModel = 6;
    public static final int coverImage = 10;
    public static final int errorMessage = 16;
    public static final int groupMemberCount = 27;
    public static final int groupName = 28;
    public static final int viewModel = 29;
    public static final int loading = 46;
    public static final int vm = 53;
    public static final int bottomSheetVM = 101;
    public static final int channel = 102;
    public static final int count = 103;
    public static final int messageHighLightNeeded = 104;
    public static final int numberOfParticipants = 105;
    public static final int pageVM = 106;
    public static final int previewPlayerInfo = 107;
    public static final int shareImageUrl = 108;
    public static final int showProfilePic = 109;
    public static final int showTypingIndicator = 110;
    public static final int showUnreadCount = 111;
    public static final int showUserTeamName = 112;
    public static final int typingIndicatorText = 113;
    public static final int unreadCountString = 114;
    public static final int unsupportedViewModel = 115;
    public static final int retryClickListener = 116;
}
