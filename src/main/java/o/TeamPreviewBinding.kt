package o

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.CircularTextView
import com.app.dream11.ui.TeamPreviewImageView
import com.garmeza.design.textview.D11TextView

/**
 * Data binding base for a team preview player layout.
 */
abstract class TeamPreviewBinding protected constructor(
  component: Any?,
  sideStrip: View,
  number: Int,

  @JvmField val highlightView: CircularTextView,
  @JvmField val playerImage: TeamPreviewImageView,
  @JvmField val titleView: D11TextView
) : ViewDataBinding(
  component, sideStrip, number
) {
  /**
   * The data binding variable stored in info.
   */
  @Bindable
  @JvmField
  protected var info: PreviewPlayerInfo? = null
}
