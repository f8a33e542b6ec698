package com.galradex.aialarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.alarm.ui2.VoiceState;
import kotlin.jvm.functions.Function0;

/**
 * Voice-state indicator: a soft dot while idle, a ring that swells with the microphone level while
 * listening, and three dots that pulse in turn while thinking.
 */
public final class MagicStateView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public VoiceState mode = VoiceState.IDLE;
    public Function0 amplitudeProvider;

    public MagicStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMode(VoiceState mode) {
        this.mode = mode;
        invalidate();
    }

    public final void setTint(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The provider returns the recorder's latest peak amplitude, 0 to 32767. */
    public final void setAmplitudeProvider(Function0 provider) {
        this.amplitudeProvider = provider;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        switch (mode) {
            case LISTENING: {
                Object amplitude = amplitudeProvider != null ? amplitudeProvider.invoke() : null;
                float level = amplitude instanceof Number ? Math.min(1f, ((Number) amplitude).floatValue() / 32767f) : 0f;
                paint.setAlpha(90);
                canvas.drawCircle(cx, cy, radius * (0.55f + 0.45f * level), paint);
                paint.setAlpha(255);
                canvas.drawCircle(cx, cy, radius * 0.45f, paint);
                postInvalidateOnAnimation();
                break;
            }
            case THINKING: {
                // Each dot's alpha follows a sine wave a third of a period behind the previous one.
                double phase = (System.currentTimeMillis() % 1200L) / 1200.0 * 2 * Math.PI;
                for (int i = 0; i < 3; i++) {
                    paint.setAlpha((int) (140 + 115 * Math.sin(phase - i * 2 * Math.PI / 3)));
                    canvas.drawCircle(cx + (i - 1) * radius * 0.6f, cy, radius * 0.18f, paint);
                }
                paint.setAlpha(255);
                postInvalidateOnAnimation();
                break;
            }
            default:
                paint.setAlpha(160);
                canvas.drawCircle(cx, cy, radius * 0.45f, paint);
                paint.setAlpha(255);
                break;
        }
    }
}
