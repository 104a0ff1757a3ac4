package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the payment screens that show one view binding: the binding is made by bindingInflater
 * in onCreateView and dropped again in onDestroyView, so it is read only while the view exists.
 */
abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    private var _binding: B? = null

    protected val binding: B
        get() = checkNotNull(_binding) { "The binding is read outside the fragment's view lifecycle" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
