/*
 * Test helpers that stand in for the Android system around Home Guard. GuardConnection keeps
 * whatever service info the service sets. installStockHome puts a second launcher into
 * Robolectric's package manager. connectGuard binds the service the way the system does. Tests
 * install the stock launcher, bind with a GuardConnection, then read its info to check the flags
 * and event types the guard asked for.
 */
package com.belsalor.launcher.guard

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.accessibilityservice.IAccessibilityServiceClient
import android.accessibilityservice.IAccessibilityServiceConnection
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The system's side of Home Guard's binding: it keeps the service info the service sets. */
internal class GuardConnection : IAccessibilityServiceConnection.Default() {
    /**
     * Starts empty and is replaced on each setServiceInfo call, so it always holds the info the
     * service set last.
     */
    var info = AccessibilityServiceInfo()
    override fun getServiceInfo() = info
    override fun setServiceInfo(info: AccessibilityServiceInfo) { this.info = info }
}

/** A stock launcher: another package's Home activity. */
internal const val stockHome = "com.example.stocklauncher"

/**
 * Registers the package, then its activity, then a MAIN/HOME filter on that activity, so Home
 * intent resolution can find this launcher.
 */
internal fun installStockHome() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName(stockHome, "$stockHome.Launcher")
    val info = ApplicationInfo().apply { packageName = stockHome; enabled = true }
    pm.installPackage(PackageInfo().apply { packageName = stockHome; applicationInfo = info })
    pm.addOrUpdateActivity(ActivityInfo().apply { packageName = stockHome; name = component.className; applicationInfo = info; exported = true })
    pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
        // Implicit intents resolve only to activities that carry the DEFAULT category.
        addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT)
    })
}

/** Binds the created guard as the system does (onBind, then init with [connection]); returns the client the system calls. */
internal fun connectGuard(controller: ServiceController<HomeGuardService>, connection: IAccessibilityServiceConnection): IAccessibilityServiceClient {
    // asInterface wraps the binder from onBind, so each call goes through the interface the system
    // itself uses.
    val client = IAccessibilityServiceClient.Stub.asInterface(controller.get().onBind(Intent(AccessibilityService.SERVICE_INTERFACE)))
    client.init(connection, 1, Binder())
    // Runs any work that init posted to the main looper before the client is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return client
}
