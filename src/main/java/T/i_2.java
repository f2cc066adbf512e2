package T;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** AndroidImageBitmap_androidKt under the name R8 gave it. */
public final class i_2 {
    private i_2() {
    }

    /** {@code image.asAndroidBitmap()}. */
    public static Bitmap a(ImageBitmap image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }
}
