package com.app.dream11.core.service

import o.DeviceInfo
import o.ExperimentHttpClient
import o.ExperimentManager
import o.ExperimentProviderRegistry
import o.ExperimentRepository
import o.StartAction
import shared.DeviceLoader

/**
 * Starts the app's experiments, which [ExperimentManager] holds over the store the app's graph
 * makes (the registry's provider). With no provider registered, the manager is set up over a store
 * on this service's client and device. The start action completes with the start's outcome.
 */
abstract class BaseExperimentService(protected val device: DeviceInfo, protected val httpClient: ExperimentHttpClient) {
    private val startAction = StartAction<String>()

    abstract fun start()

    fun getStartAction(): StartAction<String> = startAction

    protected fun manager(): ExperimentManager {
        if (ExperimentProviderRegistry.provide() == null) {
            ExperimentManager.initialize(ExperimentRepository(httpClient, DeviceLoader.load(device.getContext()), emptyList()))
        }
        return ExperimentManager
    }
}
