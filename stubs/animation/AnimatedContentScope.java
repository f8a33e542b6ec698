// Stand-in for androidx.compose.animation.AnimatedContentScope (Compose): plain values, nothing is drawn.
package animation;

public class AnimatedContentScope {
}
