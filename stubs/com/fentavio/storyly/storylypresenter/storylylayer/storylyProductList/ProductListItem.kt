// Stand-in: the stories SDK's product list item (not in this source; the SDK is not served), as
// its layer reset action names it: the product a layer shows.
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

data class ProductListItem(val productId: String, val title: String)
