package com.belsalor.launcher

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.hardware.hdmi.HdmiDeviceInfo
import android.media.tv.ITvInputManager
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy

// The TV's input service as the tests' device has it: Robolectric publishes none, so a test that needs inputs
// publishes one that lists them (HDMI, connected).

/** An HDMI input [id] named [label], of the TV input service of package [pkg]. */
private fun tvInputInfo(id: String, label: String, pkg: String): TvInputInfo {
    val constructor = TvInputInfo::class.java.getDeclaredConstructor(
        ResolveInfo::class.java, String::class.java, Int::class.java, Boolean::class.java, CharSequence::class.java,
        Int::class.java, Icon::class.java, Icon::class.java, Icon::class.java, String::class.java, Boolean::class.java,
        Boolean::class.java, Int::class.java, HdmiDeviceInfo::class.java, Boolean::class.java, Int::class.java,
        String::class.java, Bundle::class.java,
    ).apply { isAccessible = true }
    val service = ResolveInfo().apply {
        serviceInfo = ServiceInfo().apply {
            packageName = pkg; name = "$pkg.HdmiInput"; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
    }
    return constructor.newInstance(service, id, TvInputInfo.TYPE_HDMI, true, label, 0, null, null, null, null, false,
        false, 0, null, false, 0, null, null)
}

/** The input ids of the sessions asked of the input service (a TvView's tune), in order. */
internal val tvInputSessions = ArrayList<String>()

/** The system's input service, answering with [infos]. */
private fun tvInputService(infos: List<TvInputInfo>): ITvInputManager {
    val binder = Binder()
    return Proxy.newProxyInstance(ITvInputManager::class.java.classLoader, arrayOf(ITvInputManager::class.java)) { _, method, args ->
        if (method.name == "createSession") tvInputSessions += args.filterIsInstance<String>().first()
        when (method.name) {
            "getTvInputList" -> infos
            "getTvInputInfo" -> infos.firstOrNull { it.id == args[0] }
            "getTvInputState" -> TvInputManager.INPUT_STATE_CONNECTED
            "asBinder" -> binder
            else -> when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                Float::class.javaPrimitiveType -> 0f
                else -> if (method.returnType == List::class.java) emptyList<Any>() else null
            }
        }
    } as ITvInputManager
}

/** Publishes the input service with [inputs] (id to label); call it before the code first asks for inputs. */
internal fun installTvInputs(vararg inputs: Pair<String, String>) {
    val service = tvInputService(inputs.map { (id, label) -> tvInputInfo(id, label, "com.example.tvinput") })
    ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager::class.java, service as IInterface)
}

/** Takes the inputs' service away again (the service registry outlives a test). */
internal fun removeTvInputs() {
    @Suppress("UNCHECKED_CAST")
    val services = ShadowServiceManager::class.java.getDeclaredField("binderServices").apply { isAccessible = true }
        .get(null) as MutableMap<String, Any?>
    services.remove(Context.TV_INPUT_SERVICE)
}

/**
 * The input service as the running [contexts] see it from now on, listing one input per (id, package) pair of
 * [inputs] (for contexts that asked for the inputs before).
 */
internal fun fakeTvInputs(contexts: List<Context>, vararg inputs: Pair<String, String>) {
    val service = tvInputService(inputs.map { (id, pkg) -> tvInputInfo(id, id.substringAfterLast('/').uppercase(), pkg) })
    val manager = TvInputManager::class.java.getConstructor(ITvInputManager::class.java, Int::class.javaPrimitiveType)
        .newInstance(service, 0)
    for (context in contexts) {
        var base: Context = context
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.TV_INPUT_SERVICE, manager)
    }
}
