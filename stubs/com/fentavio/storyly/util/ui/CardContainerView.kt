// Stand-in: the stories SDK's card container (not in this source; the SDK is not served): a
// CardView, whose corner radius and elevation the product image sets.
package com.fentavio.storyly.util.ui

import android.content.Context
import androidx.cardview.widget.CardView

class CardContainerView(context: Context) : CardView(context)
