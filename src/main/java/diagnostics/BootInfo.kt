package diagnostics

import system.Boot

/** The boot id, as the boot-open bookkeeping stores it (the same value [Boot.bootId] compares with). */
object BootInfo {
    @JvmStatic
    fun bootId(): String? = Boot.bootId()
}
