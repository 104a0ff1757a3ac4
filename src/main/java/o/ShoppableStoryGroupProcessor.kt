/*
 * Turns story group JSON into automated shoppable StoryGroup objects using a product config. For
 * each automated shoppable group, it looks up the group's products by name and parses each story
 * into product placeholders. It then calls the feed builder repeatedly until the product list
 * stops shrinking. A group that throws anywhere is dropped, and the collected JSON is decoded into
 * StoryGroup with its own Json settings. The companion marks stories as shoppable and decides
 * whether this processing should be requested.
 */
package o

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.data.StoryGroup
import com.fentavio.storyly.data.StorylyData
import com.fentavio.storyly.data.managers.product.feed.FeedJsonSettingsBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import org.json.JSONArray
import stories.ProductConfig
import o.TemplateParser as ProductFieldParser
import stories.ProductFeedBuilder as ShoppableStoriesBuilder

class ShoppableStoryGroupProcessor {

    private val productFieldParser: ProductFieldParser by lazy { ProductFieldParser() }
    private val feedJson by lazy { Json(builderAction = FeedJsonSettingsBuilder) }

    fun buildShoppableGroups(productConfig: ProductConfig, storyGroupsJson: JSONArray): List<StoryGroup> {
        // A null or empty product map means nothing can be built.
        val productMap = productConfig.products ?: return emptyList()
        if (productMap.isEmpty()) {
            return emptyList()
        }
        val storyBuilder = ShoppableStoriesBuilder(productConfig)

        val shoppableStoryGroupsArr = JSONArray()

        // Groups are handled one by one; a group is appended only at the end of its try block, so
        // an exception drops just that group.
        storyGroupsJson.toJsonObjects().forEach { storyGroupJson ->
            try {
                if (storyGroupJson["type"] != StoryGroupType.AUTOMATED_SHOPPABLE.customName) {
                    // take only shoppable story groups
                    return@forEach
                }

                // Products are looked up by the group's name and mapped through copy() into a
                // fresh mutable list, which buildFeed may shrink without touching the config's own
                // list.
                val productList = productConfig.products?.get(storyGroupJson.getString("name")).takeIf {
                    !it.isNullOrEmpty()
                }?.map {
                    it.copy()
                }?.toMutableList() ?: run {
                    // With no products for this name the stories are set to an empty array, but
                    // the group is not added to the result.
                    storyGroupJson.put("stories", buildJsonArray { })
                    return@forEach
                }

                val storiesJson =
                    (storyGroupJson["stories"] as JSONArray).toJsonObjects().toList()
                        .toList().map {
                            // Each story is parsed into lists of product fields. A story yielding
                            // none is dropped; otherwise it becomes a ProductGroup of placeholders
                            // plus its story JSON.
                            productFieldParser.parse(it).values.toList()
                                .takeIf { list -> list.isNotEmpty() }?.let { list ->
                                    ProductGroup(list.map { productFields ->
                                        ProductPlaceholder(productFields, mutableSetOf())
                                    }, it)
                                }
                        }.filterNotNull()

                val shoppableStoryGroups = JSONArray()

                var lastSize = productList.size
                storyBuilder.buildFeed(storiesJson, productList).forEach {
                    shoppableStoryGroups.put(it)
                }

                // Repeats while the last call removed products and some remain. Example: 10
                // products, the first call leaves 6, the loop runs once more and leaves 6, and
                // then it stops because 6 equals 6.
                while (lastSize != productList.size && productList.isNotEmpty()) {
                    lastSize = productList.size
                    storyBuilder.buildFeed(storiesJson.toList(), productList).forEach {
                        shoppableStoryGroups.put(it)
                    }
                }

                storyGroupJson.put("stories", shoppableStoryGroups)
                shoppableStoryGroupsArr.put(storyGroupJson)
            } catch (ex: Exception) {
            }
        }
        if (shoppableStoryGroupsArr.length() > 0) {
            // Each collected group is decoded on its own; one that fails to decode is skipped
            // rather than failing the whole result.
            return shoppableStoryGroupsArr.toJsonObjects().mapNotNull { clientGroup ->
                try {
                    feedJson.decodeFromString(
                        StoryGroup,
                        clientGroup.toString()
                    )
                } catch (ex: Exception) {
                    null
                }
            }.toList()
        } else {
            return emptyList()
        }
    }

    companion object {
        /**
         * Marks every story in automated shoppable groups as shoppable. The callback runs only if
         * one of those group names maps to a non-empty product list.
         */
        fun notifyIfShoppable(
            storylyData: StorylyData,
            productConfig: ProductConfig,
            onProcessRequested: () -> Unit
        ) {
            val shoppable = storylyData.storyGroups.filter {
                it.type == StoryGroupType.AUTOMATED_SHOPPABLE
            }
            if (shoppable.isEmpty()) {
                return
            }
            shoppable.forEach { storyGroup ->
                storyGroup.stories.forEach { story ->
                    story.isShoppable = true
                }
            }
            // Without a product map the stories stay marked but the callback is not run.
            val storyGroupNames = productConfig.products ?: return
            val oldGroupNames = shoppable.mapNotNull { it.name }
            // Groups with a null name are left out. Example: shoppable groups A and B with
            // products only under B, holding one item, give the match B, so the callback runs.
            val matchedGroups = oldGroupNames.intersect(storyGroupNames.keys)
            if (matchedGroups.any { storyGroupNames[it].isNullOrEmpty().not() }) {
                onProcessRequested()
            }
        }
    }
}
