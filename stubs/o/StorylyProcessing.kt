// Stand-in: the stories SDK's processing core (its manager, response models, product store and
// cache), which this source does not hold and no registry serves. It keeps the state the SDK's
// processing steps read and write; it fetches nothing (there is no stories server here).
package o

import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.data.managers.processing.UpdateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** One story group's window: its key and whether it is hidden or active. */
data class StoryWindow(val key: String, val isHidden: Boolean, val isActive: Boolean)

/** A product as the stories show it. */
data class ProductModel(val id: String, val title: String)

/** The product part of a stories response. */
class ProductResponse(val products: List<Product>?, val storyItem: StoryItem? = null) {
    data class Product(val id: String, val title: String?) {
        fun toModel(): ProductModel = ProductModel(id, title ?: "")
    }
}

/** How far a product update reaches. */
class UpdatePolicy(private val replaceAll: Boolean) {
    fun value(): Boolean = replaceAll
}

/** Told when the stories' storage changes. */
fun interface StorageCallback {
    fun onStorageChanged()
}

/** Tints the story groups a fetch brings. */
fun interface TintProvider {
    fun tint(groupKey: String): Int
}

/** The story groups and the products they show. */
class GroupRepository {
    var products: List<ProductResponse.Product> = emptyList()
        private set
    val tints = LinkedHashMap<String, Int>()

    fun update(products: List<ProductResponse.Product>, policy: Boolean) {
        this.products = if (policy) products else (this.products + products).distinctBy { it.id }
    }

    suspend fun fetchWith(tintProvider: TintProvider): Map<String, Int> {
        products.forEach { tints[it.id] = tintProvider.tint(it.id) }
        return tints
    }
}

/** A value kept under a lock, read as [value]. */
class StoredValue<T>(var storedValue: T) {
    val value: T get() = synchronized(this) { storedValue }
}

/** Products grouped by their product group id. */
class ProductStore {
    val groupedProducts = StoredValue<Map<String, List<ProductShortcut>>>(emptyMap())
    var products: List<ProductResponse.Product> = emptyList()
        private set

    fun update(products: List<ProductResponse.Product>?) {
        this.products = products ?: emptyList()
    }
}

data class ProductOptionItem(val name: String, val value: String, val key: String) {
    var sourceData: Map<String, String>? = null
}

data class ProductShortcut(
    val productId: String,
    val productGroupId: String,
    val title: String,
    val url: String,
    val description: String?,
    val price: Float,
    val salesPrice: Float?,
    val currency: String,
    val imageUrls: List<String>?,
    val variants: List<ProductOptionItem>,
) {
    var customData: String? = null
    var metadata: Map<String, String>? = null
    var properties: Map<String, String>? = null
}

/** The product feed a response's product group id holds. */
@Serializable
class ProductContainer(val items: List<Item>? = null) {
    @Serializable
    class Item(
        val productId: String? = null,
        val productGroupId: String? = null,
        val title: String? = null,
        val url: String? = null,
        val description: String? = null,
        val price: Double? = null,
        val salesPrice: Double? = null,
        val currency: String? = null,
        val imageUrls: List<String>? = null,
        val variants: List<Variant>? = null,
        val customData: String? = null,
        val metadata: Map<String, String>? = null,
        val properties: Map<String, String>? = null,
    )

    @Serializable
    class Variant(
        val name: String? = null,
        val value: String? = null,
        val key: String? = null,
        val sourceData: Map<String, String>? = null,
    )

    companion object {
        val serializer: DeserializationStrategy<ProductContainer> get() = serializer()
    }
}

/** Reads the SDK's JSON. */
class ResponseParser(private val json: Json = Json { ignoreUnknownKeys = true }) {
    fun <T> parse(responseFormatter: DeserializationStrategy<T>, data: String): T =
        json.decodeFromString(responseFormatter, data)
}

class StorylyResponse(val productGroupId: String?)

enum class ResponseStatus { Loading, Success, Error }

class NetworkResponse(val status: ResponseStatus, val body: StorylyResponse)

/** An analytics event's parameters, built into a map. */
class ErrorParams {
    internal val values = LinkedHashMap<String, Any?>()

    fun build(): Map<String, Any?> = LinkedHashMap(values)
}

fun ErrorParams.put(key: String, value: Any?) {
    values[key] = value
}

/** The SDK's analytics: what it tracked, in order. */
class StorylyAnalytics {
    val tracked = ArrayList<Pair<AnalyticsEvent, Map<String, Any?>>>()

    fun track(event: AnalyticsEvent, params: Map<String, Any?>) {
        tracked += event to params
    }
}

class ProcessingError(val type: UpdateSource, val message: String?)

class ProcessingState(val error: ProcessingError? = null, val loading: Boolean = false)

/** The processing manager: its state, its last response, its stores and its errors. */
class ProcessingManager(
    private val scope: CoroutineScope,
    private val storylyId: () -> String,
) {
    val analytics = StorylyAnalytics()
    val parser: Lazy<ResponseParser> = lazy { ResponseParser() }
    var storageCallback: StorageCallback? = null
    var state = ProcessingState()
    var response: ProductResponse? = null
    val errors = ArrayList<String?>()
    val updates = ArrayList<UpdateSource>()
    private val repository = GroupRepository()
    private val store = ProductStore()

    fun lifecycleScope(): CoroutineScope = scope

    fun storylyId(): () -> String = storylyId

    fun currentState(): ProcessingState = state

    fun lastResponse(): ProductResponse? = response

    fun groupRepository(): GroupRepository = repository

    fun productStore(): ProductStore = store

    fun update(source: UpdateSource) {
        updates += source
    }

    fun setLoading() {
        state = ProcessingState(state.error, true)
    }

    fun handleFailure(body: StorylyResponse) {
        state = ProcessingState(ProcessingError(UpdateSource.StorylyData, body.productGroupId), false)
    }

    fun logError(message: String?) {
        errors += message
    }
}

/** One condition of a story's rule set, and the value it is matched with. */
class ConditionItem(val value: JsonElement?) {
    fun toConditionValue(): JsonElement? = value
}

object ConditionMapHelper {
    fun toPair(key: String, value: JsonElement?): Pair<String, JsonElement?> = key to value
}

/** Conditions with no value are dropped. */
fun Map<String, JsonElement?>.toConditionMap(): Map<String, ConditionItem> =
    entries.filter { it.value != null }.associate { it.key to ConditionItem(it.value) }

/** The key a cache entry is stored under. */
data class CacheKey(val value: String) {
    companion object {
        fun create(storylyId: String): CacheKey = CacheKey("stories:$storylyId")

        fun from(storylyId: String): CacheKey = CacheKey("stories-policy:$storylyId")
    }
}

/** A cached response, its key, the policy it was stored with and whether it never expires. */
class CacheEntry(val key: CacheKey, val response: String?, val policy: String?, val isNeverExpired: Boolean)

/** Decodes a stored policy into the key it was written for. */
class CacheSerializer {
    fun decode(policy: CachePolicy, data: String): CacheKey {
        require(data.isNotEmpty()) { "no policy stored" }
        return CacheKey(data)
    }
}

class CacheStore {
    val serializer = CacheSerializer()

    fun matches(expectedKey: CacheKey, actualKey: CacheKey): Boolean = expectedKey == actualKey
}

/** Holds the current cache entry. */
class CacheEntryProvider(var cacheEntry: CacheEntry?) {
    operator fun invoke(): CacheEntry? = cacheEntry
}

class StoryCacheManager(
    val cacheEntryProvider: CacheEntryProvider,
    val cacheStore: CacheStore,
    private val storylyId: () -> String,
) {
    fun storylyId(): String = storylyId.invoke()
}
