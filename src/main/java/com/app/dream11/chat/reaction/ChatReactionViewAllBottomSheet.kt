/*
 * Shows who reacted to a chat message as a bottom sheet with a pager of user lists, which is built
 * once on the first page-VM update. A DM channel gets one page holding every reaction. Other
 * channels get one page and one tab per reaction. The presenter comes from the shared
 * ChatComponent holder and supplies the data, and it drives the sheet back through view events
 * that dismiss it or rewrite a tab's count. Tab selection recolours the count labels and is
 * reported back to the presenter.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import common.ChatComponentHolder as ChatComponent
import o.BaseViewModel as PageVMPresenter
import o.ReactionPagerAdapter
import o.TabFactory
import o.ViewEvent

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Stays null until the first onPageVMUpdate builds the pager, so a later VM update rebinds the
     * VM but never adds pages or tabs twice.
     */
    private var adapter: ReactionPagerAdapter? = null

    /**
     * Taken from the ChatComponent singleton holder when the fragment is constructed, so the flow
     * state and listener it holds live outside this fragment.
     */
    val reactionViewAllPresenter: ChatReactionViewAllPresenter =
        ChatComponent.getInstance().chatReactionViewAllPresenter

    /**
     * The presenter calls this listener from removeReaction with the message id and reaction key.
     */
    fun setListener(listener: IReactionBottomSheetListener?) {
        reactionViewAllPresenter.setListener(listener)
    }

    override fun getPresenter(): PageVMPresenter<ReactionViewAllBottomSheetVM> =
        reactionViewAllPresenter

    override fun getFragmentLayout(): Int = R.layout.fragment_chat_reaction_view_all

    override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM) {
        binding?.setVariable(BR.bottomSheetVM, pageVM)
        if (adapter == null) {
            adapter = ReactionPagerAdapter(childFragmentManager)
            val chatReactionList = reactionViewAllPresenter.getChatReactionList()
            val reactionTabs = reactionViewAllPresenter.getReactionTabs()
            // A DM gets a single page at position 0 holding the whole list with the flag true.
            // Otherwise each reaction gets its own page wrapping a one-item list, at its list
            // index; for example, three reactions give pages 0, 1 and 2.
            if (reactionViewAllPresenter.isDMChannel()) {
                adapter?.addPage(
                    ChatReactionUserListingFlowState(
                        reactionViewAllPresenter.getChatReactionList(),
                        reactionViewAllPresenter.getMessageId(),
                        reactionViewAllPresenter.getChannelUrl(),
                        reactionViewAllPresenter.getSenderId(), true
                    ), 0
                )
            } else {
                // Page order follows getChatReactionList, the same order getReactionTabs uses, so
                // tab index i matches page i.
                chatReactionList.forEachIndexed { index, chatReaction ->
                    adapter?.addPage(
                        ChatReactionUserListingFlowState(
                            arrayListOf(chatReaction),
                            reactionViewAllPresenter.getMessageId(),
                            reactionViewAllPresenter.getChannelUrl(),
                            reactionViewAllPresenter.getSenderId(), false
                        ),
                        index
                    )
                }
            }

            view?.findViewById<ViewPager>(R.id.reaction_view_pager)?.let {
                it.adapter = adapter
                if (!reactionViewAllPresenter.isDMChannel()) {
                    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
                        tabLayout.setupWithViewPager(it)
                        tabLayout.removeAllTabs()
                        // getReactionTabs also writes the total user count into pageVM.count.
                        // updateReactionCount later finds a tab by comparing its tag with this
                        // key.
                        reactionTabs.forEachIndexed { index, s ->
                            TabFactory.addTab(
                                tabLayout,
                                index,
                                s.key,
                                resources.getString(R.string.reaction_count, s.count),
                                s.drawable
                            )
                        }
                        // Must run after the tabs are added, because it walks the tab strip's
                        // existing child views.
                        setCustomMarginBetweenTabs(
                            tabLayout,
                            resources.getDimensionPixelOffset(R.dimen.dp_12),
                            resources.getDimensionPixelOffset(R.dimen.dp_20)
                        )
                        // The listener is registered before the first tab is selected, so that
                        // selection can reach onTabSelected. The tabCount check skips selection
                        // when there are no reactions.
                        tabLayout.addOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
                        if (tabLayout.tabCount > 0)
                            tabLayout.getTabAt(0)?.select()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure while resizing is caught inside setBottomSheetHeight, so view creation
        // continues with the default sheet height.
        setBottomSheetHeight()
    }

    override fun setSheetStyle() {
        setStyle(STYLE_NORMAL, R.style.ChatBottomSheetStyle)
    }

    private fun setBottomSheetHeight() {
        try {
            // The sheet takes 60% of the screen height
            val metrics = resources.displayMetrics
            // Integer arithmetic; a 2000 px tall screen gives a height of 1200 px.
            val peekHeight = metrics.heightPixels * 60 / 100
            if (context != null) {
                // The casts assume the root sits in a view whose CoordinatorLayout params carry a
                // BottomSheetBehavior. A null parent or any other type throws, and the catch
                // leaves the sheet unchanged.
                val parent = binding?.root?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                // The content height is fixed to the peek height so the sheet's content and its
                // collapsed height match.
                binding?.root?.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    peekHeight
                )
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                bottomSheetBehavior.peekHeight = peekHeight
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is ViewEvent) {
            when (event.type) {
                ChatReactionViewAllPresenter.DISMISS_BOTTOM_SHEET -> dismiss()
                ChatReactionViewAllPresenter.UPDATE_COUNT -> {
                    // Data that is not a Pair casts to null and the event is ignored.
                    val reactionPair = event.data as? Pair<String, Int>
                    reactionPair?.let {
                        updateReactionCount(it.first, it.second)
                    }
                }
            }
        }
    }

    /**
     * Rewrites the count label of the first tab whose tag equals the key. It returns after that
     * tab, or early if that tab has no count label.
     */
    private fun updateReactionCount(reactionKey: String, count: Int) {
        view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let {
            for (i in 0 until it.tabCount) {
                val tab = it.getTabAt(i)
                if (tab?.customView != null && tab.tag != null && tab.tag == reactionKey) {
                    val countTextView =
                        tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)
                            ?: return
                    countTextView.text = resources.getString(R.string.reaction_count, count)
                    return
                }
            }
        }
    }

    private fun setCustomMarginBetweenTabs(
        layout: TabLayout,
        tabMarginStart: Int,
        tabMarginEnd: Int
    ) {
        // Child 0 of a TabLayout is its tab strip, and each child of the strip is one tab view.
        val childView = layout.getChildAt(0)
        if (childView is ViewGroup) {
            val childCount = childView.childCount
            (0 until childCount).forEach {
                val tabItem = childView.getChildAt(it)
                // Clearing the minimum width and horizontal padding makes each tab only as wide as
                // its content, so the margins alone set the spacing.
                tabItem.minimumWidth = 0
                tabItem.setPadding(0, tabItem.paddingTop, 0, tabItem.paddingBottom)
                if (tabItem.layoutParams is ViewGroup.MarginLayoutParams) {
                    (tabItem.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // With start 12 and end 20 and three tabs: tab 0 gets start 12 and end 20,
                        // tab 1 gets end 20, and tab 2 gets end 12, so both outer edges use the
                        // start value.
                        if (it == 0) {
                            marginStart = tabMarginStart
                        }
                        marginEnd = if (it < childCount - 1) {
                            tabMarginEnd
                        } else {
                            tabMarginStart
                        }
                    }
                }
            }
            // Margins are changed on existing layout params in place, so a relayout is requested
            // to apply them.
            layout.requestLayout()
        }
    }

    /**
     * Exposes the presenter under its listener interface so other code can call removal and
     * dismissal on it.
     */
    fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener =
        reactionViewAllPresenter

    /**
     * The tab tag carries the reaction key; a tag that is not a String is sent as null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        changeTabTextColor()
        tab?.tag.let {
            reactionViewAllPresenter.sendTabSelectedEvent(it as? String)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Colours the selected tab's count label blue and every other label white. Tabs without a
     * custom view or count label are skipped.
     */
    private fun changeTabTextColor() {
        val tabLayout = view?.findViewById<TabLayout>(R.id.reactionsTabs) ?: return
        val selectedTab = tabLayout.selectedTabPosition
        val tabCount = tabLayout.tabCount
        (0 until tabCount).forEach {
            val tab = tabLayout.getTabAt(it)
            if (tab != null && tab.customView != null) {
                val tabText =
                    tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)
                        ?: return@forEach
                if (it == selectedTab) {
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            tabText.context,
                            R.color.blue_color
                        )
                    )
                } else {
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            tabText.context,
                            R.color.white
                        )
                    )
                }
            }
        }

    }

    /**
     * The listener is removed while the view still exists, so the TabLayout is found and stops
     * calling back into this fragment.
     */
    override fun onDestroyView() {
        view?.findViewById<TabLayout>(R.id.reactionsTabs)?.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

}
