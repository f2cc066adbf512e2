package com.belsalor.launcher

import aerial.guard.EmptyState
import aerial.guard.ItemAction
import app.wallpaper.ViewModelLambda
import app.aerial.FolderKind
import app.aerial.FolderLookup
import android.content.Intent
import android.media.tv.TvContract
import diagnostics.ItemDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job M8: the input-type page of an input's menu sets its device kind (FolderLookup, kept in prefs "apps"). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class AppMenuDeviceTest {
    @Test
    fun inputTypeEntrySetsTheKindByTheInputsPackageAndClosesTheMenu() {
        val activity = startHome()
        val vm = activity.viewModel
        // What the input-type page hands its callback (BoundClickLambda 7): the input's details and the chosen kind.
        val intent = Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput("com.example.tv/.Hdmi/HW1"))
        val details = ItemDetails("com.example.tv/.Hdmi/HW1", "HDMI 1", ItemDetails.Kind.Input, intent, "com.example.tv")
        val action = ItemAction("input:hdmi1", details.id)
        vm.actionState.value = action
        ViewModelLambda(vm, action, 0).invoke(details, FolderKind.Console)
        assertEquals(FolderKind.Console, FolderLookup.find("com.example.tv")?.kind)
        assertEquals(EmptyState.INSTANCE, vm.actionState.value)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).getString("input_kinds", null)
        assertTrue(stored, stored!!.contains("Console"))
        // The entry named after the input itself (no kind) clears it.
        ViewModelLambda(vm, action, 0).invoke(details, null)
        assertNull(FolderLookup.find("com.example.tv"))
    }
}
