/*
 * Custom view that draws a grey ring with a yellow round-capped arc over it, clockwise from twelve
 * o'clock, sized by a 0 to 100 progress value. Both paints are built once from the constructor.
 * onMeasure forces a square, and each setter calls invalidate so onDraw repaints with the new
 * state.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    public Paint trackPaint;
    public Paint progressPaint;
    /**
     * Percentage on a 0 to 100 scale, where 100 maps to a full 360-degree sweep.
     */
    public float progress = 0f;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#4f4b5d"));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(10);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#f7e55b"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The 20-pixel inset keeps the 10-pixel stroke inside the view. On a 200 by 200 view the
        // radius is 80, so the ring spans 20 to 180, the same box that drawArc uses.
        float radius = Math.min(centerX, centerY) - 20;

        // Draw track
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        // Draw progress
        float sweepAngle = (progress / 100) * 360;
        // Starting at -90 degrees puts zero at the top, so progress 25 gives a 90-degree sweep
        // that ends at three o'clock.
        canvas.drawArc(20, 20, getWidth() - 20, getHeight() - 20,
                -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Shrinking both sides to the smaller one keeps the arc's inset rectangle equal to the
        // ring's bounds.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(String color) {
        progressPaint.setColor(Color.parseColor(color));
        invalidate();
    }
}
