package app.wallpaper

import app.settings.TimeRange

/** OK on an option of the time picker: picks [value] in [column] of [range] (TimePickerColumn; columns as TimeRange.with). */
class TimeSelectCallback(private val range: TimeRange, private val value: Int, private val column: Int) : () -> Unit {
    override fun invoke() = range.select(column, value)
}
