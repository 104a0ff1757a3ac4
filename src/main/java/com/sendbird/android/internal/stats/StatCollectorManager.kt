/*
 * Collects SDK statistics into three repositories, one per config type (daily, default, realtime),
 * and uploads them once login allows it. Appends run as tasks on a single named worker thread:
 * each stat is filtered by the allowed types, stored through its collector, and followed by an
 * attempt to send. Events from the event dispatcher drive the State machine, and each real change
 * of state is passed to every collector on the same worker. Collectors upload a batch by calling
 * back into onStatFlushed, which checks the state and the retry count, sends the batch and updates
 * both from the result. Login info also narrows the allowed stat types and merges server settings
 * into each StatConfig.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand
import com.sendbird.android.internal.stats.collector.DailyStatRepository
import com.sendbird.android.internal.stats.collector.DefaultStatRepository
import com.sendbird.android.internal.stats.collector.RealtimeStatRepository
import com.sendbird.android.internal.stats.collector.StatCollectorContract
import com.sendbird.android.internal.stats.collector.StatCollectorContractImpl
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.internal.utils.TaskQueue
import com.sendbird.android.internal.utils.isSDKStatsAllowed
import com.sendbird.android.internal.utils.submitIfEnabled
import com.google.gson.JsonObject
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The default allowedStatTypes holds every stat type listed in the attribute table.
 * initializeCollectorState later replaces its contents in place rather than swapping in a new set.
 */
internal class StatCollectorManager(
    context: Context,
    internal val allowedStatTypes: MutableSet<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten()
        .toMutableSet()
) : EventListener {
    /**
     * Because this is a single thread, repository setup, appends, type filtering and state
     * notifications run one at a time, in the order they were submitted.
     */
    private val worker = NamedExecutors.INSTANCE.newSingleThreadExecutor("st-bw")
    /**
     * This is lazy, so the prefs are only built when an upload first needs the device id.
     */
    private val statPrefs: StatPrefs by lazy { StatPrefs(context) }

    /**
     * The retryCount will reset when login is succeeded.
     */
    internal var retryCount = AtomicInteger(0)

    /**
     * Only ENABLED lets a batch upload. COLLECT_ONLY comes from app info that forbids uploads, an
     * exceeded retry limit or a 403200 error. PENDING is set while authenticating, and DISABLED on
     * logout or when the app's attributes do not allow stats.
     */
    internal enum class State {
        PENDING, ENABLED, DISABLED, COLLECT_ONLY
    }

    /**
     * The state will set to [State.ENABLED] when authenticated and the metric configuration has been updated.
     */
    internal var state: State = State.PENDING
        set(value) {
            // This takes the same lock as onStatFlushed and setConfiguration. Collectors hear only
            // of real changes, so setting ENABLED twice in a row sends one notification.
            synchronized(this) {
                val changed = field != value
                field = value
                if (changed) {
                    notifyStateChanged(value)
                }
            }
        }

    /**
     * Overrides the upload request made in [onStatFlushed].
     */
    internal var flushInterceptor: ((stats: List<BaseStat>) -> Response<JsonObject>?)? = null

    /**
     * Every collector flushes through onStatFlushed. Only DAILY passes true as the fourth
     * argument.
     */
    private val collectors: Map<StatConfigType, StatCollectorContract> =
        mapOf(
            StatConfigType.DAILY to StatCollectorContractImpl(
                StatConfigType.DAILY,
                DailyStatRepository(context),
                ::onStatFlushed,
                true
            ),
            StatConfigType.DEFAULT to StatCollectorContractImpl(
                StatConfigType.DEFAULT,
                DefaultStatRepository(context),
                ::onStatFlushed, false
            ),
            StatConfigType.REALTIME to StatCollectorContractImpl(
                StatConfigType.REALTIME,
                RealtimeStatRepository(context),
                ::onStatFlushed, false
            ),
        )

    /**
     * DAILY starts with a one-day minimum interval (86400 seconds), and the other two use
     * defaults. Entries are changed in place by mergeFromApi and mergeForTest.
     */
    private val statConfigs = mapOf(
        StatConfigType.DEFAULT to StatConfig(),
        StatConfigType.DAILY to StatConfig(
            _minIntervalSec = TimeUnit.DAYS.toSeconds(1)
        ),
        StatConfigType.REALTIME to StatConfig(),
    )

    /**
     * Repository setup is queued before any later append task, so the single thread runs it first.
     */
    init {
        worker.submitIfEnabled {
            for (collector in collectors.values) {
                collector.repository.initInBackground()
            }
        }
    }

    /**
     * The future is false when the type is not allowed, no collector matches, or the collector
     * rejects the stat. It is also false when submitIfEnabled returns null and the dummy future is
     * used instead.
     */
    fun append(stat: BaseStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")
        return worker.submitIfEnabled {
            Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
            if (!allowedStatTypes.contains(stat.type)) return@submitIfEnabled false

            var appended = false
            collectors[stat.type.statConfigType]?.let { collector ->
                appended = collector.appendStats(state, stat)
                Logger.dev("append to repo: ${collector.repository.javaClass.simpleName}, appended: $appended")
                if (appended) {
                    // sleepIfNeeded is false and the delay is 0, so sending is tried right after
                    // the append without waiting.
                    sendStatsIfPossible(getStatConfigOrDefault(stat.type.statConfigType), collector, false, 0L)
                }
            }
            appended
        } ?: TaskQueue.dummyFuture(false)
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is AuthenticatingCommand -> state = State.PENDING
            is AuthenticatedCommand -> {
                // Only API-authenticated commands carry login info here, so their state is
                // recomputed before onAuthenticated checks for ENABLED. Other authenticated
                // commands keep whatever state LogiEventCommand.Succeeded set earlier.
                if (command is AuthenticatedByApiCommand) {
                    initializeCollectorState(command.loginInfo)
                }
                onAuthenticated()
            }

            is LogiEventCommand.Succeeded -> initializeCollectorState(command.loginInfo)
            is LogoutCommand -> state = State.DISABLED
        }

        // The handler is called for every command, including those that match no branch.
        completionHandler()
    }

    internal fun onAuthenticated() {
        Logger.dev("onAuthenticated. state: $state")
        // State is read again inside the task, so a logout queued in between stops the send.
        worker.submitIfEnabled {
            if (state != State.ENABLED) return@submitIfEnabled

            for (type in collectors.keys) {
                val statConfig = getStatConfigOrDefault(type)
                collectors[type]?.let { collector ->
                    sendStatsIfPossible(statConfig, collector)
                }
            }
        }
    }

    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        collector: StatCollectorContract,
        sleepIfNeeded: Boolean = true,
        delayMs: Long? = null
    ) {
        Logger.d(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != State.ENABLED) return

        // The allowed types are copied here, so the later clear and addAll on the worker do not
        // change the set the collector was given.
        collector.tryToSendStats(statConfig, allowedStatTypes.toSet(), sleepIfNeeded, delayMs)
    }

    internal fun clearAll() {
        for (collector in collectors.values) {
            collector.clearAll()
        }
    }

    internal fun destroy() {
        Logger.dev("destroy")
        // shutdownNow drops queued tasks before the collectors are destroyed, so pending appends
        // are not run.
        worker.shutdownNow()
        for (collector in collectors.values) {
            collector.destroy()
        }
    }

    /**
     * For example, attributes that allow stats with allowSdkStatsUpload false give COLLECT_ONLY.
     * Attributes that do not allow stats give DISABLED whatever the upload flag says.
     */
    internal fun initializeCollectorState(loginInfo: LoginInfo) {
        with(loginInfo.appInfo) {
            state = if (isSDKStatsAllowed(attributesInUse)) {
                if (allowSdkStatsUpload) State.ENABLED else State.COLLECT_ONLY
            } else {
                State.DISABLED
            }
            // A new login starts the count of failed uploads from zero.
            retryCount.set(0)

            worker.submitIfEnabled {
                allowedStatTypes.clear()

                // Only attributes that are also keys of the table count, and each one adds its
                // whole list of stat types. An empty attribute set leaves no allowed types.
                allowedStatTypes.addAll(
                    attributesInUse
                        .intersect(SDK_STATS_ATTRIBUTE_TABLE.keys)
                        .mapNotNull { SDK_STATS_ATTRIBUTE_TABLE[it] }
                        .flatten()
                )

                // Clear disallowed stats from the collector repositories
                for (collector in collectors) {
                    collector.value.clearDisallowedStats(allowedStatTypes)
                }
            }
        }

        // Server settings are looked up by each type's value string. A type missing from loginInfo
        // keeps its current config.
        for (type in statConfigs.keys) {
            loginInfo.statConfigs[type.value]?.let {
                statConfigs[type]?.mergeFromApi(it)
            }
        }
    }

    private fun getStatConfigOrDefault(type: StatConfigType) = statConfigs[type] ?: StatConfig()

    internal fun setConfiguration(
        type: StatConfigType,
        statConfig: StatConfig,
        onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null,
        onAfterStatFlushed: ((SendbirdException?) -> Unit)? = null,
    ) {
        // Callbacks and test config are set under the manager lock so they do not change in the
        // middle of a flush.
        synchronized(this) {
            collectors[type]?.let {
                it.onBeforeStatsFlushed = onBeforeStatsFlushed
                it.onAfterStatFlushed = onAfterStatFlushed
            }
            statConfigs[type]?.mergeForTest(statConfig)
        }
    }

    private fun onStatFlushed(stats: List<BaseStat>): Response<JsonObject> {
        synchronized(this) {
            Logger.d(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")
            if (state != State.ENABLED) {
                return Response.Failure(
                    SendbirdException(
                        "The upload request failed due to the state is not enabled",
                        800220
                    )
                )
            }
            // The count rises on each failed upload. Once 21 failures have built up without a
            // success, the next flush fails with 800270 and switches to COLLECT_ONLY.
            if (retryCount.get() > 20) {
                state = State.COLLECT_ONLY
                return Response.Failure(
                    SendbirdException(
                        "The upload request failed due to the retry count being exceeded.",
                        800270
                    )
                )
            }
            // An interceptor's non-null result replaces the real request. Otherwise get() blocks
            // the flushing thread, still holding the lock, until the upload returns.
            val response = flushInterceptor?.invoke(stats) ?: SendbirdChat.sendbirdChatMain.requestQueue.send(
                UploadStatsRequest(
                    deviceId = statPrefs.deviceId,
                    stats = stats.map { it.toJson() }
                )
            ).get()
            when (response) {
                is Response.Failure -> {
                    // A 403200 error turns uploads off until the next login info, and it still
                    // counts as a failure.
                    if (response.e.code == 403200) {
                        state = State.COLLECT_ONLY
                    }
                    retryCount.incrementAndGet()
                }

                else -> {
                    // Any non-failure response clears the count of consecutive failures.
                    retryCount.set(0)
                }
            }
            return response
        }
    }

    private fun notifyStateChanged(state: State) {
        // Each collector gets its own config together with the new state.
        worker.submitIfEnabled {
            collectors.forEach { entry ->
                entry.value.onStatStatusChanged(
                    state,
                    getStatConfigOrDefault(entry.key)
                )
            }
        }
    }

    internal fun getStatCollector(statConfigType: StatConfigType) = collectors[statConfigType]

    internal fun getStatConfig(statConfigType: StatConfigType) = statConfigs[statConfigType]
}
