/*
 * Unwraps the data payload of a LogoutFromAllDevicesMutation response, returning whatever data
 * holds, including null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import kotlin.jvm.internal.Lambda

object ExtractLogoutFromAllDevicesData : Lambda<LogoutFromAllDevicesMutation.Data?>(1), Function1<Any?, LogoutFromAllDevicesMutation.Data?> {

    fun invoke(it: Response<LogoutFromAllDevicesMutation.Data>): LogoutFromAllDevicesMutation.Data? {
        return it.data
    }

    /**
     * Entry point for callers holding the function as a Function1 over untyped values.
     */
    override fun invoke(argument: Any?): LogoutFromAllDevicesMutation.Data? {
        return invoke(argument as Response<LogoutFromAllDevicesMutation.Data>)
    }
}
