package shared

import settings.AppSettings

/** A snapshot read for `snapshotFlow`; kind 9 is whether the screensaver is switched on (its minutes are not 0). */
class StateReader(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> AppSettings.screensaverEnabled()
    }
}
