package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import o.ToolbarLayoutBinding

/**
 * Base of the payment SDK's activities: inflates the screen's view binding as its content and
 * drives the toolbar that the screen's layout includes.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    abstract val bindingInflater: (LayoutInflater) -> B

    private var _binding: B? = null

    protected val binding: B
        get() = checkNotNull(_binding) { "The binding is read before onCreate" }

    /** The toolbar included in the screen's layout. */
    abstract fun getToolbarLayout(): ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingInflater(layoutInflater)
        _binding = binding
        setContentView(binding.root)
    }

    /**
     * Shows the back arrow on the action bar set from the toolbar; it goes back as the back key does.
     * The title is shown in the toolbar's own title view.
     */
    fun setupToolbar() {
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        getToolbarLayout().toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setToolbarTitle(title: String) {
        getToolbarLayout().toolbarTitle.text = title
    }
}
