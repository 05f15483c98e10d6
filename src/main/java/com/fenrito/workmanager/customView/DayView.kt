package com.fenrito.workmanager.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One day as an hour grid: a label per hour from startHour to endHour down the left side, and the
 * event views beside them, each placed and sized by its EventTimeRange (minutes from midnight).
 */
class DayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val startHour = 0
    val endHour = 23

    private val hourHeight = (60 * resources.displayMetrics.density).toInt()
    private val labelWidth = (56 * resources.displayMetrics.density).toInt()

    private val eventViews = ArrayList<View?>()

    /**
     * Setting the labels replaces the previous ones; label i is the row of hour startHour + i.
     */
    var hourLabelViews: List<TextView?> = ArrayList()
        set(value) {
            for (label in field) removeView(label)
            field = value
            for ((i, label) in value.withIndex()) {
                val params = LayoutParams(labelWidth, hourHeight)
                params.topMargin = i * hourHeight
                addView(label, params)
            }
        }

    /**
     * Shows eventViews[i] over the time of eventTimeRanges[i].
     */
    fun setEventViews(eventViews: List<View?>, eventTimeRanges: List<EventTimeRange>) {
        removeEventViews()
        for ((i, view) in eventViews.withIndex()) {
            val range = eventTimeRanges[i]
            val params = LayoutParams(LayoutParams.MATCH_PARENT, (range.end - range.start) * hourHeight / 60)
            params.leftMargin = labelWidth
            params.topMargin = (range.start - startHour * 60) * hourHeight / 60
            addView(view, params)
            this.eventViews.add(view)
        }
    }

    /**
     * Takes the event views off the grid and returns them, so they can be used again.
     */
    fun removeEventViews(): List<View?> {
        val removed = ArrayList(eventViews)
        for (view in eventViews) removeView(view)
        eventViews.clear()
        return removed
    }

    /**
     * Start and end of an event in minutes from midnight.
     */
    class EventTimeRange(val start: Int, val end: Int)
}
