/*
 * Draws a prize roulette wheel on a Canvas, spins it with an animation so a chosen segment stops
 * under the fixed top marker, and can dim it with a participated overlay. renderView is the entry
 * point: it sizes the view, applies the brand colours to the paints, stores the items and,
 * depending on the component state, either starts a spin or marks the wheel done. The spin runs
 * through a ValueAnimator whose updates write rotationAngle and invalidate, and onDraw reads that
 * angle together with rouletteItems, rouletteSize and the done flag. When a spin finishes
 * normally, the listener asks the action listener to fetch the component's done URL.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import kotlin.math.cos
import kotlin.math.sin

class RouletteComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr), ComponentView {

    /**
     * Called from the animator's end callback after a spin finishes; a cancelled spin does not
     * reach it because the cancel callback removes the listeners first.
     */
    interface RotateListener {
        fun onRotateEnd()
    }

    companion object {
        /**
         * drawRoulette throws when the segment count falls outside
         * ROULETTE_MIN_SIZE..ROULETTE_MAX_SIZE, so an empty item list fails at draw time.
         */
        const val ROULETTE_MIN_SIZE = 2
        const val ROULETTE_MAX_SIZE = 8
        const val DEFAULT_ROULETTE_SIZE = 6

        /**
         * ANDing an opaque colour with one of these masks keeps its RGB and caps the alpha byte at
         * the mask's top byte.
         */
        const val OPACITY_20 = 0x33FFFFFF
        const val OPACITY_15 = 0x26FFFFFF
        /**
         * 0x99FFFFFF and 0x4DFFFFFF... only 0x99FFFFFF exceeds Int.MAX_VALUE, so Kotlin types it
         * as Long and the dimmer setup needs .toInt() before the AND.
         */
        const val OPACITY_60 = 0x99FFFFFF
        const val OPACITY_30 = 0x4DFFFFFF

        const val ROTATE_ROULETTE_ROTATION_COUNT = 8
        const val ROTATE_ROULETTE_DURATION: Long = 3000

        const val ROULETTE_BOARD_SIZE_IN_DP = 280
        const val DEFAULT_CENTER_POINTER_RADIUS_IN_DP = 6
        const val TOP_MARKER_LENGTH_IN_DP = 20
        const val PADDING_FOR_MARKER_IN_DP = 10
        const val PADDING_IN_DP = 15
        const val TEXT_BASE_LINE_PADDING = 15
        const val OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP = 20
        const val REWARD_TEXT_TEXT_SIZE_IN_SP = 16
        const val REWARD_TYPE_TEXT_SIZE_IN_SP = 14
        const val LONG_REWARD_TEXT_TEXT_SIZE_IN_SP = 11
        const val PARTICIPATED_TEXT_SIZE_IN_SP = 16
        const val PARTICIPATED_STRING = "이벤트 참여 완료"
    }

    private val borderPaint = Paint()
    private val innerCirclePaint = Paint()
    private val arcPaint = Paint()
    private val centerCirclePaint = Paint()
    private val titlePaint = Paint()
    private val bodyPaint = Paint()
    private val topMarkerPaint = Paint()
    private val dimmerPaint = Paint()
    private val participatedPaint = Paint()

    private var rouletteSize: Int = 0
    private var rouletteItems = listOf<RouletteComponent.RouletteItem>()
    /**
     * Only ever set to true here; once set it blocks further spins and makes onDraw paint the
     * participated overlay.
     */
    private var done = false
    @ColorInt
    private val arcColors = ArrayList<Int>()
    private val boardRect = RectF()
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Wheel rotation in degrees, not wrapped; during a spin it climbs to roughly 360 *
     * ROTATE_ROULETTE_ROTATION_COUNT.
     */
    private var rotationAngle = 0f
    /**
     * lateinit because it is only created by the first spin, hence the isInitialized checks before
     * touching it.
     */
    private lateinit var rotateAnimator: ValueAnimator


    init {
        val defaultThemeColor = ContextCompat.getColor(context, R.color.bst_brand_primary)
        rouletteSize = DEFAULT_ROULETTE_SIZE

        borderPaint.color =
            ContextCompat.getColor(context, R.color.bst_brand_secondary_variant)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context)
        borderPaint.isAntiAlias = true

        innerCirclePaint.color =
            ContextCompat.getColor(context, R.color.bst_brand_secondary) and OPACITY_20
        innerCirclePaint.style = Paint.Style.STROKE
        innerCirclePaint.strokeWidth =
            OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2f
        innerCirclePaint.isAntiAlias = true

        arcPaint.style = Paint.Style.FILL
        arcPaint.isAntiAlias = true

        centerCirclePaint.color = defaultThemeColor
        centerCirclePaint.isAntiAlias = true

        titlePaint.color = ContextCompat.getColor(context, R.color.bst_text_default)
        titlePaint.textSize = REWARD_TYPE_TEXT_SIZE_IN_SP.toPxFloat(context)
        titlePaint.textAlign = Paint.Align.CENTER
        titlePaint.isAntiAlias = true

        bodyPaint.color = ContextCompat.getColor(context, R.color.bst_text_default)
        bodyPaint.textSize = REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        bodyPaint.textAlign = Paint.Align.CENTER
        bodyPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        bodyPaint.isAntiAlias = true

        topMarkerPaint.color = defaultThemeColor
        topMarkerPaint.style = Paint.Style.FILL_AND_STROKE
        topMarkerPaint.strokeWidth = TOP_MARKER_LENGTH_IN_DP.toFloat()
        topMarkerPaint.isAntiAlias = true
        topMarkerPaint.strokeJoin = Paint.Join.ROUND

        participatedPaint.color = Color.WHITE
        participatedPaint.textSize = PARTICIPATED_TEXT_SIZE_IN_SP.toPxFloat(context)
        participatedPaint.textAlign = Paint.Align.CENTER
        participatedPaint.isAntiAlias = true
        participatedPaint.typeface = Typeface.DEFAULT_BOLD

        dimmerPaint.color =
            ContextCompat.getColor(context, R.color.bst_dimmer_lighter) and OPACITY_60.toInt()
        dimmerPaint.style = Paint.Style.FILL_AND_STROKE
        dimmerPaint.strokeWidth =
            OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2f
        dimmerPaint.isAntiAlias = true

        // the two colors alternate between neighbouring roulette segments
        arcColors.add(defaultThemeColor and OPACITY_15)
        arcColors.add(ContextCompat.getColor(context, R.color.bst_roulette_arc))
    }

    private fun setTopMarkerColor(@ColorInt color: Int) {
        topMarkerPaint.color = color
        invalidate()
    }

    private fun setArcColor(@ColorInt color: Int) {
        // Only the first alternating colour follows the brand; the second keeps the value from
        // init.
        arcColors[0] = color and OPACITY_30
        invalidate()
    }

    private fun setCenterCircleColor(@ColorInt color: Int) {
        centerCirclePaint.color = color
        invalidate()
    }

    private fun setInnerCircleColor(@ColorInt color: Int) {
        innerCirclePaint.color = color and OPACITY_20
        invalidate()
    }

    private fun setRouletteBorderLineColor(@ColorInt color: Int) {
        borderPaint.color = color
        invalidate()
    }

    private fun setRouletteDataList(rouletteDataList: List<RouletteComponent.RouletteItem>) {
        this.rouletteItems = rouletteDataList
        // The segment count always follows the list, so drawRoulette's index into rouletteItems
        // stays in range after this call.
        rouletteSize = rouletteDataList.size
        invalidate()
    }

    /**
     * @param index : Server's right Index
     */
    private fun spinToIndex(index: Int, rotateListener: RotateListener) {
        if (done) return

        // Integer division: 6 segments give 60 degrees, but 7 give 51.
        val angle: Int = 360 / rouletteSize
        // Worked example for 6 segments and index 2: 2880 - 3 * 60 + 30 = 2730. In drawRoulette
        // segment 2's middle sits at 2730 + 150 = 2880 degrees past the -90 offset, that is,
        // exactly under the top marker after eight full turns.
        val toAngle: Float =
            (360f * ROTATE_ROULETTE_ROTATION_COUNT) - (index + 1) * angle + angle / 2
        startRotation(toAngle, rotateListener)
    }

    private fun markDone() {
        done = true
        invalidate()
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type is rejected with an exception rather than being ignored.
        if (component !is RouletteComponent) {
            throw Exception("RouletteView needs RouletteComponent")
        }
        // Forces a square board of ROULETTE_BOARD_SIZE_IN_DP on any params passed in; null params
        // leave the view's sizing to its parent.
        layoutParams?.let {
            it.width = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
            it.height = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
        }
        this.layoutParams = layoutParams

        val primaryColor = brandColorTheme.getPrimaryColor(context)
        setArcColor(primaryColor)
        setTopMarkerColor(primaryColor)
        setCenterCircleColor(primaryColor)
        setInnerCircleColor(brandColorTheme.getSecondaryColor(context))
        setRouletteDataList(component.items)
        setRouletteBorderLineColor(brandColorTheme.getSecondaryVariantColor(context))

        if (component.state == RouletteComponent.State.RUNNING) {
            // A RUNNING state with no result index skips the spin but still records the start
            // event below.
            component.resultIndex?.let {
                spinToIndex(
                    it,
                    object : RotateListener {
                        override fun onRotateEnd() {
                            // The done URL is fetched only after the animation ends, and only when
                            // it is non-empty.
                            if (!component.doneUrl.isNullOrEmpty()) {
                                actionListener?.onAction(ComponentView.Action.FetchUrl(component.doneUrl))
                            }
                        }
                    },
                )
            }
            UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_START)
        } else if (component.state == RouletteComponent.State.DONE) {
            markDone()
            UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_END)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling fires onAnimationCancel, which removes the listeners, so a detached view
        // neither keeps redrawing nor triggers the done URL fetch.
        if (this::rotateAnimator.isInitialized && rotateAnimator.isRunning) {
            rotateAnimator.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The board is inset by PADDING_IN_DP on every side, and the centre is recomputed on each
        // draw, so drawCenterCircle and drawTopMarker must run after these assignments.
        val left = PADDING_IN_DP.toPxFloat(context)
        val right = width - PADDING_IN_DP.toPxFloat(context)
        val top = PADDING_IN_DP.toPxFloat(context)
        val bottom = height - PADDING_IN_DP.toPxFloat(context)

        boardRect.set(left, top, right, bottom)

        centerX = (boardRect.left + boardRect.right) / 2f
        centerY = (boardRect.top + boardRect.bottom) / 2f

        // drawRoulette restores the canvas rotation before returning, which keeps the centre
        // circle and marker fixed while the wheel turns.
        drawRoulette(canvas)
        drawCenterCircle(canvas)
        drawTopMarker(canvas)

        if (done)
            drawParticipatedOverlay(canvas)
    }

    private fun drawParticipatedOverlay(canvas: Canvas) {
        val rouletteWidth = boardRect.right - boardRect.left
        // Same radius as the inner circle ring in drawRoulette, so the dimmer covers the wheel up
        // to that ring.
        val radius = rouletteWidth / 2f - PADDING_IN_DP.toPxFloat(context)

        canvas.drawCircle(
            centerX,
            centerY,
            radius,
            dimmerPaint,
        )

        canvas.drawText(
            PARTICIPATED_STRING,
            centerX,
            centerY + PADDING_FOR_MARKER_IN_DP.toPxFloat(context) / 2f,
            participatedPaint,
        )
    }

    private fun startRotation(toAngle: Float, rotateListener: RotateListener) {
        // A call made while a spin is running is dropped together with its listener.
        if (this::rotateAnimator.isInitialized && rotateAnimator.isRunning) return

        // Starting from the angle modulo 360 shows the same wheel position as before but keeps
        // each spin's span near the full rotation count instead of adding up across spins.
        rotateAnimator = ValueAnimator.ofFloat(rotationAngle % 360, toAngle).apply {
            duration = ROTATE_ROULETTE_DURATION
            addUpdateListener(this@RouletteComponentView::onRotationUpdate)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, but by then the cancel
                    // handler has removed this listener.
                    rotateListener?.onRotateEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Removing the listeners here keeps the following onAnimationEnd from
                    // reporting a finished spin.
                    removeAllListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // not required
                }
            })
        }
        rotateAnimator.start()
    }

    private fun onRotationUpdate(valueAnimator: ValueAnimator) {
        rotationAngle = valueAnimator.animatedValue as Float
        invalidate()
    }

    private fun drawRoulette(canvas: Canvas) {
        // Thrown during drawing, so a bad item count surfaces as a crash in onDraw, not in
        // renderView.
        if (rouletteSize !in ROULETTE_MIN_SIZE..ROULETTE_MAX_SIZE) {
            throw IndexOutOfBoundsException("size out of roulette")
        }

        val angle = 360f / rouletteSize
        // Text anchors sit halfway between the centre and the board edge, since this is half of
        // the board radius.
        val radius = (boardRect.right - boardRect.left) / 4

        // The -90 offset makes angle 0 point up (Canvas angles start at 3 o'clock), and
        // rotationAngle turns the whole wheel.
        canvas.rotate(-90f + rotationAngle, centerX, centerY)

        val strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context)

        // Inset by half the border stroke so the filled segments end at the middle of the outer
        // border ring.
        val arcBoardRect = RectF(
            boardRect.left + strokeWidth / 2f,
            boardRect.top + strokeWidth / 2f,
            boardRect.right - strokeWidth / 2f,
            boardRect.bottom - strokeWidth / 2f,
        )

        for (elementIndex in 0 until rouletteSize) {
            arcPaint.color = arcColors[elementIndex % 2]

            canvas.drawArc(arcBoardRect, angle * elementIndex, angle, true, arcPaint)

            val angleForCalculateRadius =
                (angle * elementIndex + angle / 2) * Math.PI / 180 // degree to radian

            // These locals shadow the fields; this.centerX/this.centerY below still mean the wheel
            // centre.
            val centerX = (centerX + radius * cos(angleForCalculateRadius)).toFloat()
            val centerY = (centerY + radius * sin(angleForCalculateRadius)).toFloat()
            val elementTextLines = rouletteItems[elementIndex].body.split("\n").toTypedArray()
            setTextSizeForLength(bodyPaint, rouletteItems[elementIndex].body)
            // Rotating by 90 plus the segment's middle angle around its anchor makes the text read
            // outward along the segment's centre line. The opposite rotation after the texts keeps
            // the loop's rotations from adding up.
            canvas.rotate(90 + angle * elementIndex + (angle / 2), centerX, centerY)
            for (lineIndex in elementTextLines.indices) {
                val x: Float = centerX
                // Body lines stack downward from the anchor, one text height (descent minus
                // ascent) per line, shifted by TEXT_BASE_LINE_PADDING.
                val y: Float =
                    (this.centerY + (lineIndex * (bodyPaint.descent() - bodyPaint.ascent()) + TEXT_BASE_LINE_PADDING) +
                        radius * sin(angleForCalculateRadius)).toFloat()
                canvas.drawText(elementTextLines[lineIndex], x, y, bodyPaint)
            }
            // The title baseline goes one body-line height above the anchor, less the padding, so
            // it sits above the first body line.
            val titleY: Float = (
                this.centerY -
                    // subtract for body text space
                    (bodyPaint.descent() - bodyPaint.ascent() - TEXT_BASE_LINE_PADDING) +
                    radius * sin(angleForCalculateRadius)
                ).toFloat()
            canvas.drawText(rouletteItems[elementIndex].title, centerX, titleY, titlePaint)
            canvas.rotate(
                -(90 + angle * elementIndex + (angle / 2)),
                centerX,
                centerY,
            )
        }

        // Undoes the initial rotation so the border rings and everything drawn after this method
        // are not rotated.
        canvas.rotate(90f - rotationAngle, centerX, centerY)
        canvas.drawCircle(
            centerX,
            centerY,
            (boardRect.right - boardRect.left) / 2f,
            borderPaint,
        )
        canvas.drawCircle(
            centerX,
            centerY,
            (boardRect.right - boardRect.left) / 2f - PADDING_IN_DP.toPxFloat(context),
            innerCirclePaint,
        )
    }

    private fun drawCenterCircle(canvas: Canvas) {
        canvas.drawCircle(
            centerX,
            centerY,
            DEFAULT_CENTER_POINTER_RADIUS_IN_DP.toPxFloat(context),
            centerCirclePaint,
        )
    }

    private fun drawTopMarker(canvas: Canvas) {
        val path = Path()
        // The marker's flat edge sits PADDING_FOR_MARKER_IN_DP above the board, and its tip points
        // down toward the wheel by TOP_MARKER_LENGTH_IN_DP.
        val startPointY = boardRect.top - PADDING_FOR_MARKER_IN_DP.toPxFloat(context)
        val lineStart = PointF(
            centerX - TOP_MARKER_LENGTH_IN_DP.toPxFloat(context) / 2f,
            startPointY,
        )
        val lineEnd = PointF(
            centerX + TOP_MARKER_LENGTH_IN_DP.toPxFloat(context) / 2f,
            startPointY,
        )
        val lineEndPoint = PointF(
            centerX,
            startPointY + TOP_MARKER_LENGTH_IN_DP.toPxFloat(context),
        )

        path.reset()
        path.moveTo(lineStart.x, lineStart.y)
        path.lineTo(lineEnd.x, lineEnd.y)
        path.lineTo(lineEndPoint.x, lineEndPoint.y)
        path.lineTo(lineStart.x, lineStart.y)
        path.close()

        canvas.drawPath(path, topMarkerPaint)
    }

    private fun setTextSizeForLength(textPaint: Paint, text: String) {
        val length = text.length
        // Counts every character, newlines included: "10000\nP" has length 7 and gets the smaller
        // size, while "500" keeps the regular size.
        textPaint.textSize = if (length > 5) {
            LONG_REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        } else {
            REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        }
    }
}
