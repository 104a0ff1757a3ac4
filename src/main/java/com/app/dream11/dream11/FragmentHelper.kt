package com.app.dream11.dream11

import androidx.fragment.app.Fragment
import com.app.dream11Pro.R

/** Puts a screen's fragment in the content area of its BaseActivity, below the toolbar. */
class FragmentHelper(private val activity: BaseActivity) {
    fun replaceFragment(fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.base_child_container, fragment, tag)
            .commit()
    }
}
