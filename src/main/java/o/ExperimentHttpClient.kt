package o

/** The client the experiment services fetch through: the app's REST client (its experiments call). */
interface ExperimentHttpClient : HttpClient
