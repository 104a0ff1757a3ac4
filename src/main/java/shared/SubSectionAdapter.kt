package shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.wallets.SubSection
import com.bumptech.glide.Glide

/**
 * Shows a wallet section's subsections in order, each its icon and heading; a missing heading
 * leaves the text empty and a missing icon loads nothing.
 */
class SubSectionAdapter(private val subSections: List<SubSection>) :
    RecyclerView.Adapter<SubSectionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val heading: TextView = view.findViewById(R.id.heading)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_section, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subSection = subSections[position]
        holder.heading.text = subSection.heading.orEmpty()
        Glide.with(holder.icon.context.applicationContext).load(subSection.icon?.src).into(holder.icon)
    }

    override fun getItemCount(): Int = subSections.size
}
