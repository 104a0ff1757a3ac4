package o

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.design.textview.D11TextView

/**
 * Data binding base for a layout holding a [ConstraintLayout], a [DreamRecyclerView] and a title label.
 */
abstract class DreamRecyclerBinding protected constructor(
  component: Any?,
  listItem: View,
  number: Int,

  @JvmField val constraintLayout: ConstraintLayout,
  @JvmField val dream11RecyclerView: DreamRecyclerView,
  @JvmField val titleLabel: D11TextView
) : ViewDataBinding(
  component, listItem, number
) {
  /**
   * The data binding variable stored in item.
   */
  @Bindable
  @JvmField
  protected var item: createCheckBox? = null
}
