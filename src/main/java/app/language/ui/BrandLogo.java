package app.language.ui;

import com.galradex.aialarm.R;

/** The app's logo: the launcher icon at the given size. */
public abstract class BrandLogo {
    public static final void Logo(int size, V.n_2 modifier, J.n_2 composer, int changed) {
        composer.P(-1395702547);
        V.n_2 base = modifier != null ? modifier : V.k.a;
        y0.y_2.a(app.magic.util.H_2.B(R.mipmap.ic_launcher, composer), androidx.compose.foundation.layout.c_2.f(base, size), null, composer, 56);
        composer.r(false);
    }
}
