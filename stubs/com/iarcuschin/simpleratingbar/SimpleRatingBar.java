// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served here): three stars filled by the rating.
package com.iarcuschin.simpleratingbar;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clamps the rating to 0 to 3 and draws three stars, each outlined and then filled up to a clip
 * line at its share of the rating, so 1.5 fills the first star and the left half of the second.
 * AnimationBuilder runs a ValueAnimator from 0 to the target and feeds each frame to setRating.
 */
public class SimpleRatingBar extends View {
    private static final int STARS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB300);
        paint.setStrokeWidth(2);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public AnimationBuilder getAnimationBuilder() {
        return new AnimationBuilder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        float r = size / 2 - 1;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI * i / 5 - Math.PI / 2;
            float d = i % 2 == 0 ? r : r * 0.4f;
            if (i == 0) star.moveTo(0, -d);
            else star.lineTo((float) (d * Math.cos(a)), (float) (d * Math.sin(a)));
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(size * i + size / 2, size / 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(star, paint);
            canvas.clipRect(-size / 2, -size / 2, size * (Math.min(1, rating - i) - 0.5f), size / 2);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    public class AnimationBuilder {
        private final ValueAnimator animator = ValueAnimator.ofFloat(0, 0);

        public AnimationBuilder setRepeatMode(int repeatMode) {
            animator.setRepeatMode(repeatMode);
            return this;
        }

        public AnimationBuilder setRatingTarget(float target) {
            animator.setFloatValues(0, target);
            return this;
        }

        public AnimationBuilder setInterpolator(TimeInterpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public AnimationBuilder setRepeatCount(int repeatCount) {
            animator.setRepeatCount(repeatCount);
            return this;
        }

        public AnimationBuilder setDuration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public void start() {
            animator.addUpdateListener(a -> setRating((float) a.getAnimatedValue()));
            animator.start();
        }
    }
}
