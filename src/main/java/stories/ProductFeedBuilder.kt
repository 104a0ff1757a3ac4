/*
 * Fills story templates with products and returns one JSON object for each template that could be
 * filled completely. Each template is worked on as serialized text. For each rule, the first
 * unused product that can supply every placeholder value of that rule is substituted. Conditional
 * product-list placeholders are deferred and filled afterwards from the remaining products. When a
 * feed is accepted, the products it used are removed from the caller's productList, so later
 * templates draw from what is left.
 */
package stories

import kotlin.math.ceil
import org.json.JSONException
import org.json.JSONObject

class ProductFeedBuilder(
  val productConfig: ProductConfig
) {

  /**
   * The JSONObject constructor used at the end throws JSONException if the substituted text is no
   * longer valid JSON.
   */
  @Throws(JSONException::class)
  fun buildFeed(
    storyTemplateList: List<StoryTemplate>,
    productList: MutableList<Product>
  ): List<JSONObject> {
    val feeds = mutableListOf<JSONObject>()
    for (storyTemplate in storyTemplateList) {
      // Ids of products already placed in this template, so each product fills at most one rule or
      // list slot per feed.
      val excluded = mutableSetOf<String>()
      var feedString: String = storyTemplate.storyJSON.toString()
      val productListPlaceholders = mutableSetOf<ProductListPlaceholder>()

      for (rule in storyTemplate.rules) {
        for (product in productList) {
          if (product.productId in excluded || product.productId in rule.excluded) {
            continue
          }

          // The product is marked as tried for this rule before filling. Only a complete fill or
          // the deferred list case clears the mark, so a product that fails the rule is not
          // offered to it again.
          rule.excluded.add(product.productId)
          // null when the product cannot fill every placeholder of the rule
          val filled = run fill@{
            var result = feedString
            for (actionCategory in rule.actions) {
              val placeholder = "@{${actionCategory.key()}}"
              // placeholder kinds are told apart by the ordinal of the action type
              when (actionCategory.type.ordinal) {
                0 -> {
                  result = result.replace(
                    placeholder,
                    jsonStringContent(product.name())
                  )
                }
                1 -> {
                  val categoryAction = actionCategory as? CategoryPlaceholder ?: return@fill null
                  // The index is one-based, so 1 takes the first category. A missing category list
                  // or an out-of-range index rejects the product.
                  val category = product.categories()?.getOrNull(categoryAction.index - 1) ?: return@fill null
                  result = result.replace(placeholder, jsonStringContent(category))
                }
                2 -> {
                  result = result.replace(placeholder, jsonStringContent(product.description()))
                }
                3 -> {
                  val brand = product.brand() ?: return@fill null
                  result = result.replace(placeholder, jsonStringContent(brand))
                }
                4 -> {
                  // When enabled, the base price is shown. Otherwise the sale price is shown,
                  // falling back to the base price when formatting the sale price yields null. A
                  // null formatter rejects the product.
                  val price = if (rule.enabled.value) {
                    productConfig.textFormatter()?.format(product.basePrice(), product.currencyCode())
                  } else {
                    productConfig.textFormatter()?.format(product.salePrice(), product.currencyCode())
                      ?: productConfig.textFormatter()?.format(product.basePrice(), product.currencyCode())
                  } ?: return@fill null
                  result = result.replace(placeholder, jsonStringContent(price))
                }
                5 -> {
                  val salePrice = product.salePrice() ?: return@fill null
                  val floatPrice = salePrice.toFloat()
                  val formattedPrice = productConfig.textFormatter()?.format(floatPrice, product.currencyCode())
                    ?: return@fill null
                  result = result.replace(placeholder, jsonStringContent(formattedPrice))
                }
                6 -> {
                  val salePrice = product.salePrice()?.toFloat() ?: return@fill null
                  // A sale price equal to or above the base price is not a discount, so the
                  // product is rejected.
                  if (salePrice >= product.basePrice()) {
                    return@fill null
                  }
                  // The value is rounded up: base 30 and sale 20 give (10/30)*100 = 33.3, written
                  // as 34%.
                  val percentageDiscount = (ceil(((product.basePrice() - salePrice) / product.basePrice()) * 100).toInt())
                  result = result.replace(placeholder, "$percentageDiscount%")
                }
                7 -> {
                  val title = product.title() ?: return@fill null
                  result = result.replace(placeholder, jsonStringContent(title))
                }
                8 -> {
                  val listPlaceholder = actionCategory as? ProductListPlaceholder ?: return@fill null
                  // A conditional list rule is never filled here. The placeholder is saved for the
                  // list pass, the mark is cleared, and the null result makes the loop go on to
                  // the next product.
                  if (rule.conditional.value) {
                    productListPlaceholders.add(listPlaceholder)
                    rule.excluded.remove(product.productId)
                    return@fill null
                  } else {
                    // Replacing the placeholder together with its quotes turns the string slot
                    // into a JSON array holding one product object.
                    result = result.replace(
                      "\"@{${listPlaceholder.key}}\"",
                      "[${productJson(product)}]"
                    )
                  }
                }
                9 -> {
                  result = result.replace(placeholder, jsonStringContent(product.productId))
                }
                10 -> {
                  result = result.replace(placeholder, jsonStringContent(product.productGroupId))
                }
                else -> {}
              }
            }
            rule.excluded.remove(product.productId)
            result
          }
          // The first qualifying product in list order wins, and the loop moves on to the next
          // rule.
          if (filled != null) {
            excluded.add(product.productId)
            feedString = filled
            break
          }
        }
      }
      // Each filled rule adds exactly one id, so equality means every non-deferred rule found a
      // product. For example, 4 rules with 1 deferred list placeholder need 3 placed products.
      if (storyTemplate.rules.size - productListPlaceholders.size == excluded.size) {
        val fulfillment = linkedMapOf<ProductListPlaceholder, Boolean>()
        for (listPlaceholder in productListPlaceholders.toList()) {
          fulfillment[listPlaceholder] = false
          val productsJson = mutableListOf<String>()
          val addedProductIds = mutableSetOf<String>()
          rule@for ((i, product) in productList.withIndex()) {
            // Used products and products without categories are skipped. The last index still
            // falls through so that the minimum check below runs.
            if (product.productId in excluded || product.categories().isNullOrEmpty()) {
              if (i < productList.size - 1) {
                continue@rule
              }
            } else {
              productsJson.add(productJson(product))
              addedProductIds.add(product.productId)
            }
            if (addedProductIds.size == listPlaceholder.limit) {
              feedString = feedString.replace(
                "\"@{${listPlaceholder.key}}\"",
                "[${productsJson.joinToString(",")}]"
              )
              fulfillment[listPlaceholder] = true
              excluded.addAll(addedProductIds)
              break@rule
            }
            // At the end of the list, a shorter array is accepted if it reaches minCount. With
            // limit 3 and minCount 2, two eligible products give a two-element array, while one
            // leaves the placeholder unfulfilled.
            if (i == productList.size - 1 && listPlaceholder.minCount <= addedProductIds.size) {
              feedString = feedString.replace(
                "\"@{${listPlaceholder.key}}\"",
                "[${productsJson.joinToString(",")}]"
              )
              fulfillment[listPlaceholder] = true
              excluded.addAll(addedProductIds)
              break@rule
            }
          }
        }
        // A template without deferred placeholders passes with an empty map.
        if (false !in fulfillment.values) {
          feeds.add(JSONObject(feedString))
          // This mutates the caller's list, and once the list is empty no later template can be
          // filled.
          productList.removeAll { it.productId in excluded }
          if (productList.isEmpty()) {
            break
          }
        }
      }
    }
    return feeds
  }

  companion object {
    @JvmStatic
    fun productJson(product: Product): String =
      """{"product_group_id":${JSONObject.quote(product.productGroupId)},"product_id":${JSONObject.quote(product.productId)}}"""

    // content of a JSON string literal for the value, without the surrounding quotes
    private fun jsonStringContent(value: String): String {
      // quote escapes characters such as quotes and backslashes. Stripping the outer quotes lets
      // the text sit inside a string the template already quotes, so a"b becomes a\"b.
      val quoted = JSONObject.quote(value)
      return quoted.substring(1, quoted.length - 1)
    }
  }
}
