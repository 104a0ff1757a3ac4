// Stand-in for Sendbird's channel operator query (SDK not served); with no server it answers an error.
package com.sendbird.android.user.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

class OperatorListQuery(val limit: Int) {
  fun next(handler: (List<User>?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }
}
