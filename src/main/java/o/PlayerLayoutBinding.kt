/*
 * Declares a base binding that exposes a container, a recycler view and a title view and keeps a
 * PlayerLayoutViewModel for subclasses.
 */
package o

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.design.textview.D11TextView

abstract class PlayerLayoutBinding protected constructor(_bindingComponent: Any?, _root: View, _localFieldCount: Int, @JvmField val container: PlayerContainerView, @JvmField val recyclerView: DreamRecyclerView, @JvmField val titleView: D11TextView) : ViewDataBinding(_bindingComponent, _root, _localFieldCount) {

    /**
     * Bindable, so property change notifications can name it.
     */
    @Bindable
    protected var viewModel: PlayerLayoutViewModel? = null

}
