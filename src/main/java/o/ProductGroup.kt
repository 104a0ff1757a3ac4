package o

import com.fentavio.storyly.data.managers.product.feed.ProductFeedFieldType
import org.json.JSONObject
import stories.Placeholder
import stories.PlaceholderType
import stories.ProductListPlaceholder
import stories.ProductRule
import stories.StoryTemplate

/**
 * A shoppable story's template for the feed builder: each product slot's fields become the rule's
 * placeholders (a template with a sales price shows the base price at its price field; a slot that
 * is only a product list is filled after the single products). Image and CTA fields have no value
 * in the host's products, so their placeholders stay in the story as they are.
 */
internal fun ProductGroup(placeholders: List<ProductPlaceholder>, story: JSONObject): StoryTemplate =
    StoryTemplate(
        placeholders.map { placeholder ->
            ProductRule(
                placeholder.fields.mapNotNull { it.toPlaceholder() },
                placeholder.nonMatchingProducts,
                lazy { placeholder.hasSalesPrice },
                lazy { placeholder.isSingleProduct },
            )
        },
        story,
    )

private fun ProductField.toPlaceholder(): Placeholder? = when (type) {
    ProductFeedFieldType.Title -> Placeholder(field, PlaceholderType.Title)
    ProductFeedFieldType.Description -> Placeholder(field, PlaceholderType.Description)
    ProductFeedFieldType.Price -> Placeholder(field, PlaceholderType.Price)
    ProductFeedFieldType.SalesPrice -> Placeholder(field, PlaceholderType.SalePrice)
    ProductFeedFieldType.Discount -> Placeholder(field, PlaceholderType.Discount)
    ProductFeedFieldType.ProductID -> Placeholder(field, PlaceholderType.ProductId)
    ProductFeedFieldType.ProductGroupID -> Placeholder(field, PlaceholderType.ProductGroupId)
    ProductFeedFieldType.Products -> (this as? ProductListTemplateField)?.let { ProductListPlaceholder(field, it.limit, it.minCount) }
    ProductFeedFieldType.Image, ProductFeedFieldType.CTA, ProductFeedFieldType.CTAText -> null
}
