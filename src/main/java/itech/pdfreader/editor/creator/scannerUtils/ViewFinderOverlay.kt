/*
 * Covers the view with a scrim that has a rounded transparent window, with a colored border drawn
 * around the window. Nothing is drawn until setViewFinder computes the window from the laid-out
 * size of the view. If it is called before layout, width and height are 0 and the window has zero
 * size. Each draw paints the scrim first, then erases the window area, then strokes the border on
 * top. The paints and the corner radius are read from resources once, in init.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import itech.pdfreader.editor.creator.R

class ViewFinderOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var boxRect: RectF? = null
    private val boxCornerRadius: Float
    private val boxPaint: Paint
    private val scrimPaint: Paint
    private val eraserPaint: Paint

    /**
     * Box is 50% of the width and 30% of the height, sitting higher than center. For a 1000x2000
     * view: box 500x600, center (500, 1000), left 250, right 750, top 1000 - 600/1.3 ≈ 538.5,
     * bottom 1300.
     */
    fun setViewFinder() {
        val screenWidth = width.toFloat()
        val screenHeight = height.toFloat()
        val boxWidth = 50 * screenWidth / 100
        val boxHeight = 30 * screenHeight / 100

        // Center of the viewfinder box on the screen
        val qrCodeX = screenWidth / 2
        val qrCodeY = screenHeight / 2

        // Edges of the viewfinder box around that center
        val left = qrCodeX - boxWidth / 2
        val top = qrCodeY - boxHeight / 1.3
        val right = qrCodeX + boxWidth / 2
        val bottom = qrCodeY + boxHeight / 2
        boxRect = RectF(left, top.toFloat(), right, bottom.toFloat())
        // Asks for a redraw so the new window appears.
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (boxRect != null) {
            // Scrim over the whole view, drawn only once boxRect exists.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
            eraserPaint.style = Paint.Style.FILL
            // The CLEAR fill erases the scrim inside the rounded box.
            canvas.drawRoundRect(boxRect!!, boxCornerRadius, boxCornerRadius, eraserPaint)
            eraserPaint.style = Paint.Style.STROKE
            // The stroke pass also clears the half of the stroke that lies outside the box edge,
            // so the border below is not drawn over scrim.
            canvas.drawRoundRect(boxRect!!, boxCornerRadius, boxCornerRadius, eraserPaint)
            // The border is drawn last, so the erase passes do not remove it.
            canvas.drawRoundRect(boxRect!!, boxCornerRadius, boxCornerRadius, boxPaint)
        }
    }

    init {
        boxPaint = Paint()
        boxPaint.color = ContextCompat.getColor(context, R.color.barcode_rectangle_stroke)
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth =
            context.resources.getDimensionPixelOffset(R.dimen.barcode_rectangle_stroke_width)
                .toFloat()
        scrimPaint = Paint()
        scrimPaint.color =
            ContextCompat.getColor(context, R.color.barcode_rectangle_background)
        eraserPaint = Paint()
        // Matches the border width so the erased band covers the whole border stroke.
        eraserPaint.strokeWidth = boxPaint.strokeWidth
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        boxCornerRadius =
            context.resources.getDimensionPixelOffset(R.dimen.barcode_rectangle_corner_radius)
                .toFloat()
    }
}
