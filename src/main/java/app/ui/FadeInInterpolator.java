/*
 * Overrides s to return k4.a_2.a(0.4f, 1.0f, input) for every input.
 */
package app.ui;

public final class FadeInInterpolator extends I4.f_2 {

	@Override
	public final float s(float input) {
		return k4.a_2.a(0.4f, 1.0f, input);
	}
}
