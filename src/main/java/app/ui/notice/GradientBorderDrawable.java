/*
 * Draws a rounded rectangle filled with a diagonal gradient and outlined by a stroke. The
 * constructor fixes the colours and the stroke paint. onBoundsChange rebuilds the gradient shader
 * and the inset rectangle for the new size, and draw paints the fill and then the stroke over it.
 * The highlighted flag changes both the stroke colour and the shape of the gradient.
 */
package app.ui.notice;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import color.ColorBlend;

import i6.h;

import util.ApiClient;

public final class GradientBorderDrawable extends Drawable {
    public final int baseColor;
    public final float cornerRadius;
    public final Paint fillPaint;
    public final boolean highlighted;
    public final RectF innerRect;
    public final RectF outerRect;
    public final Paint strokePaint;
    public final float strokeWidth;

    public final int endColor;

    public GradientBorderDrawable(
            int baseColor,
            int endColor,
            int strokeColor,
            float cornerRadius,
            float strokeWidth,
            boolean highlighted) {
        this.baseColor = baseColor;
        this.endColor = endColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.highlighted = highlighted;
        this.fillPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        int strokeColor2;
        // When highlighted, the stroke colour passed in is ignored and a blend of baseColor is
        // used instead.
        if (highlighted) {
            strokeColor2 = ColorBlend.blend(baseColor, ApiClient.clamp(91, 0, 255));
        } else {
            strokeColor2 = strokeColor;
        }
        paint.setColor(strokeColor2);
        this.strokePaint = paint;
        this.outerRect = new RectF();
        this.innerRect = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        h.e(canvas, "canvas");
        RectF rectF = this.outerRect;
        Paint paint = this.fillPaint;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, paint);
        RectF rectF2 = this.innerRect;
        float f2 = this.strokeWidth;
        // The stroke is centred on innerRect, which is inset by half the stroke width, so its
        // radius is reduced by the same amount to follow the fill's corners. For example, a radius
        // of 12 and a stroke of 4 give a radius of 10.
        float f3 = this.cornerRadius - (f2 / 2.0f);
        canvas.drawRoundRect(rectF2, f3, f3, this.strokePaint);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect r) {
        h.e(r, "b");
        super.onBoundsChange(r);
        float width = r.width();
        float height = r.height();
        this.outerRect.set(r);
        Paint paint = this.fillPaint;
        boolean z = this.highlighted;
        int i = this.endColor;
        int i2 = this.baseColor;
        // The gradient vector runs from the origin to (0.95w, 0.7h); for 200×100 bounds that is
        // (190, 70). Because the last two stops both use endColor, everything past 85% of the
        // vector is solid endColor.
        if (z) {
            paint.setShader(
                    new LinearGradient(
                            0.0f,
                            0.0f,
                            width * 0.95f,
                            height * 0.7f,
                            new int[] {
                                ColorBlend.blend(i2, ApiClient.clamp(91, 0, 255)),
                                ColorBlend.blend(i2, ApiClient.clamp(45, 0, 255)),
                                i,
                                i
                            },
                            new float[] {0.0f, 0.45f, 0.85f, 1.0f},
                            Shader.TileMode.CLAMP));
        } else {
            // The non-highlighted gradient is shorter, from the origin to (0.56w, 0.18h), or (112,
            // 18) for 200×100. With CLAMP, every point beyond that end takes endColor.
            paint.setShader(
                    new LinearGradient(
                            0.0f,
                            0.0f,
                            width * 0.56f,
                            height * 0.18f,
                            new int[] {
                                ColorBlend.blend(i2, ApiClient.clamp(81, 0, 255)),
                                ColorBlend.blend(i2, ApiClient.clamp(12, 0, 255)),
                                i,
                                i
                            },
                            new float[] {0.0f, 0.42f, 1.0f, 1.0f},
                            Shader.TileMode.CLAMP));
        }
        // Insetting by half the stroke keeps the whole stroke inside the bounds. For bounds
        // (0,0,200,100) and a stroke of 4, innerRect becomes (2,2,198,98).
        float f = this.strokeWidth / 2.0f;
        this.innerRect.set(
                ((float) r.left) + f,
                ((float) r.top) + f,
                ((float) r.right) - f,
                ((float) r.bottom) - f);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha goes to both paints so that the fill and the stroke fade together.
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
