package o

import app.BaseFeature
import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature
import common.ConfigProvider
import shared.PreferenceStore

/**
 * Each feature is built on first read and then reused for the life of this registry; the default
 * lazy mode makes that first build synchronized across threads.
 */
class FeatureRegistry private constructor(private val serviceFactory: ServiceFactory, private val holderFactory: DataHolderFactory) {

    /**
     * Every feature given storage shares this one DefaultStorage object, so entries one writes are
     * visible to the others.
     */
    private val storage: Storage<StorageEntry> by lazy {
        DefaultStorage
    }

    val tracker: TrackerFeature by lazy {
        TrackerFeature(holderFactory.provider, serviceFactory.serviceProvider)
    }

    /** The app's stored remote switches. */
    val config: ConfigProvider
        get() = serviceFactory.serviceProvider.appService().config

    /** The device's settings store. */
    val settings: PreferenceStore
        get() = holderFactory.provider.device.preferences.get()

    val windowTitle: WindowTitleFeature by lazy {
        WindowTitleFeature(holderFactory.provider, serviceFactory.serviceProvider, storage)
    }

    val tabUnselected: TabUnselectedFeature by lazy {
        TabUnselectedFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val prefetchFeature: PrefetchFeature by lazy {
        PrefetchFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val splitBackgroundDrawable: SplitBackgroundDrawableFeature by lazy {
        SplitBackgroundDrawableFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val constantState: ConstantStateFeature by lazy {
        // Reading windowTitle here builds that feature first if nobody has touched it yet, so
        // constantState always gets the registry's single instance.
        ConstantStateFeature(windowTitle, serviceFactory.serviceProvider, holderFactory.provider)
    }

    val nonUiContext: NonUiContext by lazy {
        NonUiContext(serviceFactory.serviceProvider, holderFactory.provider)
    }

    private val deepLinkingFeature: app.DeepLinkingFeature by lazy {
        app.DeepLinkingFeature(holderFactory.provider, serviceFactory.serviceProvider)
    }

    /** The feature that hands the app's deep links to its subscribers. */
    fun getDeepLinking(): app.DeepLinkingFeature = deepLinkingFeature

    /** The app-wide feature that screens and handlers read as one object. */
    val appFeature: AppFeature by lazy {
        AppFeature()
    }

    /** The React Native switches. */
    val rnConfig: AppConfigFeature
        get() = textInput

    val featureFlags: ExperimentManager
        get() = serviceFactory.serviceProvider.experimentServices().flagService

    /** The trackers' per-device state, read again on refresh. */
    val deviceInfo: AnalyticsService
        get() = serviceFactory.serviceProvider.analyticsService()

    val itemClickHandler: ItemClickFeature
        get() = itemClick

    val displayShowHomeEnabled: DisplayShowHomeEnabledFeature by lazy {
        DisplayShowHomeEnabledFeature(holderFactory.provider, serviceFactory.serviceProvider)
    }

    val experimentalLevel: ExperimentalLevelFeature by lazy {
        ExperimentalLevelFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val clickHandler: ClickHandlerFeature by lazy {
        ClickHandlerFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val itemClick: ItemClickFeature by lazy {
        ItemClickFeature(holderFactory.provider, serviceFactory.serviceProvider, storage)
    }

    val textInput: AppConfigFeature by lazy {
        AppConfigFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val subDecorInstalled: SubDecorInstalledFeature by lazy {
        SubDecorInstalledFeature(serviceFactory.serviceProvider, holderFactory.provider, storage)
    }

    val supportActionModeStarted: SupportActionModeStartedFeature by lazy {
        SupportActionModeStartedFeature(holderFactory.provider, serviceFactory.serviceProvider, storage)
    }

    val chatFeature: IChatFeature by lazy {
        SendbirdChatFeature(holderFactory.provider, serviceFactory.serviceProvider)
    }

    /** The social settings the chat screens read (chat part). */
    val socialFeature: SocialFeature by lazy {
        ConfigSocialFeature(config, serviceFactory.serviceProvider)
    }

    val updateEnabledCallbacks: UpdateEnabledCallbacks by lazy {
        UpdateEnabledCallbacks(holderFactory.provider, serviceFactory.serviceProvider)
    }

    val contactSync: ContactSyncFeature by lazy {
        ContactSyncFeature(serviceFactory.serviceProvider, holderFactory.provider, storage)
    }

    val supportActionBar: SupportActionBarFeature by lazy {
        SupportActionBarFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    val playbackSpeed: PlaybackSpeedFeature by lazy {
        PlaybackSpeedFeature(serviceFactory.serviceProvider, holderFactory.provider, storage)
    }

    // Forces creation of the lazily built feature that matches the given class
    fun preload(clazz: Class<out BaseFeature>) {
        // Only these three classes have a branch here; any other class matches no branch and
        // nothing is built.
        when (clazz) {
            ContactSyncFeature::class.java -> contactSync
            SubDecorInstalledFeature::class.java -> subDecorInstalled
            SupportActionModeStartedFeature::class.java -> supportActionModeStarted
        }
    }

    /** The synced contacts the scripts read (Dream11ReactBridge.getAllContacts). */
    val contactSyncViewModel: ContactSyncViewModel by lazy {
        ContactSyncViewModel(serviceFactory.serviceProvider, holderFactory.provider, MessagePool())
    }

    /** The home screen's feature: its data loaded ahead of the screen. */
    fun homeFeature(): PrefetchFeature = prefetchFeature

    /** The app's state that the scripts' flows set (onboarding) and track events through. */
    fun appStateManager(): NonUiContext = nonUiContext

    private val login: app.LoginFeature by lazy { app.LoginFeature(holderFactory.provider, serviceFactory.serviceProvider) }
    fun loginFeature(): app.LoginFeature = login
    fun getLoginFeature(): app.LoginFeature = login

    private val profile: common.ProfileFeature by lazy { common.ProfileFeature(holderFactory.provider, serviceFactory.serviceProvider) }
    fun getProfileFeature(): common.ProfileFeature = profile

    /** The home controller's parts (o.HomeController). */
    val settingsRepository: SettingsRepository by lazy { SettingsRepository(settings) }

    val session: LoginSession by lazy { LoginSession(settings) }

    val splitApkManager: SplitApkManager by lazy { SplitApkManager(textInput) }

    val bridgeHandler: BridgeHandler by lazy { BridgeHandler() }

    fun getGameManager(): NonUiContext = nonUiContext

    /** The chat feature. */
    fun values(): IChatFeature = chatFeature

    /** Builds the features the home controller works on now, not on their first read. */
    fun initialize() {
        nonUiContext
        textInput
    }

    /**
     * The registry's values under the names the presenter factory (o.PresenterFactory) reads them
     * by: the social feature handles the chat screens' social work, the stored switches say what the
     * chat list offers, the chat feature gives the windows' link-preview and league features.
     */
    fun getInstalledHandler(): SocialFeature = socialFeature
    fun getLifecycleHandler(): ConfigProvider = config
    fun getCallbacks(): UpdateEnabledCallbacks = updateEnabledCallbacks
    fun getEnabledState(): app.DeepLinkingFeature = deepLinkingFeature
    fun getInfo(): BaseFeature = chatFeature.getFeature()
    fun getName(): WindowTitleFeature = windowTitle
    fun getNodeInfo(): NonUiContext = nonUiContext
    fun getCount(): SocialFeature = socialFeature

    /** A new one-to-one window presenter over this registry's features, as the chat screens make it. */
    fun getOneToOneChatWindowPresenter(): com.app.dream11.chat.presenters.OneToOneChatWindowPresenter =
        common.ChatComponentHolder.getComponent().provideOneToOneChatWindowPresenter()

    companion object {
        /**
         * Stays unassigned until initialize runs, so reading it through getInstance before then
         * throws UninitializedPropertyAccessException.
         */
        lateinit var _instance: FeatureRegistry

        /**
         * Returns the registry built by the most recent initialize call.
         */
        @JvmStatic
        fun getInstance(): FeatureRegistry = _instance

        @JvmStatic fun instance(): FeatureRegistry = _instance

        /** The app-wide objects the campaigns read (the version rules of update prompts). */
        @JvmStatic fun campaignStorage(): common.AppComponent = common.AppComponent.getInstance()

        @JvmStatic
        fun initialize(serviceFactory: ServiceFactory, holderFactory: DataHolderFactory) {
            // Each call swaps in a new registry, and features already built on the old one are not
            // carried over.
            _instance = FeatureRegistry(serviceFactory, holderFactory)
        }
    }
}
