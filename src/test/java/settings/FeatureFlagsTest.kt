/*
 * Checks that home-layout settings written by FeatureFlags' setters are stored and read back by
 * load. setUp empties the "settings" preferences and loads, so each test starts from defaults.
 * Column counts are clamped on the way through: 20 becomes 8 and 0 becomes 3. chooseOneRowHome
 * shows up under both oneRowHome and oneRow.
 */
package settings

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 5: a home-layout setting written by the settings rows is what Home's grid reads, also after a reload. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // commit writes at once, so the load below sees the emptied file.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear().commit()
        FeatureFlags.load(app)
    }

    @Test
    fun homeColumnsSetByTheSetterAreReadByTheGridAfterReload() {
        FeatureFlags.setHomeColumns(7)
        assertEquals(7, FeatureFlags.homeColumns())
        // Loading again drops what is held in memory and takes the value from storage.
        FeatureFlags.load(app) // another start reads the stored file
        assertEquals(7, FeatureFlags.homeColumns())
    }

    @Test
    fun homeColumnsOutsideTheRangeAreClamped() {
        FeatureFlags.setHomeColumns(20)
        FeatureFlags.load(app)
        assertEquals(8, FeatureFlags.homeColumns())
        FeatureFlags.setHomeColumns(0)
        FeatureFlags.load(app)
        assertEquals(3, FeatureFlags.homeColumns())
    }

    @Test
    fun oneRowHomeIsReadUnderBothNamesAfterReload() {
        FeatureFlags.chooseOneRowHome(true)
        FeatureFlags.load(app)
        assertTrue(FeatureFlags.oneRowHome.value)
        assertTrue(FeatureFlags.oneRow.value)
    }
}
