package o

import com.appmattus.certificatetransparency.CTInterceptorBuilder

// Builder configuration that leaves the builder unchanged.
internal object StartBuilderAction : (CTInterceptorBuilder) -> Unit {

    /**
     * Intentionally empty; passing it to buildInterceptor builds with the builder's defaults.
     */
    override fun invoke(interceptorBuilder: CTInterceptorBuilder) {}
}
