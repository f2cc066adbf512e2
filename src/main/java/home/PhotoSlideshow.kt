package home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.coroutines.SuspendTask
import app.model.Wallpaper
import media.MediaSourceRepository

/**
 * The Photos screensaver: the photo source's pictures one after another (SuspendTask kind 3 shows the picture at the
 * index and moves the index on after 18 s, which starts the next pass).
 */
@Composable
internal fun PhotoSlideshow() {
    val items = remember { MediaSourceRepository.photos().map(::Wallpaper) }
    val index = remember { mutableIntStateOf(0) }
    val current = remember { mutableStateOf<Pair<Int, ImageBitmap>?>(null) }
    LaunchedEffect(index.intValue) {
        SuspendTask(items, null, index, current, null).invoke(this)
    }
    current.value?.let {
        Image(it.second, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
    }
}
