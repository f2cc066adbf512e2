package aerial.guard

// The values of the view model's action states (actionState, pendingAction): what Home is asked to show or do
// next over the tiles.

/** Base of the action values. */
abstract class Action

/** Nothing pending. Every instance equals [INSTANCE] (Java also builds fresh ones). */
open class EmptyState : Action() {
    override fun equals(other: Any?): Boolean = other is EmptyState
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyState"

    companion object : EmptyState() {
        @JvmField val INSTANCE: EmptyState = this
    }
}

/** An item of the shelf is selected: its key ([item]), its details id ([id]) and the value it carries. */
class ItemAction @JvmOverloads constructor(
    @JvmField val item: String, @JvmField val id: String? = null, @JvmField val value: Any? = null,
) : Action() {
    override fun equals(other: Any?): Boolean =
        other is ItemAction && other.item == item && other.id == id && other.value == value
    override fun hashCode(): Int = (item.hashCode() * 31 + (id?.hashCode() ?: 0)) * 31 + (value?.hashCode() ?: 0)
    override fun toString(): String = "ItemAction($item, $id)"
}

/** An item is asked for by id. */
class IdAction(@JvmField val id: String) : Action() {
    override fun equals(other: Any?): Boolean = other is IdAction && other.id == id
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "IdAction($id)"
}

/** What an [ActionRequest] opens. */
enum class ActionKind { Inputs }

/**
 * A request for a panel: [kind] names it, null is the app menu. [defaults] is the mask of the optional values the
 * caller left at their defaults, as it is passed on.
 */
class ActionRequest(@JvmField val kind: ActionKind?, @JvmField val defaults: Int) : Action() {
    override fun equals(other: Any?): Boolean = other is ActionRequest && other.kind == kind && other.defaults == defaults
    override fun hashCode(): Int = (kind?.hashCode() ?: 0) * 31 + defaults
    override fun toString(): String = "ActionRequest($kind)"
}

/** The pending action is cancelled (OK pressed while it waits). */
object CancelAction : Action()
