package handlers;

/**
 * The list's voice-capture result callback; the lambda is F.L_2 kind 5.
 */
public final class MagicCaptureHandler extends F.L_2 {
    public MagicCaptureHandler(Object activity, int kind, Object target) {
        super(activity, kind, target);
    }
}
