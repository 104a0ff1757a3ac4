/*
 * Binds a fixed list of TokenisationItem rows to RecyclerView rows. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder fills that holder's text and dot from the item
 * at its position.
 */
package shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the tokenisation sheet's rows in order; a bullet row shows its dot, the others hide it.
 */
class TokenisationAdapter(private val items: List<TokenisationItem>) :
    RecyclerView.Adapter<TokenisationAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dot: View = view.findViewById(R.id.dot)!!
        val text: TextView = view.findViewById(R.id.text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tokenisation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.item
        // Both branches are set because holders are reused. Without the GONE branch, a bullet
        // row's VISIBLE dot would carry over to a plain row; GONE also frees the dot's space.
        holder.dot.visibility = if (item.showDot) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size
}
