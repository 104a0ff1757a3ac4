/*
 * Holds one story as immutable values; six of its fields are nullable.
 */
package model

import stories.Product

/**
 * As a data class, equality and copy() cover all ten constructor fields.
 */
data class Story(
    val uniqueId: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val currentTime: Long?,
    val previewUrl: String?,
    val storyComponentList: List<StoryComponent>?,
    val actionUrl: String?,
    val products: List<Product>?
)
