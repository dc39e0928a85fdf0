/*
 * Feeds a list of SpinnerItem to a spinner-style widget through BaseAdapter, showing each item's
 * name in a single row layout. getView reuses a recycled row when given one and keeps an
 * ItemHolder in the view's tag, so the text view is looked up once per row instead of on every
 * bind.
 */
package norvato

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.common.model.SpinnerItem
import com.cytevik.mpos.R

class SpinnerAdapter2(
    context: Context,
    private var list: List<SpinnerItem>
) : BaseAdapter() {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): SpinnerItem = list[position]

    /**
     * Positions serve as ids, so an item's id changes when the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.fm_spinner_row, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        val item = getItem(position)
        holder.label.text = item.name

        return view
    }

    private class ItemHolder(view: View?) {
        val label: TextView = view?.findViewById<TextView>(R.id.txtName) as TextView
    }
}
