package selection

/** Whether an item is selected; a selection callback writes it. */
class SelectionState(@JvmField var selected: Boolean = false)
