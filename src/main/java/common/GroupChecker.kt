package common

/** Answers, in the main process, whether a chat group is the one the user has open on screen. */
class GroupChecker {
    companion object {
        fun checkGroup(groupID: String?): Boolean = groupID != null && groupID == OpenChatTracker.openChatId
    }
}
