package o

/**
 * The auth session flow's repository as the view model factory is handed it: the provider's API
 * calls and settings of [ProviderRepository].
 */
interface AuthSessionRepository : ProviderRepository
