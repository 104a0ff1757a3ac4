package o

/**
 * Serves as the lazy initializer for BnplClient.graphQl and returns GraphQlClient's interface.
 */
internal object BnplClientProvider : () -> GraphQlInterface {
    override fun invoke(): GraphQlInterface {
        return GraphQlClient
                .graphQlInterface()
    }
}
