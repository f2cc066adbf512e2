package ui

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import images.LoadedImage
import kotlinx.coroutines.CoroutineScope
import photos.Photo

/** Decodes [photo] for the screen (kind 0: sampled down to fit 1920x1080); null when it can't be read. */
class PhotoLoader(val photo: Photo, val kind: Int) : suspend (CoroutineScope) -> LoadedImage? {
    override suspend fun invoke(scope: CoroutineScope): LoadedImage? = runCatching {
        val path = photo.file.path
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= 1920 || bounds.outHeight / (sample * 2) >= 1080) sample *= 2
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?.let { LoadedImage(it.asImageBitmap()) }
    }.getOrNull()
}
