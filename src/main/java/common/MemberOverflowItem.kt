package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.R

/**
 * One tile after a group's member list that counts the members not shown ("+5"): the layout given,
 * its text in tv_member_overflow.
 */
class MemberOverflowItem(private val layout: Int, private val text: String) :
    RecyclerView.Adapter<MemberOverflowItem.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_member_overflow)?.text = text
    }
}
