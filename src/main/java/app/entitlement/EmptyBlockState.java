/*
 * A BlockState with no fields, shared through the single INSTANCE object.
 */
package app.entitlement;

import app.moderation.BlockState;

public final class EmptyBlockState extends BlockState {
    public static final EmptyBlockState INSTANCE = new EmptyBlockState();
}
