package o

// Builder configuration that leaves the builder unchanged.
internal object StartBuilderAction : (InterceptorBuilder) -> Unit {

    /**
     * Intentionally empty; passing it to buildInterceptor builds with the builder's defaults.
     */
    override fun invoke(interceptorBuilder: InterceptorBuilder) {}
}
