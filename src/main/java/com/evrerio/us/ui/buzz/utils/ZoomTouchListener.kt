/*
 * Lets the user pan and pinch-zoom an ImageView by rewriting its image matrix. On the first touch
 * it records the image's starting scale and drawable bounds. Down events save the current matrix
 * in sMatrix, together with the touch start point or the two-finger midpoint and spacing. Move
 * events then rebuild the matrix from that snapshot, so changes never compound across events. Each
 * result is accepted only while it stays within the scale and translation limits.
 */
package com.evrerio.us.ui.buzz.utils

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import timber.log.Timber
import kotlin.math.sqrt

class ZoomTouchListener : View.OnTouchListener {

    /**
     * lX, rX, minY and maxY are the allowed range for the matrix translation. They are seeded on
     * the first touch and recomputed on every drag whose x scale is between 0 and 5.
     */
    var lX = 0f
    var rX = 0f
    lateinit var img : Rect

    var mode = NONE
    var zoomMode = NONE
    var matrix = Matrix()// Matriz de transformación
    val sMatrix = Matrix()//Para almacenar la matriz anterior
    val start = PointF()//Para almacenar el punto de inicio
    val mid = PointF()//Almacena el punto central, usado como pivote del zoom
    var oldDist = 1f
    var initialScaleX = -1f
    var initialScaleY = -1f
    var minY = -50f
    var maxY = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        val view = v ?: return false
        // The listener must be attached to an ImageView, because any other view makes this cast
        // throw.
        val imageView = view as ImageView

        matrix = imageView.imageMatrix

        // -1 marks the scales as not yet captured, so this block runs only on the first touch. For
        // a 1080-wide view showing a 540-wide image at scale 1, rX becomes 540. A view 1000 tall
        // gives minY -200 and maxY 1000.
        if (initialScaleX == -1f && initialScaleY == -1f) {
            val matrixValues = FloatArray(9)
            matrix.getValues(matrixValues)
            img = imageView.drawable.bounds
            initialScaleX = matrixValues[Matrix.MSCALE_X]
            initialScaleY = matrixValues[Matrix.MSCALE_Y]
            rX = imageView.width - getEdgeScaledSize(img.width(), initialScaleX)
            minY = imageView.height * .2f * -1
            maxY =  imageView.height.toFloat()
        }

        val backMatrix = Matrix()
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {


            MotionEvent.ACTION_DOWN -> {
                //when the first finger pushed down
                //matriz de transformacion
                sMatrix.set(matrix)
                start[event.x] = event.y
                mode = DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(event)// Estamos agregando el segundo dedo
                Timber.d("oldDist: $oldDist")
                // A second finger within 10 pixels of the first is ignored, which also keeps the
                // later newDist / oldDist division away from tiny divisors.
                if (oldDist > 10f) {
                    sMatrix.set(matrix)
                    midPoint(mid, event)
                    mode = ZOOM
                }
            }

            // Lifting any finger ends the gesture. After a pinch, the remaining finger does
            // nothing until a new first-finger down event.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                mode = NONE
                zoomMode = NONE
            }
            MotionEvent.ACTION_MOVE -> {

                if (mode == DRAG) { //movimiento
                    handleDragEvent(imageView, event)
                } else if (mode == ZOOM) { //zoom
                    val newDist = spacing(event)
                    if (newDist > 10f) {
                        // The scale is relative to the spacing at pointer-down and is applied to
                        // the saved sMatrix around the midpoint. For example, fingers moving from
                        // 200 to 300 pixels apart give 1.5 times the starting zoom.
                        val scale = newDist / oldDist
                        backMatrix.set(sMatrix)
                        backMatrix.postScale(scale, scale, mid.x, mid.y)
                        val matrixValues = FloatArray(9)
                        backMatrix.getValues(matrixValues)
                        val sX = matrixValues[Matrix.MSCALE_X]
                        val sY = matrixValues[Matrix.MSCALE_Y]

                        // With an initial scale of 1, a result of 0.8 on both axes or 4.6 on both
                        // axes is rejected. In that case the view is not updated and the event is
                        // reported as unhandled.
                        if ((sX < initialScaleX && sY < initialScaleY) || (sX >= 4.5f && sY >= 4.5f)) {
                            return false
                        }
                        matrix.set(backMatrix)
                    }
                }
            }
        }
        imageView.imageMatrix = matrix
        imageView.invalidate()
        return true
    }

    //calcula la distancia entre los dos dedos y actualiza zoomMode
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        val distance = sqrt(x * x + y * y)

        // zoomMode is set by comparing against the previous oldDist. At pointer-down, oldDist
        // still holds the spacing from the last gesture, or 1 on the first use.
        zoomMode = if (distance < oldDist) {
            //Acerco los 2 dedos
            ZOOM_OUT
        } else {
            //Alejo los 2 dedos
            ZO0M_IN
        }

        return distance
    }

    private fun midPoint(point: PointF, event: MotionEvent) {
        // Fingers at (100, 200) and (300, 400) give a pivot of (200, 300).
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point[x / 2] = y / 2
    }

    private fun handleDragEvent(imageView: ImageView, event: MotionEvent) {
        val scaledMatrix = Matrix()
        scaledMatrix.set(sMatrix)
        // The translation is the total finger movement since ACTION_DOWN, added to the saved
        // matrix rather than the current one.
        scaledMatrix.postTranslate(event.x - start.x, event.y - start.y)

        val matrixValues = FloatArray(9)
        scaledMatrix.getValues(matrixValues)
        val x = matrixValues[Matrix.MTRANS_X]
        val y = matrixValues[Matrix.MTRANS_Y]
        val scaleXAdj = matrixValues[Matrix.MSCALE_X]
        if (0f <= scaleXAdj && scaleXAdj <= 5f) {
            val currentScaledWidth = getEdgeScaledSize(img.width(), matrixValues[Matrix.MSCALE_X])
            val currentScaledHeight =
                getEdgeScaledSize(img.height(), matrixValues[Matrix.MSCALE_Y])
            // When zoomed in, for example a 1000-wide image at scale 2 (2000 wide), x may range
            // from -1800 to 0. At scale 1 or below, x may range from 0 to half the view width. In
            // both cases y runs from about -0.9 to -0.95 of the scaled height up to 0.
            if (matrixValues[Matrix.MSCALE_X] > 1.0f) {
                lX = (-currentScaledWidth * 0.9f)
                rX = 0f
                minY = (-currentScaledHeight * 0.95f)
                maxY = 0f
            } else {
                lX = 0f
                rX = (imageView.width * 0.5f)
                minY = (-currentScaledHeight * 0.9f)
                maxY = 0f
            }

        }
        Timber.d("Valores X: ($x in $lX..$rX),   Y: ($y in $minY..$maxY)")

        // A move that would leave either range is dropped, so the image stays at its last accepted
        // position until the finger returns within bounds.
        if (x in lX..rX && y in minY..maxY) {
            Timber.d("Aceptados X: ($x in $lX..$rX),   Y: ($y in $minY..$maxY)")
            matrix.set(scaledMatrix)
        }
    }

    /**
     * Gives the on-screen length of an image edge at the given zoom factor.
     */
    private fun getEdgeScaledSize(imageEdgeSize: Int, zoomFactor: Float) =
        (imageEdgeSize * zoomFactor)
}
