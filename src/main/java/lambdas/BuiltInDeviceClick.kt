package lambdas

/**
 * Click handlers with no captures: id 26 is the input-free row click (nothing to do), ids 27
 * and 28 choose the built-in device (on) or not (off).
 */
class BuiltInDeviceClick(private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            27 -> profile.DevicePrefs.setUseBuiltIn(true)
            28 -> profile.DevicePrefs.setUseBuiltIn(false)
        }
        return Unit
    }
}
