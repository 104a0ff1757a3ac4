package o

import com.alralin.graphql.api.BnplUnlinkUserMutation

/**
 * Narrows the response to the unlink result, yielding null if data or that field is absent.
 */
object BnplUnlinkUserExtractor :
    Function1<QueryResponse<BnplUnlinkUserMutation.Data>, BnplUnlinkUserMutation.BnplUnlinkUser?> {
    override fun invoke(it: QueryResponse<BnplUnlinkUserMutation.Data>): BnplUnlinkUserMutation.BnplUnlinkUser? {
        return it.data?.bnplUnlinkUser
    }
}
