// Stand-in for the chat SDK's group channel change log parameters (SDK not served): whether
// channels without messages are among the changed ones.
package com.sendbird.android.params

class GroupChannelChangeLogsParams(var includeEmpty: Boolean = true)
