package com.fentavio.storyly.storylypresenter.cart.sheet

/** Why the cart sheet closes: plainly, or to go to checkout. */
internal enum class CartSheetState { Default, WithGoToCheckout }

/** The cart indicator's checkout button: ready, or waiting for a cart update. */
internal enum class CartIndicatorState { Default, Loading }
