// Stand-in for the chat SDK's exception for a query asked for its next page while it is still
// loading one (the SDK's core is not in this source).
package com.sendbird.android.exception

class SendbirdQueryInProgressException @JvmOverloads constructor(message: String? = "Query in progress.") :
  SendbirdException(message, QUERY_IN_PROGRESS)
