/*
 * Stand-in for FlowingView of FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no registry
 * here serves: the backdrop of the side menu, a white panel whose right edge bulges outwards,
 * drawn on the canvas.
 */
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class FlowingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FlowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float edge = w * 0.9f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(edge, 0);
        path.quadTo(w, h / 2, edge, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
