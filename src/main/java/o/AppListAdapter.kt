/*
 * Renders a RecyclerView list that mixes a header layout with UPI app rows, each showing an icon,
 * a display name and an optional health notice. getItemViewType maps each ListItem to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only app rows.
 * Tapping a row passes its UpiApp to the click listener, except for apps whose health is down:
 * those get a badge and no click handler.
 */
package o

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.app.dream11Pro.R
import com.alralin.commons.HealthStatus
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth

internal class AppListAdapter(
    private val clickListener: UpiAppClickListener,
    private val items: List<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = UpiListItemBinding.bind(view)

        /**
         * The click handler, badge and icon are reset first because RecyclerView reuses holders,
         * so a row would otherwise keep the previous app's removed listener or visible badge.
         */
        fun bind(clickListener: UpiAppClickListener, appInfo: UpiApp) {
            binding.root.setOnClickListener { onAppClick(clickListener, appInfo) }
            binding.statusBadge.visibility = View.GONE

            // For this one package name, Glide loads the icon from a fixed remote image instead of
            // taking it from the installed app.
            if("in.amazon.mShop.android.shopping".equals(appInfo.packageName)) {
                Glide.with(binding.root.context)
                    .load("https://cdn.example/public/imgs/Amazon+UPI.png")
                    .into(binding.appIcon)
            } else {
                // When no icon is returned, the image view is left empty.
                Glide.with(binding.root.context).clear(binding.appIcon)
                // Clearing the Glide target first cancels any remote load started when this holder
                // showed the special-cased app, so that load can't overwrite the local icon later.
                binding.appIcon.setImageDrawable(null)
                appInfo.getAppIcon(binding.root.context)?.let { icon: Drawable ->
                    binding.appIcon.setImageDrawable(icon)
                }
            }

            // The health block shows only when upiHealth is present and its message is non-empty;
            // in both other cases healthRoot is hidden.
            appInfo.upiHealth?.let { h: UpiAppHealth ->
                if (h.healthMessage.isNotEmpty()) {
                    binding.health.healthRoot.visibility = View.VISIBLE
                    binding.health.healthMessage.text = h.healthMessage
                    // Color.parseColor throws on strings it can't parse, so the color is applied
                    // only when isValidColor accepts it.
                    if (h.textColor.isValidColor()) {
                        binding.health.healthMessage.setTextColor(Color.parseColor(h.textColor))
                    }
                    if (h.healthIcon.isNotEmpty()) {
                        binding.health.healthIcon.visibility = View.VISIBLE
                        Glide.with(binding.root.context)
                            .load(h.healthIcon)
                            .into(binding.health.healthIcon)
                    } else {
                        Glide.with(binding.root.context).clear(binding.health.healthIcon)
                        binding.health.healthIcon.visibility = View.GONE
                    }
                    // Apps that are down are marked and can't be picked
                    if (h.healthStatusIdentifier == downRank) {
                        binding.statusBadge.visibility = View.VISIBLE
                        // Removing the listener set at the top of bind makes the row inert, and
                        // the next bind sets it again.
                        binding.root.setOnClickListener(null)
                    }
                } else {
                    binding.health.healthRoot.visibility = View.GONE
                }
            } ?: run {
                binding.health.healthRoot.visibility = View.GONE
            }

            binding.appName.text = appInfo.displayName
        }

        private fun onAppClick(clickListener: UpiAppClickListener, appInfo: UpiApp) {
            clickListener.invoke(appInfo)
        }
    }

    private val headerViewType = 0
    private val appViewType = 1
    /**
     * An app counts as down only when its healthStatusIdentifier equals this rank.
     */
    private val downRank = HealthStatus.DOWN.rank

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.upi_list_header_item, parent, false
                )
            )
        } else if (viewType == appViewType) {
            AppViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.upi_list_item, parent, false
                )
            )
        } else {
            // getItemViewType returns only headerViewType or appViewType, so any other value is a
            // view type this adapter did not produce.
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppViewHolder) {
            // The cast holds because this holder was created for the view type that
            // getItemViewType derived from the item at this same position; header rows need no
            // binding.
            val item = items[position] as ListItem.AppItem
            holder.bind(clickListener, item.appInfo)
        }
    }

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ListItem.Header -> headerViewType
        is ListItem.AppItem -> appViewType
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
