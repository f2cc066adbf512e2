package app.aerial

import com.belsalor.launcher.startHome
import media.MediaSourceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** W12: Home's first start of a new day takes the day's Aerial set (prefs aerial_set/day) and lists it as a source. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class DailySetTest {
    @Test
    fun w12_theFirstStartOfANewDayRefreshesTheDailySet() {
        val set = RuntimeEnvironment.getApplication().getSharedPreferences("aerial_set", 0)
        set.edit().putString("day", LocalDate.now().minusDays(1).toString()).commit()

        startHome()

        val today = LocalDate.now().toString()
        assertEquals(today, set.getString("day", null))
        val ids = MediaSourceRepository.getSources().map { it.id }
        assertTrue(ids.toString(), "daily:$today" in ids)
    }
}
