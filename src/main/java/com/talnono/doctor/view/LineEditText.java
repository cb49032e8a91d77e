/*
 * EditText that draws a thin black line along its bottom edge on top of its normal drawing.
 */
package com.talnono.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LineEditText extends EditText {


    /**
     * Paint 类实例化
     */
    private Paint paint = new Paint();


    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置为空心
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.BLACK);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the line lies over the field's own drawing; y is height minus 2 so
        // the stroke stays inside the view's bounds.
        canvas.drawLine(0, this.getHeight()-2, this.getWidth()-2, this.getHeight()-2, paint);
    }
}
