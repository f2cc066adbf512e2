package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What the tests that start Home share: the TV apps they install, the semantics tree they read and the remote keys.

internal val tvApps = listOf("com.example.films" to "Films", "com.example.news" to "News", "com.example.music" to "Music")

internal fun installTvApps() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    for ((pkg, label) in tvApps) {
        val component = ComponentName(pkg, "$pkg.Main")
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = pkg; name = component.className; applicationInfo = app; nonLocalizedLabel = label; exported = true
        })
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER); addCategory(Intent.CATEGORY_DEFAULT)
        })
    }
}

internal fun semanticsNodes(root: View): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    fun find(v: View) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(root)
    return out
}

internal fun nodeTexts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

internal fun pressKey(activity: MainActivity, key: Int) {
    val down = SystemClock.uptimeMillis()
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        activity.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, key, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}
