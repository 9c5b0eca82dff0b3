/*
 * Stand-in for the dots loader library view, which no registry here serves: a ring of dots.
 */
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularDotsLoader extends View {
    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(21, 101, 192));
    }

    /**
     * Draws a still ring in one fixed colour, unlike the library view, which animates its dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        float dot = Math.min(x, y) / 6, ring = Math.min(x, y) - dot;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(x + (float) (ring * Math.cos(angle)), y + (float) (ring * Math.sin(angle)), dot, paint);
        }
    }
}
