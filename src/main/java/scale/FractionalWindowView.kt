package scale

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/**
 * Hosts [content] on a canvas [scale] times the window's size: the child is laid out at the larger
 * size and drawn scaled down into the window (touches map back through the child's scale). Used when the UI is drawn
 * at a 4K panel's resolution from a 1080p window.
 */
@SuppressLint("ViewConstructor")
class FractionalWindowView(activity: Activity, private val content: View, private val scale: Float) :
    FrameLayout(activity) {

    init {
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        content.measure(
            MeasureSpec.makeMeasureSpec((width * scale).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((height * scale).toInt(), MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        content.pivotX = 0f
        content.pivotY = 0f
        content.scaleX = 1f / scale
        content.scaleY = 1f / scale
    }

}
