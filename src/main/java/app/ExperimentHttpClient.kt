package app

/** The REST client an experiment client fetches through (the experiments call of the app's client). */
interface ExperimentHttpClient : o.HttpClient
