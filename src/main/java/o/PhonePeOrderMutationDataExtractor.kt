package o

import com.alralin.graphql.api.PhonePeOrderMutation

public object PhonePeOrderMutationDataExtractor :
    Function1<Response<PhonePeOrderMutation.Data>, PhonePeOrderMutation.Data?> {
    override fun invoke(p1: Response<PhonePeOrderMutation.Data>): PhonePeOrderMutation.Data? {
        // Returns the response data directly; null data stays null for the caller.
        return p1.data
    }
}
