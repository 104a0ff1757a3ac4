/*
 * Converts any Throwable into an ErrorModel, usable as a one-argument function.
 */
package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError
import extensions.toErrorModel
import kotlin.jvm.internal.Lambda

object MapThrowableToErrorModel : Lambda<ErrorModel>(1), UnaryFunction {

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as Throwable)
    }

    fun invoke(error: Throwable): ErrorModel {
        // A GraphQLError uses its own toErrorModel extension, and every other Throwable goes
        // through the ErrorHandler singleton.
        return if (error is GraphQLError) error.toErrorModel() else ErrorHandler.getInstance().toErrorModel(error)
    }
}
