/*
 * Subclasses supply bindingInflater; onCreate inflates it and sets its root as the content.
 * Reading binding before onCreate throws an IllegalStateException.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is the view binding that bindingInflater makes in onCreate.
 */
abstract class ViewBindingActivity<B : ViewBinding> : AppCompatActivity() {
    abstract val bindingInflater: (LayoutInflater) -> B

    private var _binding: B? = null

    protected val binding: B
        get() = checkNotNull(_binding) { "The binding is read before onCreate" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingInflater(layoutInflater)
        _binding = binding
        setContentView(binding.root)
    }
}
