/*
 * Starts Home from a HOME intent and sets the view model's page, menu, dialog and screensaver flag
 * to non-default values. It also sets FeatureFlags.idleSince to a non-zero value. It then delivers
 * a second HOME intent to the resumed activity and expects every one of them back at its default,
 * with no app launch pending.
 */
package com.belsalor.launcher

import android.content.Intent
import android.os.Looper
import home.MainPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.FeatureFlags
import java.time.Duration

/** Job A3: a Home press (new HOME intent while Home is resumed) ends the screensaver and resets page, menu and dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class HomePressTest {
    @Test
    fun homePressResetsHome() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        // Half a second of main-looper time lets the start's posted work finish before the state
        // is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val activity = controller.get()
        val vm = activity.viewModel
        vm.page.value = "other page"
        vm.openMenu.value = "menu"
        vm.dialog.value = "dialog"
        vm.screensaver.value = true
        FeatureFlags.idleSince = 1234L
        // newIntent hands the HOME intent to the already-resumed activity, the way a Home press
        // reaches a running launcher.
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        assertFalse("screensaver ended", vm.screensaver.value)
        // The idle timestamp goes back to 0 as well as the screensaver flag.
        assertEquals(0L, FeatureFlags.idleSince)
        assertEquals(MainPage, vm.page.value)
        assertNull(vm.openMenu.value)
        assertNull(vm.dialog.value)
        assertFalse(activity.appLaunchPending)
    }
}
