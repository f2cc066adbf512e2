package util

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** The Image call behind [ResultAndThreadCalls.croppedImage], in Kotlin because Java cannot name the real Image(ImageBitmap …) function. */
object Images {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun cropped(image: ImageBitmap, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Image(bitmap = image, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 0x1)
    }
}
