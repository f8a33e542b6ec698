/*
 * Bundles many unrelated one-argument callbacks into one Function1. The branch number picked at
 * construction selects the block invoke runs, and target holds the object that block casts and
 * acts on. The blocks cover storing the chosen language and recreating the welcome screen, queuing
 * a forgot-password request and resuming a continuation. They also do UI work: size lookups, color
 * clamping, edge-effect resizing, border drawing, scroll consumption and pointer dragging. Each
 * block casts target and the argument to fixed types, so a mismatched pairing fails with
 * ClassCastException at invoke time. Branches 4, 5, 9 and 12 return a computed value; all others
 * return Unit.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import account.ui.AuthRequestAction;
import app.alarm.async.PointerDragLambda;
import tasks.BackgroundTask;
import app.alarm.ui.AppHelpers;
import kotlin.coroutines.Continuation;
import app.language.ui.OnboardingScreenKt;
import com.galradex.aialarm.R;
import com.galradex.aialarm.WelcomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class MultiCaseLambda extends Lambda implements Function1 {
    /**
     * Selects the case in invoke; any value outside 0 to 13 runs the default block, which stores
     * layout coordinates.
     */
    public final int branch;
    /**
     * Receiver of the chosen block, cast to a different type in each case.
     */
    public final Object target;

    public MultiCaseLambda(int branch, Object target) {
        super(1);
        this.branch = branch;
        this.target = target;
    }

    /**
     * Fixes branch 6, so invoke forwards animation frames to the given target.
     */
    public MultiCaseLambda(animate.AnimationTarget target) {
        super(1);
        this.branch = 6;
        motion.Converter converter = motion.Converters.DEFAULT;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Stroke of one pixel that branch 9 keeps when the border width equals zero.
        float strokeWidth = 1.0f;
        // Stays null unless branch 11 finds a focus observer.
        Function1 observer = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (branch) {
            case 0:
                String code = (String) arg;
                Intrinsics.checkNotNullParameter(code, "code");
                WelcomeActivity activity = (WelcomeActivity) target;
                // apply() updates the in-memory preferences at once, before recreate rebuilds the
                // activity.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ai_alarm_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putString("preferred_language", code).apply();
                AppHelpers.applyStoredLanguage(activity);
                // Recreating the activity rebuilds its UI after the stored language has been
                // reapplied.
                activity.recreate();
                return unit;
            case 1:
                // The string is only null-checked; the task runs whatever its content.
                Intrinsics.checkNotNullParameter((String) arg, "it");
                ((BackgroundTask) target).invoke();
                return unit;
            case 2:
                String typed = (String) arg;
                Intrinsics.checkNotNullParameter(typed, "typed");
                // Trims, then lowercases with Locale.ROOT so the result does not depend on the
                // device locale; for example " User " becomes "user".
                String email = strings.StringUtils.trim(typed).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(email, "toLowerCase(...)");
                Context context;
                // The request is queued in the background under the label "forgot". The long toast
                // below shows right after queuing, without waiting for the result.
                api.ApiClient.runInBackground("forgot", new AuthRequestAction(1, context = (Context) target, email));
                Toast.makeText(context, R.string.forgot_password_sent, 1).show();
                return unit;
            case 3:
                Throwable error = (Throwable) arg;
                ((Continuation) target).resumeWith(unit);
                return unit;
            case 4:
                // Looks up the size state for the key; a missing entry yields a PackedIntSize of 0
                // instead of null.
                composition.ObservedState entry = (composition.ObservedState) ((visuals.SizeAnimationState) target).map.get(arg);
                long value = entry != null ? ((dimension.PackedIntSize) entry.getValue()).packedValue : 0L;
                return new dimension.PackedIntSize(value);
            case 5:
                motion.ColorVector source = (motion.ColorVector) arg;
                // Clamps the first component and alpha to 0..1 and the other two to -0.5..0.5. It
                // then builds a color in the working color space and converts it to the target
                // color space; for example (1.2, 0.7, -0.1, 0.5) becomes (1.0, 0.5, -0.1, 0.5)
                // before conversion.
                float first = api.ApiClient.clamp(source.first, 0.0f, 1.0f);
                float second = api.ApiClient.clamp(source.second, -0.5f, 0.5f);
                float third = api.ApiClient.clamp(source.third, -0.5f, 0.5f);
                float alpha = api.ApiClient.clamp(source.alpha, 0.0f, 1.0f);
                long color = graphics.OutlineShape.colorOf(first, second, third, alpha, colorspace.ColorSpaceSet.WORKING);
                return new graphics.ColorValue(graphics.ColorValue.convert(color, (colorspace.ColorSpaceRef) target));
            case 6:
                motion.AnimationFrame frame = (motion.AnimationFrame) arg;
                // Reads the frame's current value and its velocity and pushes both to the
                // animation target.
                Object frameValue = frame.valueState.getValue();
                motion.Converter frameConverter = motion.Converters.DEFAULT;
                Float velocity = ((motion.FloatVector) frame.velocity).value;
                ((animate.AnimationTarget) target).update(frameValue, velocity);
                return unit;
            case 7:
                // Writes the target's stored value into the given semantics configuration.
                semantics.SemanticsSetters.put((semantics.SemanticsConfig) arg, ((semantics.SemanticsValue) target).value);
                return unit;
            case 8:
                long packedSize = ((dimension.PackedIntSize) arg).packedValue;
                long newSize = sizes.SizeConversions.toSize(packedSize);
                widgets.EdgeEffects node = (widgets.EdgeEffects) target;
                // The comparison runs against the old size before node.size is overwritten;
                // swapping these two lines would compare the new size with itself.
                boolean same = geometry.SizeMath.sameSize(newSize, node.size);
                node.size = sizes.SizeConversions.toSize(packedSize);
                if (!same) {
                    // width is packed into the high 32 bits, height into the low 32 bits
                    int width = (int) (packedSize >> 32);
                    int height = (int) (packedSize & 4294967295L);
                    node.topEffect.setSize(width, height);
                    node.bottomEffect.setSize(width, height);
                    // Left and right effects receive the swapped pair (height, width), unlike top
                    // and bottom.
                    node.leftEffect.setSize(height, width);
                    node.rightEffect.setSize(height, width);
                    node.topStretchEffect.setSize(width, height);
                    node.bottomStretchEffect.setSize(width, height);
                    node.leftStretchEffect.setSize(height, width);
                    node.rightStretchEffect.setSize(height, width);
                }
                // Invalidation and refresh happen only on a real size change, so an unchanged size
                // costs just the comparison and the size write.
                if (!same) {
                    node.invalidate();
                    node.refresh();
                }
                return unit;
            case 9:
                drawcache.CacheScope scope = (drawcache.CacheScope) arg;
                widgets.BorderNode border = (widgets.BorderNode) target;
                float borderWidth = border.width;
                // Both checks must pass to continue: the scaled width must be non-negative and the
                // component must have a positive smaller side, otherwise nothing is drawn.
                if (!(scope.density() * borderWidth >= 0.0f && geometry.SizeMath.minDimension(scope.owner.size()) > 0.0f)) {
                    return scope.drawWith(widgets.EmptyDrawLambdas.NONE);
                }
                if (!dimension.DpMath.same(border.width, 0.0f)) {
                    // Rounds the scaled width up to whole pixels; for example width 1.5 at density
                    // 2 gives 3.
                    strokeWidth = (float) Math.ceil(scope.density() * border.width);
                }
                // Caps the stroke at half the smaller side, rounded up; with stroke 3 and a 10 by
                // 20 area the cap is 5, so min stays 3.
                float min = Math.min(strokeWidth, (float) Math.ceil(geometry.SizeMath.minDimension(scope.owner.size()) / 2));
                // The stroke is centered on an inset outline, so drawing starts half a stroke in;
                // min 3 gives offset (1.5, 1.5) and, for 10 by 20, an inner size of 7 by 17.
                long cornerOffset = sizes.SizeConversions.pack(min / 2, min / 2);
                long innerSize = sizes.SizeConversions.pack(geometry.SizeMath.width(scope.owner.size()) - min, geometry.SizeMath.height(scope.owner.size()) - min);
                // When twice the stroke exceeds the smaller side, the border is drawn as a fill of
                // the whole shape; for stroke 3 and side 10 this is 6 > 10, false.
                boolean fillsShape = min * 2 > geometry.SizeMath.minDimension(scope.owner.size());
                graphics.OutlineShape outline = border.shape.createOutline(scope.owner.size(), scope.owner.getLayoutDirection(), scope);
                if (outline instanceof graphics.RoundedOutline) {
                    graphics.BrushPaint brush = border.brush;
                    geometry.RoundedRect roundRect = ((graphics.RoundedOutline) outline).roundRect;
                    // Uniform corner radii are drawn as one stroked rounded rect using the
                    // top-left radius; other rounded shapes are built as a path.
                    if (AppHelpers.hasUniformCornerRadii(roundRect)) {
                        return scope.drawWith(new widgets.RoundedBorderLambda(fillsShape, brush, roundRect.topLeftRadius, min / 2, min, cornerOffset, innerSize, new drawstyle.StrokeStyle(min, 0.0f, 0, 0, 30)));
                    }
                    // The cache is created lazily and kept on the border node, so later draws
                    // reuse its path object.
                    if (border.cache == null) {
                        widgets.BorderCache newCache = new widgets.BorderCache();
                        newCache.path = null;
                        border.cache = newCache;
                    }
                    widgets.BorderCache borderCache = border.cache;
                    Intrinsics.checkNotNull(borderCache);
                    graphics.PathWrapper path = borderCache.path;
                    if (path == null) {
                        path = graphics.OutlineShape.newPath();
                        borderCache.path = path;
                    }
                    // Reset clears the contours of the previous draw, because the cached path
                    // object is reused.
                    path.androidPath.reset();
                    path.addRoundRect(roundRect);
                    if (!fillsShape) {
                        // cut the inner rounded rect out so only the border ring remains
                        graphics.PathWrapper inner = graphics.OutlineShape.newPath();
                        float innerWidth = roundRect.width() - min;
                        float innerHeight = roundRect.height() - min;
                        inner.addRoundRect(new geometry.RoundedRect(min, min, innerWidth, innerHeight, OnboardingScreenKt.shrinkBy(roundRect.topLeftRadius, min), OnboardingScreenKt.shrinkBy(roundRect.topRightRadius, min), OnboardingScreenKt.shrinkBy(roundRect.bottomRightRadius, min), OnboardingScreenKt.shrinkBy(roundRect.bottomLeftRadius, min)));
                        path.combine(path, inner, 0);
                    }
                    return scope.drawWith(new ScreenActionLambda(path, 12, brush));
                }
                if (outline instanceof graphics.RectOutline) {
                    // Rectangles are filled from the origin over the full size when fillsShape
                    // holds; otherwise they are stroked at the half-stroke inset with the inner
                    // size.
                    return scope.drawWith(new visuals.DrawBorderLambda(border.brush, fillsShape ? geometry.PackedOffset.ZERO : cornerOffset, fillsShape ? scope.owner.size() : innerSize, fillsShape ? drawstyle.FillStyles.FILL : new drawstyle.StrokeStyle(min, 0.0f, 0, 0, 30), 1));
                }
                // Any other outline type is rejected with an exception.
                throw new errors.WhenBranchException(0);
            case 10:
                long offset = ((geometry.PackedOffset) arg).packedValue;
                widgets.ClickNode clickNode = (widgets.ClickNode) target;
                // The click callback runs only while the node is enabled.
                if (clickNode.enabled) {
                    clickNode.onClick.invoke();
                }
                return unit;
            case 11:
                layout.Coordinates coordinates = (layout.Coordinates) arg;
                widgets.FocusBoundsNode focusNode = (widgets.FocusBoundsNode) target;
                // A detached node does nothing. attached is read again after onPositioned runs, so
                // the focus observer is looked up only if the node is still attached then.
                if (focusNode.attached) {
                    focusNode.onPositioned.invoke(coordinates);
                    if (focusNode.attached) {
                        observer = (Function1) focusNode.getLocal(widgets.LocalKeys.FOCUS_OBSERVER);
                    }
                    if (observer != null) {
                        observer.invoke(coordinates);
                    }
                }
                return unit;
            case 12:
                float floatValue = ((Number) arg).floatValue();
                widgets.ScrollPosition position = (widgets.ScrollPosition) target;
                // Adds the stored fractional remainder to the delta, so sub-pixel scrolls
                // accumulate across calls.
                float requested = position.value.getIntValue() + floatValue + position.remainder;
                float clamped = api.ApiClient.clamp(requested, 0.0f, position.maxValue.getIntValue());
                boolean withinBounds = requested == clamped;
                composition.IntCell valueCell = position.value;
                float consumed = clamped - valueCell.getIntValue();
                int rounded = kotlin.math.MathKt.roundToInt(consumed);
                // Example in bounds: value 100, max 200, remainder 0.3 and delta 5.4 give
                // requested 105.7 and consumed 5.7. That rounds to 6, so value becomes 106 and the
                // remainder -0.3.
                valueCell.setIntValue(valueCell.getIntValue() + rounded);
                // keep the fractional part for the next delta
                position.remainder = consumed - rounded;
                // Returns the original delta when nothing was clamped, otherwise just the part
                // that moved the position. For example, value 198, max 200, remainder 0 and delta
                // 5 give requested 203, clamped 200 and consumed 2, so value becomes 200 and 2 is
                // returned.
                return withinBounds ? floatValue : consumed;
            case 13:
                pointer.PointerChange pointerEvent = (pointer.PointerChange) arg;
                // Takes the pointer's position change, wraps it as an offset and hands both to the
                // drag lambda; release() runs after the lambda returns.
                long delta = pointer.PointerMath.positionChange(pointerEvent, false);
                geometry.PackedOffset offsetDelta = new geometry.PackedOffset(delta);
                ((PointerDragLambda) target).invoke(pointerEvent, offsetDelta);
                pointerEvent.release();
                return unit;
            default:
                // Any branch number not listed above lands here and stores the layout coordinates
                // on the input node's state.
                layout.Coordinates layoutCoordinates = (layout.Coordinates) arg;
                ((input.InputNode) target).state.coordinates = layoutCoordinates;
                return unit;
        }
    }
}
