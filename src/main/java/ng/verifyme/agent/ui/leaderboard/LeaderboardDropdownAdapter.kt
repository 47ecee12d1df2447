/*
 * Builds dropdown rows for leaderboard titles, styling part of each title through TextStyler.
 */
package ng.verifyme.agent.ui.leaderboard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import agent.helpers.TextStyler
import ng.verifyme.agent.R

class LeaderboardDropdownAdapter(private val context: Activity, private val title: List<String>) :
    ArrayAdapter<String>(context, R.layout.leaderboard_dropdown_items, title) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        // A new row is inflated on every call, with no parent and without reusing the passed-in
        // view.
        val rowView = inflater.inflate(R.layout.leaderboard_dropdown_items, null, true)

        val textTitle = rowView.findViewById<View>(R.id.text1) as TextView
        // The highlight covers the title from offset 8 through its full length.
        TextStyler.Companion.highlightRange(textTitle, 8, title[position].length, title[position])

        return rowView
    }
}
