package com.fentavio.storyly.storylypresenter.product.variant

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import common.PresenterConfig
import common.ProductVariant

/**
 * The product's variant groups (colour, size ...), one row each: a variant no available product
 * has is greyed out and takes no tap, the chosen ones are marked; a tap hands the variant on.
 */
internal class VariantListView(
    context: Context,
    private val config: PresenterConfig,
    private val onSelect: (ProductVariant) -> Unit,
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun setup(groups: List<List<ProductVariant>>, selected: List<ProductVariant>) = updateSelection(groups, selected)

    fun updateSelection(groups: List<List<ProductVariant>>, selected: List<ProductVariant>) {
        removeAllViews()
        groups.filter { it.isNotEmpty() }.forEach { group ->
            addView(AppCompatTextView(context).apply {
                text = group.first().name
                typeface = config.fontSettings.typeface
            })
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                group.forEach { variant -> addView(chip(variant, variant in selected)) }
            })
        }
    }

    private fun chip(variant: ProductVariant, chosen: Boolean) = AppCompatTextView(context).apply {
        text = variant.value
        typeface = config.fontSettings.typeface
        setPadding(16, 8, 16, 8)
        isEnabled = variant.isSelected
        isSelected = chosen
        setTextColor(if (variant.isSelected) Color.parseColor("#212121") else Color.parseColor("#BDBDBD"))
        setBackgroundColor(if (chosen) Color.parseColor("#E0E0E0") else Color.TRANSPARENT)
        setOnClickListener { onSelect(variant) }
    }
}
