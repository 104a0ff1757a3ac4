package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.model.FlowState

/**
 * The pages of the reactions sheet: a page per flow state added, each made by FragmentFactory for
 * its flow state (the users of a reaction).
 */
class ReactionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = arrayListOf<FlowState>()

    /** Puts the page of the flow state at the index (pages after it move up one). */
    fun addPage(flowState: FlowState, index: Int) {
        pages.add(index.coerceIn(0, pages.size), flowState)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment = FragmentFactory.create(pages[position])
}
