package o

import com.fentavio.storyly.data.managers.product.feed.f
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
    f.Title -> Placeholder(field, PlaceholderType.Title)
    f.Description -> Placeholder(field, PlaceholderType.Description)
    f.Price -> Placeholder(field, PlaceholderType.Price)
    f.SalesPrice -> Placeholder(field, PlaceholderType.SalePrice)
    f.Discount -> Placeholder(field, PlaceholderType.Discount)
    f.ProductID -> Placeholder(field, PlaceholderType.ProductId)
    f.ProductGroupID -> Placeholder(field, PlaceholderType.ProductGroupId)
    f.Products -> (this as? ProductListTemplateField)?.let { ProductListPlaceholder(field, it.limit, it.minCount) }
    f.Image, f.CTA, f.CTAText -> null
}
