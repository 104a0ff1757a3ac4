/*
 * Builds one pager page for each banner in the OfferVm's response list, inflating a banner card
 * and binding the OfferVm, its banner listener, the page position and that banner through
 * Discouraged. setData replaces the offers and notifies the pager. Each page's root view is its
 * own key, so isViewFromObject compares by identity and destroyItem removes that view.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.app.dream11.R
import com.app.dream11.offer.OfferVm
import o.Discouraged

/** The promotion strip's pages: one banner card of the loaded offers a page. */
class PromotionAdapter : PagerAdapter() {

    private var offerVm: OfferVm? = null

    fun setData(offerVm: OfferVm?) {
        this.offerVm = offerVm
        notifyDataSetChanged()
    }

    /**
     * No OfferVm or no response gives zero pages; a response of three banners gives three pages.
     */
    override fun getCount(): Int = offerVm?.response?.size ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = LayoutInflater.from(container.context).inflate(R.layout.item_promotion_banner, container, false)
        Discouraged(null, root).apply {
            setOfferVm(offerVm)
            setListener(offerVm?.bannerListener)
            setPosition(position)
            setBanner(offerVm?.response?.get(position))
            executePendingBindings()
        }
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
