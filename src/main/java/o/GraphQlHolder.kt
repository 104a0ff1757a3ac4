package o

import payment.PaymentService as ApolloFeature

internal object GraphQlHolder {

    // Created on initialization but never read.
    private val graphQlApi: Lazy<ApolloFeature> = lazy {
        // This body runs only on the first read of the value.
        GraphQlClient.graphQlInterface()
    }
}
