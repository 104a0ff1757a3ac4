package o

import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the logout from all devices mutation result; the data stays null when the result has
 * none.
 */
object ExtractLogoutFromAllDevicesData : Lambda<LogoutFromAllDevicesMutation.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<LogoutFromAllDevicesMutation.Data>): LogoutFromAllDevicesMutation.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<LogoutFromAllDevicesMutation.Data>)
    }
}
