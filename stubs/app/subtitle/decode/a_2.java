// Stand-in for media3's Cue::toSerializableBundle lambda under its minified name: a cue as a Bundle (its text under "0").
package app.subtitle.decode;

import android.os.Bundle;

import com.google.common.base.Function;

public final class a_2 implements Function<Object, Object> {
    /** The int is R8's merged-constructor tag. */
    public a_2(int kind) {
    }

    @Override
    public Object apply(Object cue) {
        if (cue instanceof Bundle) {
            return cue;
        }
        Bundle bundle = new Bundle();
        bundle.putCharSequence("0", String.valueOf(cue));
        return bundle;
    }
}
