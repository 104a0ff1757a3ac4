package common

/** The app's GraphQL subscriptions over the web socket, reconnected by a [BackoffPolicy]. */
interface SubscriptionManager
