package app.moderation;

/**
 * Outcome of a block or limit check: BlockedPhrase when something is blocked, EmptyBlockState when
 * nothing is.
 */
public abstract class BlockState {
}
