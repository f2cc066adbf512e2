package app.settings

/**
 * The values of the time picker (TimePickerColumn): [hours] and [minutes] of a time, a duration in seconds
 * ([selectedMinute], shown as m:ss) and a plain count ([selectedSecond]); 0 in any column means none/off. A pick
 * hands [onChange] a copy with the new value ([with]).
 */
class TimeRange(
    @JvmField val hours: Int,
    @JvmField val minutes: Int,
    @JvmField val selectedMinute: Int,
    @JvmField val selectedSecond: Int,
    @JvmField val onChange: (TimeRange) -> Unit,
) {
    /** A copy with column [column] set to [value]: 0 hours, 1 the m:ss duration, 2 the count, 3 minutes. */
    fun with(column: Int, value: Int): TimeRange = when (column) {
        0 -> TimeRange(value, minutes, selectedMinute, selectedSecond, onChange)
        1 -> TimeRange(hours, minutes, value, selectedSecond, onChange)
        2 -> TimeRange(hours, minutes, selectedMinute, value, onChange)
        else -> TimeRange(hours, value, selectedMinute, selectedSecond, onChange)
    }

    /** Picks [value] in [column] (see [with]). */
    fun select(column: Int, value: Int) = onChange(with(column, value))

    override fun equals(other: Any?): Boolean = other is TimeRange && other.hours == hours && other.minutes == minutes &&
        other.selectedMinute == selectedMinute && other.selectedSecond == selectedSecond && other.onChange === onChange

    override fun hashCode(): Int = ((hours * 31 + minutes) * 31 + selectedMinute) * 31 + selectedSecond

    override fun toString(): String = "TimeRange($hours:$minutes, $selectedMinute s, $selectedSecond)"
}
