/*
 * Replaces the map held in a shared reference. Each incoming entry's item becomes a condition
 * value and is paired with its key, and the pairs become a new condition map. The previous value
 * is overwritten, not merged.
 */
package com.fentavio.storyly.data.managers.conditional

import kotlin.jvm.internal.Ref
import o.ConditionItem
import o.ConditionMapHelper
import o.toConditionMap

/** Stores a converted copy of the given condition map in [conditionMapRef]. */
internal class ConditionMapUpdater(
    private val conditionMapRef: Ref.ObjectRef<Map<String, ConditionItem>?>,
) : (Map<String, ConditionItem>) -> Unit {
    override fun invoke(conditionMap: Map<String, ConditionItem>) {
        conditionMapRef.element = conditionMap.entries.associate { (key, item) ->
            ConditionMapHelper.toPair(key, item.toConditionValue())
        }.toConditionMap()
    }
}
