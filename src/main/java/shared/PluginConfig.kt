package shared

import o.AuthSessionViewModelFactory

/** The auth provider plugin's config: the factory of its session view model, on its client's server. */
class PluginConfig(client: PluginClient) {
    val factory: Any = AuthSessionViewModelFactory(AuthSessionService(client))
}
