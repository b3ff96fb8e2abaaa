/*
 * Draws a horizontal track with two circular thumbs that select an integer range
 * leftValue..rightValue inside minValue..maxValue, and lets the user drag either thumb. Values
 * become x positions through calculateProgressWidth, and updateRects caches the results as
 * rectangles whenever the size or a value changes. onDraw reads the thumb positions back from
 * those rectangles instead of computing them again. On touch, ACTION_DOWN picks a thumb,
 * processTouch turns the x coordinate back into a clamped value, and the listener is told at the
 * start, on every step and at the end. Geometry setters call requestLayout, while colour and
 * radius setters only repaint.
 */
package com.talnodex.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.talnodex.R
import kotlin.math.abs

class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Настраиваемые параметры
    private var trackColor: Int = ContextCompat.getColor(context, R.color.seekbar_track_color)
    /**
     * By default this uses the same colour resource as the track, so the outer fills look like the
     * track until setProgressColor is called.
     */
    private var progressColor: Int = ContextCompat.getColor(context, R.color.seekbar_track_color)
    private var thumbColor: Int = ContextCompat.getColor(context, R.color.black)
    private var thumbBorderColor: Int = ContextCompat.getColor(context, R.color.white)
    private var rangeColor: Int = ContextCompat.getColor(context, R.color.black) // Цвет диапазона между ползунками
    
    /**
     * Every size here is used directly as a canvas pixel value, with no density scaling.
     */
    private var cornerRadius: Float = 25f
    private var thumbRadius: Float = 18f
    private var trackHeight: Float = 22.5f
    /**
     * The border stroke is centred on thumbRadius, so with 18 and 16 it covers radii 10 to 26, and
     * the inner fill is drawn with radius 18 - 8 = 10.
     */
    private var thumbStrokeWidth: Float = 16f
    private var shadowRadius: Float = 18f // Задаём размытие тени
    private var shadowOffsetX: Float = 0f
    private var shadowOffsetY: Float = 2f
    /**
     * An alpha of 100 out of 255 is about 40% opaque black.
     */
    private var shadowColor: Int = Color.argb(100, 0, 0, 0) // Полупрозрачная чёрная тень

    // Значения ползунков
    private var minValue: Int = 0
    private var maxValue: Int = 100
    private var leftValue: Int = 25
    private var rightValue: Int = 75

    // Кисти
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    private val thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke width is read once here, so setThumbStrokeWidth has to update the paint
        // itself.
        strokeWidth = thumbStrokeWidth
    }
    
    // Кисть для рисования ползунка с тенью
    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // Прямоугольники для рисования
    private val trackRect = RectF()
    /**
     * progressLeftRect.right and rangeRect.right also serve as the x positions of the left and
     * right thumbs in onDraw.
     */
    private val progressLeftRect = RectF()
    private val progressRightRect = RectF()
    private val rangeRect = RectF()

    // Активный ползунок
    private var activeThumb: Thumb? = null

    // Слушатель изменений
    private var onRangeSeekBarChangeListener: OnRangeSeekBarChangeListener? = null

    enum class Thumb {
        LEFT, RIGHT
    }

    init {
        // Инициализация красок
        trackPaint.color = trackColor
        progressPaint.color = progressColor
        rangePaint.color = rangeColor
        thumbPaint.color = thumbColor
        thumbBorderPaint.color = thumbBorderColor
        // The shadow circle has the thumb's colour and is covered by the border and fill drawn
        // over it, so only the blurred shadow shows around the edge.
        thumbShadowPaint.color = thumbColor // Цвет тени равен цвету круга

        // Устанавливаем эффект тени для кисти тени ползунка
        thumbShadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        
        // Отключаем аппаратное ускорение для shadowLayer
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the defaults, the desired height is 22.5 + 2 × (18 + 16) = 90.5, which truncates to
        // 90 px. Width uses only suggestedMinimumWidth, so under wrap_content it falls to that
        // minimum, and an exact or match_parent width is needed.
        val thumbTotal = thumbRadius + thumbStrokeWidth
        val desiredHeight = (trackHeight + thumbTotal * 2).toInt()
        val height = resolveSize(maxOf(desiredHeight, suggestedMinimumHeight), heightMeasureSpec)
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRects()
    }

    /**
     * Called from onSizeChanged, processTouch and the setters, so height and width here are the
     * laid-out size.
     */
    private fun updateRects() {
        val centerY = height / 2f
        val halfTrackHeight = trackHeight / 2f
        
        // Отступ от краёв с учётом радиуса ползунков
        val padding = thumbRadius + thumbStrokeWidth
        
        // Основная дорожка
        trackRect.set(
            paddingLeft + padding,
            centerY - halfTrackHeight,
            width - paddingRight - padding,
            centerY + halfTrackHeight
        )

        // Заливка слева от левого ползунка
        val leftThumbX = calculateProgressWidth(leftValue)
        // This fill runs from the track start to the left thumb, and the one below runs from the
        // right thumb to the track end.
        progressLeftRect.set(
            trackRect.left,
            centerY - halfTrackHeight,
            leftThumbX,
            centerY + halfTrackHeight
        )

        // Заливка справа от правого ползунка
        val rightThumbX = calculateProgressWidth(rightValue)
        progressRightRect.set(
            rightThumbX,
            centerY - halfTrackHeight,
            trackRect.right,
            centerY + halfTrackHeight
        )

        // Цветной диапазон между ползунками
        rangeRect.set(
            leftThumbX,
            centerY - halfTrackHeight,
            rightThumbX,
            centerY + halfTrackHeight
        )
    }

    /**
     * Returns an absolute x coordinate, not a width. For example, on a track from 34 to 266 (width
     * 232), a value of 25 out of 0..100 gives 34 + 0.25 × 232 = 92.
     */
    private fun calculateProgressWidth(value: Int): Float {
        val ratio = (value - minValue).toFloat() / (maxValue - minValue).toFloat()
        return trackRect.left + ratio * trackRect.width()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Рисуем основную дорожку
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        // Рисуем заливки
        if (progressLeftRect.width() > 0) {
            canvas.drawRoundRect(progressLeftRect, cornerRadius, cornerRadius, progressPaint)
        }
        if (progressRightRect.width() > 0) {
            canvas.drawRoundRect(progressRightRect, cornerRadius, cornerRadius, progressPaint)
        }

        // Рисуем цветной диапазон между ползунками
        if (rangeRect.width() > 0) {
            canvas.drawRoundRect(rangeRect, cornerRadius, cornerRadius, rangePaint)
        }

        // These are the same x values updateRects computed from leftValue and rightValue.
        val leftThumbX = progressLeftRect.right
        val rightThumbX = rangeRect.right
        val centerY = height / 2f

        // Рисуем ползунки с тенью
        // Левый ползунок
        canvas.drawCircle(leftThumbX, centerY, thumbRadius, thumbShadowPaint) // Используем thumbShadowPaint для рисования тени
        canvas.drawCircle(leftThumbX, centerY, thumbRadius, thumbBorderPaint) // Рисуем границу
        canvas.drawCircle(leftThumbX, centerY, thumbRadius - thumbStrokeWidth / 2f, thumbPaint) // Рисуем основной цвет

        // Правый ползунок
        canvas.drawCircle(rightThumbX, centerY, thumbRadius, thumbShadowPaint) // Используем thumbShadowPaint для рисования тени
        canvas.drawCircle(rightThumbX, centerY, thumbRadius, thumbBorderPaint) // Рисуем границу
        canvas.drawCircle(rightThumbX, centerY, thumbRadius - thumbStrokeWidth / 2f, thumbPaint) // Рисуем основной цвет
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture once the drag starts.
                parent.requestDisallowInterceptTouchEvent(true)

                // Определяем позиции ползунков
                val leftThumbX = calculateProgressWidth(leftValue)
                val rightThumbX = calculateProgressWidth(rightValue)

                // Определяем какой ползунок ближе к точке касания
                val leftDistance = abs(touchX - leftThumbX)
                val rightDistance = abs(touchX - rightThumbX)

                // A hit means within 2 × thumbRadius (36 px) of a thumb centre. When both thumbs
                // are within reach the nearer one wins; with equal values the left one is taken,
                // and processTouch hands over to the right one on a move to the right.
                activeThumb = when {
                    leftDistance <= thumbRadius * 2 && leftDistance <= rightDistance -> Thumb.LEFT
                    rightDistance <= thumbRadius * 2 -> Thumb.RIGHT
                    else -> {
                        // Если не попали в область ползунков, перемещаем ближайший
                        if (touchX > leftThumbX && touchX < rightThumbX) {
                            // В пределах диапазона - выбираем ближайший
                            if (leftDistance < rightDistance) Thumb.LEFT else Thumb.RIGHT
                        } else if (touchX < leftThumbX) {
                            Thumb.LEFT
                        } else {
                            Thumb.RIGHT
                        }
                    }
                }

                // The chosen thumb jumps to the touch point before the first onRangeChanged, so a
                // tap moves it right away.
                onRangeSeekBarChangeListener?.onStartTrackingTouch(this)
                processTouch(touchX)
                onRangeSeekBarChangeListener?.onRangeChanged(this, leftValue, rightValue, true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                processTouch(touchX)
                // onRangeChanged fires on every move event, even when the value did not change.
                onRangeSeekBarChangeListener?.onRangeChanged(this, leftValue, rightValue, true)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing the thumb makes processTouch ignore any later moves until the next
                // ACTION_DOWN.
                activeThumb = null
                onRangeSeekBarChangeListener?.onStopTrackingTouch(this)
                return true
            }
        }

        // Other actions, such as a second pointer, go to the default View handling.
        return super.onTouchEvent(event)
    }

    private fun processTouch(touchX: Float) {
        // Clamping to the track keeps the ratio within 0..1. On a 34..266 track, touchX 150 gives
        // ratio 0.5 and value 50, while 149 gives 0.4957 and truncates to 49.
        val clampedX = touchX.coerceIn(trackRect.left, trackRect.right)
        val ratio = (clampedX - trackRect.left) / trackRect.width()
        val newValue = minValue + (ratio * (maxValue - minValue)).toInt()
        if (activeThumb != null && leftValue == rightValue && newValue != leftValue) {
            activeThumb = if (newValue > rightValue) Thumb.RIGHT else Thumb.LEFT
        }

        when (activeThumb) {
            Thumb.LEFT -> {
                // Each thumb is clamped by the other one, so they can meet but never pass.
                // updateRects and invalidate run only when the value actually changes.
                val newLeftValue = newValue.coerceIn(minValue, rightValue)
                if (newLeftValue != leftValue) {
                    leftValue = newLeftValue
                    updateRects()
                    invalidate()
                }
            }
            Thumb.RIGHT -> {
                val newRightValue = newValue.coerceIn(leftValue, maxValue)
                if (newRightValue != rightValue) {
                    rightValue = newRightValue
                    updateRects()
                    invalidate()
                }
            }
            null -> {}
        }
    }

    // Публичные методы для настройки
    fun getLeftProgress(): Int = leftValue
    fun getRightProgress(): Int = rightValue

    /**
     * left is clamped first and then used as the lower bound for right, so setProgress(80, 20)
     * ends as 80, 80. fromUser is false here.
     */
    fun setProgress(left: Int, right: Int) {
        leftValue = left.coerceIn(minValue, maxValue)
        rightValue = right.coerceIn(leftValue, maxValue)
        updateRects()
        invalidate()
        onRangeSeekBarChangeListener?.onRangeChanged(this, leftValue, rightValue, false)
    }

    /**
     * Values above the new maximum are pulled down to it. No listener call is made, even if the
     * values change.
     */
    fun setMax(max: Int) {
        maxValue = max
        if (rightValue > max) rightValue = max
        if (leftValue > max) leftValue = max
        updateRects()
        invalidate()
    }

    /**
     * Values below the new minimum are raised to it. As in setMax, the listener is not called.
     */
    fun setMin(min: Int) {
        minValue = min
        if (leftValue < min) leftValue = min
        if (rightValue < min) rightValue = min
        updateRects()
        invalidate()
    }

    /**
     * Colour changes only need a repaint, because geometry is unaffected.
     */
    fun setTrackColor(color: Int) {
        trackColor = color
        trackPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setRangeColor(color: Int) {
        rangeColor = color
        rangePaint.color = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        thumbPaint.color = color
        invalidate()
    }

    fun setThumbBorderColor(color: Int) {
        thumbBorderColor = color
        thumbBorderPaint.color = color
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * The cached rectangles are rebuilt at once, and requestLayout is used because the measured
     * height depends on this value.
     */
    fun setThumbRadius(radius: Float) {
        thumbRadius = radius
        updateRects()
        invalidate()
        requestLayout()
    }

    fun setTrackHeight(height: Float) {
        trackHeight = height
        updateRects()
        invalidate()
        requestLayout()
    }

    /**
     * Both the field and the paint are updated, because the paint's stroke width was copied at
     * construction.
     */
    fun setThumbStrokeWidth(width: Float) {
        thumbStrokeWidth = width
        thumbBorderPaint.strokeWidth = width
        updateRects()
        invalidate()
        requestLayout()
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener) {
        onRangeSeekBarChangeListener = listener
    }

    /**
     * Радиус тени вокруг ползунков. Бóльшие значения = более мягкая тень.
     */
    fun setShadowRadius(radius: Float) {
        // The paint keeps its own shadow parameters, so each shadow setter re-applies all four
        // current values.
        shadowRadius = radius
        // Пересоздаём эффект тени у thumbShadowPaint
        thumbShadowPaint.setShadowLayer(radius, shadowOffsetX, shadowOffsetY, shadowColor)
        invalidate()
    }

    /**
     * Смещение центра тени относительно ползунка (dx/dy в px).
     */
    fun setShadowOffset(offsetX: Float, offsetY: Float) {
        shadowOffsetX = offsetX
        shadowOffsetY = offsetY
        thumbShadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        invalidate()
    }

    /**
     * Цвет тени с прозрачностью (например, 0x44000000 для полупрозрачной серой тени).
     */
    fun setShadowColor(color: Int) {
        shadowColor = color
        thumbShadowPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        invalidate()
    }

    /**
     * fromUser is true for touch-driven changes and false for changes from setProgress. Start and
     * stop calls come only from touch gestures.
     */
    interface OnRangeSeekBarChangeListener {
        fun onRangeChanged(seekBar: RangeSeekBar, leftValue: Int, rightValue: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: RangeSeekBar)
        fun onStopTrackingTouch(seekBar: RangeSeekBar)
    }
}
