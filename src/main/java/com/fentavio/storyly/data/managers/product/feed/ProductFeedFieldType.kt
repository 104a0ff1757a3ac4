package com.fentavio.storyly.data.managers.product.feed

/** The kinds of product feed field that a story template can show. */
enum class ProductFeedFieldType {
    Title,
    Description,
    Price,
    SalesPrice,
    Discount,
    CTA,
    CTAText,
    Image,
    ProductID,
    ProductGroupID,
    Products
}
