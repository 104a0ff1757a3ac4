/*
 * Maps a GetOTPReadConfigQuery response to its data; a null result means the response came back
 * without data.
 */
package o

import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.apollographql.apollo.api.Response

public object GetOtpReadConfigDataExtractor :
    Function1<Response<GetOTPReadConfigQuery.Data>, GetOTPReadConfigQuery.Data?> {
    override fun invoke(p1: Response<GetOTPReadConfigQuery.Data>): GetOTPReadConfigQuery.Data? {
        return p1.data
    }
}
