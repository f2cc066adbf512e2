package app.settings

/**
 * The values of the time picker (TimePickerColumn): [hours] and [minutes] of a time, a duration in seconds
 * ([durationSeconds], shown as m:ss) and a plain count ([count]); 0 in any column means none/off. A pick
 * hands [onChange] a copy with the new value ([with]).
 */
class TimeRange(
    @JvmField val hours: Int,
    @JvmField val minutes: Int,
    @JvmField val durationSeconds: Int,
    @JvmField val count: Int,
    @JvmField val onChange: (TimeRange) -> Unit,
) {
    /** A copy with column [column] set to [value]: 0 hours, 1 the m:ss duration, 2 the count, 3 minutes. */
    fun with(column: Int, value: Int): TimeRange = when (column) {
        0 -> TimeRange(value, minutes, durationSeconds, count, onChange)
        1 -> TimeRange(hours, minutes, value, count, onChange)
        2 -> TimeRange(hours, minutes, durationSeconds, value, onChange)
        else -> TimeRange(hours, value, durationSeconds, count, onChange)
    }

    /** Picks [value] in [column] (see [with]). */
    fun select(column: Int, value: Int) = onChange(with(column, value))

    override fun equals(other: Any?): Boolean = other is TimeRange && other.hours == hours && other.minutes == minutes &&
        other.durationSeconds == durationSeconds && other.count == count && other.onChange === onChange

    override fun hashCode(): Int = ((hours * 31 + minutes) * 31 + durationSeconds) * 31 + count

    override fun toString(): String = "TimeRange($hours:$minutes, $durationSeconds s, $count)"
}
