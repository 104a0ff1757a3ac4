/*
 * Builds a reaction tab from the item_reaction_tab layout and inserts it into the TabLayout
 * without selecting it, so the sheet chooses the selected tab itself.
 */
package o

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.dream11Pro.R
import com.google.android.material.tabs.TabLayout

/** Makes the reactions sheet's tabs: a reaction's picture and its count, tagged with its key. */
object TabFactory {

    @JvmStatic
    fun addTab(tabLayout: TabLayout, index: Int, key: String, countText: String, drawable: Int) {
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.item_reaction_tab, tabLayout, false)
        // A drawable of 0 means no resource, so the layout's own image stays.
        if (drawable != 0) view.findViewById<ImageView>(R.id.ivTabIcon)?.setImageResource(drawable)
        view.findViewById<TextView>(R.id.tvTabCountValue)?.text = countText
        val tab = tabLayout.newTab().setCustomView(view).setTag(key)
        // The index is clamped to the tab count, so with 3 tabs an index of 7 appends at position
        // 3 and -1 inserts first.
        tabLayout.addTab(tab, index.coerceIn(0, tabLayout.tabCount), false)
    }
}
