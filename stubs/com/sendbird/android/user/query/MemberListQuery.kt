// Stand-in for Sendbird's channel member query (SDK not served); with no server it answers an error.
package com.sendbird.android.user.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member

class MemberListQuery(val params: MemberListQueryParams) {
  enum class Order {
    MEMBER_NICKNAME_ALPHABETICAL,
    OPERATOR_THEN_MEMBER_ALPHABETICAL
  }

  val hasNext: Boolean
    get() = false

  fun next(handler: (List<Member>?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }
}
