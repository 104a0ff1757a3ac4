package common

import android.content.Context
import com.apollographql.apollo.ApolloClient

/** Holds the subscription client with the app context and the reconnect policy it waits by. */
class SubscriptionManagerImpl(
    private val subscriptionClient: ApolloClient,
    private val context: Context,
    private val backoffPolicy: BackoffPolicy,
) : SubscriptionManager
