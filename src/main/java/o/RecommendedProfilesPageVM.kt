package o

/** The recommended profiles component's page is the chat list's recommended friends row. */
typealias RecommendedProfilesPageVM = ChatListViewModel
