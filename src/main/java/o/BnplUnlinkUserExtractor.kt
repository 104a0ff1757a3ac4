/*
 * Maps an Apollo mutation response to its bnplUnlinkUser field, giving null when either the data
 * or that field is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplUnlinkUserMutation

object BnplUnlinkUserExtractor :
    Function1<Response<BnplUnlinkUserMutation.Data>, BnplUnlinkUserMutation.BnplUnlinkUser?> {
    override fun invoke(it: Response<BnplUnlinkUserMutation.Data>): BnplUnlinkUserMutation.BnplUnlinkUser? {
        return it.data?.bnplUnlinkUser
    }
}
