/*
 * Pushes the last response's products into the group repository using the policy's current value.
 * With no response or no products, an empty list is passed.
 */
package com.fentavio.storyly.data.managers.processing

import o.ProcessingManager
import o.UpdatePolicy

/** Updates product group repository with product data. */
internal class ProductUpdateTask(
    private val manager: ProcessingManager,
    private val policy: UpdatePolicy,
) : () -> Unit {
    override fun invoke() {
        manager.groupRepository().update(
            products = manager.lastResponse()?.products ?: emptyList(),
            policy = policy.value(),
        )
    }
}
