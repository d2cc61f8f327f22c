package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the wave loading view, which no registry serves: a square filled with a moving
 * sine wave up to the progress value.
 */
public class WaveLoadingView extends View {

    public enum ShapeType { SQUARE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int amplitudeRatio = 10;
    private int progressValue = 50;
    private float phase;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * The argument is ignored and the view always draws a square, unlike the library, whose shape
     * type selects the outline drawn.
     */
    public void setShapeType(ShapeType shapeType) {
        invalidate();
    }

    public void setAmplitudeRatio(int amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setAnimDuration(long duration) {
        animator.setDuration(duration);
    }

    public void startAnimation() {
        animator.start();
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        float amplitude = size * amplitudeRatio / 400f;
        float level = top + size * (100 - progressValue) / 100f;
        path.reset();
        path.moveTo(left, top + size);
        for (int x = 0; x <= size; x += 4) {
            double angle = 2 * Math.PI * ((double) x / size + phase);
            path.lineTo(left + x, Math.min(top + size, Math.max(top, level + amplitude * (float) Math.sin(angle))));
        }
        path.lineTo(left + size, top + size);
        path.close();
        canvas.drawPath(path, paint);
    }
}
