// Stand-in for com.google.android.material.navigation.NavigationBarItemView.ActiveIndicatorTransform (minified
// I4.f_2): s = the indicator's scale for a progress value.
package I4;

public abstract class f_2 {
    public abstract float s(float progress);
}
