package com.garmeza.feature.react

/**
 * The React Native screens that native code opens. A route's name is the screen name handed to
 * the React Native navigator (ReactHomeActivity.navigateTo and the flow state's "route" extra).
 */
enum class ReactRoute {
    AppUpdate,
    CentralisedHelp,
    ContactSync,
    ContestDetailPreRl,
    ContestDetailsPostRL,
    DMChatWindow,
    FindPeople,
    FullScreenImage,
    GLmultiTour,
    GROUP_LEADERBOARD_DETAIL,
    GroupChatWindow,
    GroupDetails,
    GroupProfile,
    Head2HeadBottomSheet,
    KnowMoreBottomSheet,
    MatchSelection,
    MessageRequestForm,
    MyBalance,
    MyTransactionDetail,
    NewRecommendedProfile,
    PreLogin,
    PrivateContest,
    ProposalInfo,
    ProposalJoin,
    RNWebView,
    RecommendedProfile,
    ReportAbuse,
    RequestCenter,
    ShareGroupInvite,
    TicketDetails,
    TierDetails,
    TourPicker,
    UserPicker
}
