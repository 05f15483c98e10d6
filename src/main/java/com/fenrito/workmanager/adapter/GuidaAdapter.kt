/*
 * Feeds an ExpandableListView from two collections. The titles list fixes the group order, and the
 * map supplies each group's children, looked up by title. Every count and item call goes from
 * title to map entry, so each title must be a key of the map. A missing key, or a null list or
 * map, throws NullPointerException at the !!.
 */
package com.fenrito.workmanager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.fenrito.workmanager.R

/**
 * Guide list: each group is a section title of expandableListTitle, its children the descriptions
 * that expandableListDetail holds under that title.
 */
class GuidaAdapter(
    var context: Context,
    private val expandableListTitle: List<String>?,
    private val expandableListDetail: HashMap<String, List<String>>?
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return expandableListTitle!!.size
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Example: with titles ["A","B"] and "B" mapped to three strings, getChildrenCount(1)
        // returns 3.
        return expandableListDetail!![expandableListTitle!![listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return expandableListTitle!![listPosition]
    }

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Children are indexed within their group's list, so expandedListPosition runs from 0 to
        // that list's size minus one.
        return expandableListDetail!![expandableListTitle!![listPosition]]!![expandedListPosition]
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Child ids repeat across groups (each group's first child is 0), which is acceptable
        // because hasStableIds returns false.
        return expandedListPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused and only relabelled; inflation happens only when there is
        // nothing to reuse. Groups and children use separate layouts.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.riga_guida_gruppo, parent, false)
        view.findViewById<TextView>(R.id.listTitle).text = getGroup(listPosition) as String
        return view
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.riga_guida, parent, false)
        view.findViewById<TextView>(R.id.expandedListItem).text = getChild(listPosition, expandedListPosition) as String
        return view
    }

    /**
     * Returning true lets the list deliver child clicks to its listeners.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
