/*
 * Draws a round gauge whose needle shows a signal value between min and max. The face, rims, ticks
 * and labels are painted once per size into cachedBitmap; onDraw copies that bitmap, then draws
 * the needle and two zone markers, all in a 1000-unit square scaled by width/1000. setSignalLevel
 * sets a clamped target and the zone values, and onDraw keeps calling animateNeedle, which moves
 * needleValue toward the target with a spring step and invalidates until they meet. The view is
 * measured at 1.8:1 and the scale uses width on both axes, so only about the top 555 units of the
 * square are on screen.
 */
package com.minevan.gnetsignal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

public class SignalGraphView extends View
{
    private Path needlePath;
    private Paint needleShadowPaint, tickPaint, majorTickPaint, labelPaint;
    private Paint lowZonePaint, highZonePaint;
    private RectF dialBounds, innerBounds, tickBounds;
    private Paint dialRimPaint;
    private Paint dialFacePaint;
    private Paint innerFillPaint;
    private Paint hubPaint;
    private Paint bitmapPaint;
    private Paint glossPaint;
    /**
     * Static dial at the view's pixel size; renderDialBitmap rebuilds it on every size change and
     * recycles the old one.
     */
    private Bitmap cachedBitmap;

    private boolean needleVisible = true;
    /**
     * needleValue and targetValue hold signal values, not degrees. valueToAngle converts them when
     * drawing.
     */
    private float needleValue = -70;
    private float targetValue = -70;
    /**
     * angularVelocity and angularAccel are in signal units per second and per second squared,
     * since animateNeedle adds them straight to needleValue.
     */
    private float angularVelocity = 0;
    private float angularAccel = 0;
    /**
     * -1 means no timed step is in progress; it is reset to -1 when the needle snaps to its
     * target.
     */
    private long lastFrameTime = -1;
    /**
     * A zone value outside minValue..maxValue is not drawn, so the default 0 is skipped whenever 0
     * lies outside the range.
     */
    int zoneTwoValue = 0;
    int zoneOneValue = 0;

    int minValue;
    int maxValue;
    int midValue;
    int tickCount;
    /**
     * Each tick covers 2 signal units while tickCount is max − min, so the ring of ticks spans
     * twice the range, and only half of it gets labels.
     */
    float degreesPerTick;


    /**
     * Draws in 1000-unit coordinates scaled by width/1000. It needs a non-zero size, which is why
     * onSizeChanged calls it.
     */
    private void renderDialBitmap()
    {
        if (cachedBitmap != null) cachedBitmap.recycle();
        cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(cachedBitmap);
        float scaleX = getWidth() / 1000f;
        cacheCanvas.scale(scaleX, scaleX);
        drawDialFace(cacheCanvas);
        drawDialRims(cacheCanvas);
        drawTicks(cacheCanvas);
    }

    /**
     * Example with min -120 and max -40: tickCount 80, midValue -80. Index 5 gives -70 and index
     * 20 gives -40. Index 60 shifts to -20 and gives -120, while index 40 shifts to -40 and gives
     * -160, outside the range.
     */
    private int tickIndexToValue(int index)
    {
        // Ticks in the second half wrap around to values below the midpoint
        int shifted = (index >= tickCount / 2) ? index - tickCount : index;
        return midValue + shifted * 2;
    }

    private void drawTicks(Canvas canvas)
    {
        canvas.save();
        // Every tick is drawn at 12 o'clock, starting at y 130 (the top of tickBounds) and running
        // outward, while the canvas turns beneath it.
        for (int i = 0; i < tickCount; i++)
        {
            float tickBaseY = tickBounds.top;       // outer anchor ring
            float tickTipY  = tickBaseY - 20f;      // minor tick tip — extends outward past ring
            canvas.drawLine(500, tickBaseY, 500, tickTipY, tickPaint);

            if (i % 5 == 0)
            {
                // Major tick and label on every 5th position
                int value = tickIndexToValue(i);
                // Out-of-range values get neither a major tick nor a label, leaving the half of
                // the ring outside min..max with only minor ticks.
                if (value >= minValue && value <= maxValue)
                {
                    canvas.drawLine(500, tickBaseY, 500, tickTipY - 10f, majorTickPaint); // longer
                    canvas.drawText(Integer.toString(value), 500, tickTipY - 25f, labelPaint);
                }
            }
            // Rotations accumulate, so tick i sits at i × degreesPerTick. save/restore undoes them
            // all afterwards.
            canvas.rotate(degreesPerTick, 500, 500);
        }
        canvas.restore();
    }

    private void drawDialFace(Canvas canvas)
    {
        canvas.drawOval(dialBounds, dialFacePaint);
        canvas.drawOval(dialBounds, dialRimPaint);  // outer rim
    }

    private void drawZoneMarker(Canvas canvas, int zoneValue, int zoneType)
    {
        if (zoneValue < minValue || zoneValue > maxValue) return;
        Paint paint = new Paint();
        // zoneType 0 uses lowZonePaint and 1 uses highZonePaint; any other value keeps a default
        // Paint.
        if (zoneType == 0) paint = lowZonePaint;
        else if (zoneType == 1) paint = highZonePaint;

        float startAngle = valueToAngle(zoneValue);
        int radius = 18;

        canvas.save();
        canvas.rotate(startAngle, 500f, 500f);
        // The marker centre sits at y 120, just outside the tick base at 130, and is then turned
        // to the value's angle.
        canvas.drawCircle(500f, tickBounds.top - 10f, radius, paint);
        canvas.restore();
    }

    private void drawNeedle(Canvas canvas)
    {
        if (!needleVisible) return;
        float angle = valueToAngle(needleValue);
        canvas.save();
        canvas.rotate(angle, 500f, 500f);
        canvas.drawPath(needlePath, needleShadowPaint);
        canvas.restore();
        // The hub is drawn unrotated, on top of the rotated needle path.
        canvas.drawCircle(500f, 500f, 10f, hubPaint);
    }

    private void drawDialRims(Canvas canvas)
    {
        canvas.drawOval(innerBounds, innerFillPaint);
        canvas.drawOval(innerBounds, dialRimPaint);
        canvas.drawOval(innerBounds, glossPaint);
    }

    /**
     * Inverse of the tick layout. Example with mid 50 and degreesPerTick 3.6: value 70 gives 10 ×
     * 3.6 = 36°, matching tick index 10.
     */
    private float valueToAngle(float value)
    {
        // midValue lies halfway and tickCount is max − min, so min maps to about -90° and max to
        // about +90°; canvas rotation is clockwise. The needle therefore sweeps the upper half,
        // the part that stays on screen. Example with min -120 and max -40: (-120 + 80) / 2 × 4.5
        // = -90.
        return ((value - midValue) / 2f) * degreesPerTick;
    }

    private void initPaints()
    {
        dialBounds = new RectF(20, 20, 980, 980);

        dialFacePaint = new Paint();
        dialFacePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        dialFacePaint.setShader(new LinearGradient(
                400, 0, 600, 1000,
                Color.rgb(240, 245, 240),
                Color.rgb(48, 49, 48),
                Shader.TileMode.CLAMP
        ));

        dialRimPaint = new Paint();
        dialRimPaint.setAntiAlias(true);
        dialRimPaint.setStyle(Paint.Style.STROKE);
        dialRimPaint.setColor(Color.argb(79, 51, 54, 51));
        dialRimPaint.setStrokeWidth(5);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        innerBounds = new RectF();
        innerBounds.set(dialBounds.left+10, dialBounds.top+10, dialBounds.right-10, dialBounds.bottom-10);

        innerFillPaint = new Paint();
        innerFillPaint.setAntiAlias(true);
        innerFillPaint.setColor(Color.WHITE);
        innerFillPaint.setStyle(Paint.Style.FILL);

        glossPaint = new Paint();
        Shader gloss = new RadialGradient(500, 500,
                innerBounds.width() / 2f,
                new int[]{Color.TRANSPARENT,
                        0x00000500,
                        0x50000500},
                new float[]{0.96f, 0.96f, 0.99f},
                Shader.TileMode.MIRROR);
        glossPaint.setShader(gloss);
        glossPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.STROKE);

        tickPaint.setColor(0xFF555555);
        tickPaint.setStrokeWidth(5);
        tickPaint.setAntiAlias(true);
        tickPaint.setTextSize(45);
        tickPaint.setTypeface(Typeface.SANS_SERIF);
        tickPaint.setTextAlign(Paint.Align.CENTER);

        majorTickPaint = new Paint();
        majorTickPaint.setStyle(Paint.Style.STROKE);
        majorTickPaint.setColor(0xFF555555);
        majorTickPaint.setStrokeWidth(8);
        majorTickPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(0x9F000000);
        labelPaint.setStrokeWidth(3);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(44);
        labelPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        labelPaint.setTextScaleX(0.9f);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        tickBounds = new RectF();
        tickBounds.set(innerBounds.left+100, innerBounds.top+100, innerBounds.right-100, innerBounds.bottom-100);

        needleShadowPaint = new Paint();
        needleShadowPaint.setAntiAlias(true);
        needleShadowPaint.setColor(Color.DKGRAY);
        needleShadowPaint.setShadowLayer(0.01f, -0.005f, -0.005f, 0x7F000000);
        needleShadowPaint.setStyle(Paint.Style.FILL);

        // The needle points straight up from the centre: tail at y 540, tip at y 150, 350 units
        // above the hub, plus a 20-unit circle at the centre.
        needlePath = new Path();
        needlePath.moveTo(500, 540);
        needlePath.lineTo(488, 533);
        needlePath.lineTo(497, 150);
        needlePath.lineTo(503, 150);
        needlePath.lineTo(512, 533);
        needlePath.lineTo(500, 540);
        needlePath.addCircle(500, 500, 20, Path.Direction.CW);

        hubPaint = new Paint();
        hubPaint.setAntiAlias(true);
        hubPaint.setColor(0xFF222222);
        hubPaint.setStyle(Paint.Style.FILL);

        lowZonePaint = new Paint();
        lowZonePaint.setAntiAlias(true);
        lowZonePaint.setColor(0xCC0000FF);
        lowZonePaint.setStyle(Paint.Style.FILL);

        highZonePaint = new Paint();
        highZonePaint.setAntiAlias(true);
        highZonePaint.setColor(0xCCFF0000);
        highZonePaint.setStyle(Paint.Style.FILL);
    }

    private void initView()
    {
        initPaints();
    }

    /**
     * max must be greater than min. If they are equal, tickCount is 0 and degreesPerTick becomes
     * infinite.
     */
    public SignalGraphView(Context context, int min, int max)
    {
        super(context);
        minValue = min;
        maxValue = max;
        // Integer division truncates toward zero: min -120 and max -39 give -79.
        midValue = (min + max) / 2;
        tickCount = max - min;
        degreesPerTick = 360f / tickCount;
        initView();
    }

    private boolean isNeedleMoving() {
        return Math.abs(needleValue - targetValue) > 0.01f;
    }

    /**
     * Spring step toward targetValue. It is driven by onDraw, which calls this again while the
     * needle moves, and each step invalidates.
     */
    private void animateNeedle()
    {
        if (!isNeedleMoving()) return;
        if (lastFrameTime != -1)
        {
            float deltaTimeSeconds = (System.currentTimeMillis() - lastFrameTime) / 1000f;
            // The sign is taken before the update. On the first timed step it is 0, so the snap
            // test (0 < 0) cannot fire then.
            float velocitySign = Math.signum(angularVelocity);
            if (Math.abs(angularVelocity) < 90f)
            {
                // Acceleration is 5 times the remaining distance. With the needle at -70 and the
                // target at -50 it is 100 units/s², so after a 16 ms frame velocity is 1.6
                // units/s. Above 90 units/s acceleration stops and the needle coasts.
                angularAccel = (targetValue - needleValue) * 5f;
            }
            else
            {
                // High velocity: coast without acceleration
                angularAccel = 0;
            }
            needleValue += angularVelocity * deltaTimeSeconds;
            angularVelocity += angularAccel * deltaTimeSeconds;

            // Snap to target once it sweeps past it
            if ((targetValue - needleValue) * velocitySign < velocitySign * 0.01f)
            {
                // With sign +1 the test reads target − needle < 0.01; with sign −1 it reads target
                // − needle > 0.01. Either way the needle has reached or passed the target in its
                // direction of travel, so the state resets for the next target.
                needleValue = targetValue;
                angularVelocity = 0;
                angularAccel = 0;
                lastFrameTime = -1;
            }
            else
            {
                lastFrameTime = System.currentTimeMillis();
            }
            invalidate();
        }
        else
        {
            // Start animation
            lastFrameTime = System.currentTimeMillis();
            // Recursing with a fresh timestamp gives a step with almost no elapsed time. Velocity
            // stays 0, but invalidate is still called, so onDraw comes back for the next frame.
            animateNeedle();
        }
    }

    private int getPreferredSize()
    {
        return 300;
    }

    private void setHandTarget(float value)
    {
        // Example with range -120..-40: a reading of -130 becomes a target of -120.
        if (value < minValue) value = minValue;
        else if (value > maxValue) value = maxValue;
        targetValue = value;
        needleVisible = true;
        invalidate();
    }

    void setSignalLevel(int signalLevel, int levelOneZone, int levelTwoZone)
    {
        setHandTarget(signalLevel);
        zoneOneValue = levelOneZone;
        zoneTwoValue = levelTwoZone;
    }

    private int resolveMeasureSize(int mode, int size)
    {
        boolean fixed = (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST);
        // EXACTLY and AT_MOST take the offered size; UNSPECIFIED gets 300.
        return fixed ? size : getPreferredSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try
        {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int width = resolveMeasureSize(widthMode, widthSize);
            int height = resolveMeasureSize(heightMode, heightSize);
            int finalWidth = width;
            // Example: 900×400 gives 2.25, above 1.8, so width becomes 720 and height 400. 540×600
            // keeps width 540 and height becomes 300. UNSPECIFIED on both gives 300×166.
            if ((float) width / height > 1.8) finalWidth = (int) (height * 1.8);
            int finalHeight = (int) (finalWidth / 1.8);
            setMeasuredDimension(finalWidth, finalHeight);
        } catch (Exception ex) {}
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        renderDialBitmap();
    }

    private void drawCachedBitmap(Canvas canvas)
    {
        if (cachedBitmap != null) canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        drawCachedBitmap(canvas);
        float scaleX = getWidth() / 1000f;
        canvas.save();
        canvas.scale(scaleX, scaleX);
        drawNeedle(canvas);
        // Markers are drawn after the needle, so they sit on top of it.
        drawZoneMarker(canvas, zoneOneValue, 0);
        drawZoneMarker(canvas, zoneTwoValue, 1);
        canvas.restore();
        // Continues the animation: each animateNeedle step invalidates, and the next onDraw takes
        // the next step until the needle stops.
        if (isNeedleMoving()) animateNeedle();
    }
}
