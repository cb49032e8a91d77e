/*
 * Stand-in for ShapeRipple of ShapeRipple (com.rodolfonavalon.shaperipplelibrary), which no
 * registry here serves: rings that grow from the centre and fade, one after another, each taking
 * the ripple duration to reach the edge, drawn on the canvas in the ripple colour.
 */
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ShapeRipple extends View {

    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = Color.parseColor("#2BB3A6");
    private int rippleDuration = 1500;

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Milliseconds a ring takes from the centre to the edge. */
    public void setRippleDuration(int millis) {
        rippleDuration = Math.max(1, millis);
        invalidate();
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        paint.setStrokeWidth(Math.max(2f, maxRadius / 20f));
        float phase = (SystemClock.uptimeMillis() % rippleDuration) / (float) rippleDuration;
        for (int i = 0; i < RINGS; i++) {
            float progress = (phase + i / (float) RINGS) % 1f;
            paint.setColor(rippleColor);
            paint.setAlpha((int) (Color.alpha(rippleColor) * (1f - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
