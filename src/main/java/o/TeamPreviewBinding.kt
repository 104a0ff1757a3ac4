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

  @JvmField val circularTextViewForDuplicateIndication: CircularTextView,
  @JvmField val teamPreviewImageView: TeamPreviewImageView,
  @JvmField val tvPlayerName: D11TextView
) : ViewDataBinding(
  component, sideStrip, number
) {
  /**
   * The data binding variable stored in playerInfo.
   */
  @Bindable
  @JvmField
  protected var playerInfo: PreviewPlayerInfo? = null
}
