/*
 * Allows termination reporting only while the service locator's configuration provider reports it
 * enabled, checked anew on each invoke.
 */
package com.instabug.terminations.diagnostics

import com.instabug.terminations.di.ServiceLocator

object TerminationReportingPredicate : Function0<Boolean>  {
    override fun invoke(): Boolean {
        return ServiceLocator.getConfigurationProvider().isEnabled()
    }
}
