/*
 * Routes a network response by status: errors go to the manager's failure handler, and other
 * non-success statuses do nothing. A success may load products and then marks the manager as
 * loading. Products come from the response's product group payload, which is parsed and mapped to
 * product shortcuts grouped by group id. The result is stored, and the store is then refreshed
 * from the last response.
 */
package com.fentavio.storyly.data.managers.processing

import o.NetworkResponse
import o.ProcessingManager
import o.ProductContainer
import o.ProductOptionItem
import o.ProductShortcut
import o.ResponseStatus
import o.StorylyResponse

/** Handles network response by processing products and updating loading state. */
internal class NetworkResponseHandler(private val manager: ProcessingManager) : (NetworkResponse) -> Unit {
    override fun invoke(networkResponse: NetworkResponse) {
        when (networkResponse.status) {
            ResponseStatus.Error -> manager.handleFailure(networkResponse.body)
            ResponseStatus.Success -> processSuccess(networkResponse.body)
            else -> Unit
        }
    }

    private fun processSuccess(responseBody: StorylyResponse) {
        // An empty id stops processing early, so products are not loaded and loading is not set.
        if (manager.storylyId().invoke().isEmpty()) {
            manager.logError("Please set storylyId to a valid value. storylyId is ${manager.storylyId().invoke()}")
            return
        }

        // Products are loaded only while no grouped products are stored, so a later success does
        // not replace a non-empty set here.
        if (manager.productStore().groupedProducts.value.isEmpty()) {
            processProducts(responseBody)
        }

        manager.setLoading()
    }

    private fun processProducts(responseBody: StorylyResponse) {
        // A missing product group payload and any parse exception both yield null, which leads to
        // the parse-failed log below.
        val productContainer = try {
            responseBody.productGroupId?.let {
                manager.parser.value.parse<ProductContainer>(
                    responseFormatter = ProductContainer.serializer,
                    data = it,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Missing string fields become empty strings and a missing price becomes 0f, while a
        // missing sales price stays null.
        if (productContainer != null) {
            // Converts the parsed items to products and groups them by their group id
            val groupIdToProducts = productContainer.items?.map { item ->
                ProductShortcut(
                    item.productId ?: "",
                    item.productGroupId ?: "",
                    item.title ?: "",
                    item.url ?: "",
                    item.description,
                    item.price?.toDouble()?.toFloat() ?: 0f,
                    item.salesPrice?.toDouble()?.toFloat(),
                    item.currency ?: "",
                    item.imageUrls,
                    item.variants?.map { variant ->
                        ProductOptionItem(variant.name ?: "", variant.value ?: "", variant.key ?: "").apply {
                            sourceData = variant.sourceData
                        }
                    } ?: emptyList(),
                ).apply {
                    customData = item.customData
                    metadata = item.metadata
                    properties = item.properties
                }
            }?.groupBy { it.productGroupId }

            val productStore = manager.productStore()
            // If the container has null items, the map swap is skipped, but the store is still
            // updated from the last response.
            if (groupIdToProducts != null) {
                val groupedProducts = productStore.groupedProducts
                synchronized(groupedProducts) {
                    groupedProducts.storedValue = groupIdToProducts
                }
            }
            manager.productStore().update(manager.lastResponse()?.products)
        }

        if (productContainer == null) {
            manager.logError("Storyly product data parse failed")
        }
    }
}
