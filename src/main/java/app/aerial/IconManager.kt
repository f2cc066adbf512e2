/*
 * Exposes the icon library's shared state and operations under a second name. Each property reads
 * or writes IconLibrary's own fields, so both names always see the same values. Callers must wait
 * until the library is set up, because dir throws UninitializedPropertyAccessException while
 * IconLibrary.dir is null.
 */
package app.aerial

import android.content.SharedPreferences
import apps.IconEntry
import apps.IconLibrary
import java.io.File

/** The icon library as the icon sync reads it, once MainActivity set it up; the state is [IconLibrary]'s. */
object IconManager {
    val isReady: Boolean get() = IconLibrary.isReady
    val mutex get() = IconLibrary.mutex
    val prefs: SharedPreferences get() = IconLibrary.prefs
    val dir: File get() = IconLibrary.dir ?: throw UninitializedPropertyAccessException("dir")
    val failedAt: MutableMap<String, Long> get() = IconLibrary.failedAt

    var lastCheck: Long
        get() = IconLibrary.lastCheck
        set(value) { IconLibrary.lastCheck = value }

    /**
     * Assigning replaces IconLibrary.entries itself, so every reader of either object sees the new
     * map.
     */
    var current: Map<String, List<IconEntry>>
        get() = IconLibrary.entries
        set(value) { IconLibrary.entries = value }

    var meta: Map<String, String>
        get() = IconLibrary.index
        set(value) { IconLibrary.index = value }

    var indexStamp: String?
        get() = IconLibrary.indexStamp
        set(value) { IconLibrary.indexStamp = value }

    fun parseIndex(text: String) = IconLibrary.parseIndex(text)
    fun stampOf(raw: String) = IconLibrary.stampOf(raw)
    fun chosenIcon(packageName: String) = IconLibrary.chosenIcon(packageName)
    /**
     * The URL goes through IconLibrary.address before downloading, the same conversion that
     * address() exposes.
     */
    fun download(file: File, url: String) = IconLibrary.download(file, IconLibrary.address(url))
    fun address(url: String) = IconLibrary.address(url)
}
