/*
 * Passes the data of a BnplEligibilityQuery response through unchanged, so callers get null when
 * no data came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplEligibilityQuery

public object BnplEligibilityDataExtractor :
    Function1<Response<BnplEligibilityQuery.Data>, BnplEligibilityQuery.Data?> {
    override fun invoke(p1: Response<BnplEligibilityQuery.Data>): BnplEligibilityQuery.Data? {
        return p1.data
    }
}
