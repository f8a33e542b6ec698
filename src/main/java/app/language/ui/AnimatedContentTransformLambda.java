/*
 * Supplies the carousel's transition for AnimatedContent. Given the scope, it builds two
 * transitions and returns them as a ContentTransformPair: an enter that slides in over a 550 ms
 * tween combined with a 550 ms fade-in, and an exit that slides out over 550 ms combined with a
 * 300 ms fade-out. One shared INSTANCE is used, and each call builds fresh transition objects.
 */
package app.language.ui;

import animation.AnimatedContentScope;
import animation.ContentTransformPair;
import animation.EnterTransition;
import animation.ExitTransition;
import animation.Fade;
import animation.SizeTransformHolder;
import animation.SlideOffsetLambda;
import animation.SlideTransition;
import animation.TransitionData;

import animspec.AnimationSpec;
import animspec.AnimationSpecs;
import animspec.SizeTransform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class AnimatedContentTransformLambda extends Lambda implements Function1 {
    public static final AnimatedContentTransformLambda INSTANCE = new AnimatedContentTransformLambda(1);

    public AnimatedContentTransformLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        // The receiver must be non-null; a null scope throws before any spec is built.
        Intrinsics.checkNotNullParameter((AnimatedContentScope) p1, "$this$AnimatedContent");
        AnimationSpec slideInSpec = AnimationSpecs.tween$default(550, 0, null, 6);
        SizeTransform none = SizeTransformHolder.none;
        SlideOffsetLambda slideInOffset = new SlideOffsetLambda(1, 5);
        EnterTransition slideInOnly = new EnterTransition(new TransitionData(null, new SlideTransition(slideInOffset, slideInSpec), null, null, 61));
        AnimationSpec fadeInSpec = AnimationSpecs.tween$default(550, 0, null, 6);
        // plus merges the fade-in into the slide-only transition so that both run together.
        EnterTransition slideIn = slideInOnly.plus(new EnterTransition(new TransitionData(new Fade(fadeInSpec), null, null, null, 62)));
        AnimationSpec slideOutSpec = AnimationSpecs.tween$default(550, 0, null, 6);
        SlideOffsetLambda slideOutOffset = new SlideOffsetLambda(1, 6);
        ExitTransition slideOutOnly = new ExitTransition(new TransitionData(null, new SlideTransition(slideOutOffset, slideOutSpec), null, null, 61));
        // The exit fade takes 300 ms against the 550 ms slide, so outgoing content finishes fading
        // 250 ms before its slide ends.
        AnimationSpec fadeOutSpec = AnimationSpecs.tween$default(300, 0, null, 6);
        ExitTransition slideOut = slideOutOnly.plus(new ExitTransition(new TransitionData(new Fade(fadeOutSpec), null, null, null, 62)));
        return new ContentTransformPair(slideIn, slideOut);
    }
}
