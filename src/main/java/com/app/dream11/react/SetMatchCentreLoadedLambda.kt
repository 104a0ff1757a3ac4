/*
 * A no-argument callback that hands the captured experiment names to ExperimentTracker when
 * invoked.
 */
package com.app.dream11.react

import o.ExperimentTracker

internal class SetMatchCentreLoadedLambda(
    private val experimentNames: ArrayList<String>
) : () -> Unit {
    override fun invoke() {
        ExperimentTracker.trackExperiments(experimentNames)
    }
}
