/*
 * One class serves several unrelated callback interfaces, with kind choosing the behaviour where a
 * method has more than one form. apply, f and i switch on kind, while a, b and s ignore it. Its
 * forms cover frame id matching, turning an event into bytes, building one-element arrays, picking
 * TransportRegistrar factories and padding a view from insets.
 */
package app.alarm.ui2;

import android.view.View;

import com.google.firebase.datatransport.TransportRegistrar;

import java.nio.charset.Charset;

public final class ServiceRegistrar implements g.b_2, j1.m_2, F3.d_2, r2.g_2, X4.d_2, d2.p_2, g5.d_2 {
    public final int kind;

    public ServiceRegistrar(int i) {
        this.kind = i;
    }

    // Accepts the frame ids COMM and MLLT; in version 2 only the first three characters are compared.
    @Override
    public boolean a(int i, int i1, int i2, int i3, int i4) {
        return i1 == 67 && i2 == 79 && i3 == 77 && (i4 == 77 || i == 2)
                || i1 == 77 && i2 == 76 && i3 == 76 && (i4 == 84 || i == 2);
    }

    @Override
    public Object apply(Object item) {
        // Only kind 3 turns the event into the UTF-8 bytes of the string that q5.a_2.a.k returns;
        // every other kind returns the item cast to x2.o_2.
        switch (this.kind) {
            case 3: {
                app.alarm.O0_2 event = (app.alarm.O0_2) item;
                t5.a_2.b.getClass();
                return q5.a_2.a.k(event).getBytes(Charset.forName("UTF-8"));
            }
            default:
                return (x2.o_2) item;
        }
    }

    @Override
    public void b(Object item) {
        ((Boolean) item).booleanValue();
    }

    @Override
    public d2.m_2[] f() {
        // Kind 6 gets a single x2.k entry; every other kind gets a single y2.d_2 entry.
        switch (this.kind) {
            case 6:
                return new d2.m_2[]{new x2.k(A2.j_2.a, 16)};
            default:
                return new d2.m_2[]{new y2.d_2()};
        }
    }

    @Override
    public Object i(Q1.e_2 container) {
        // Kinds 7 and 8 pick TransportRegistrar's c and b factories; all other kinds fall to a.
        switch (this.kind) {
            case 7:
                return TransportRegistrar.c(container);
            case 8:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public j1.h0_2 s(View view, j1.h0_2 insets) {
        b1.c_2 bars = insets.a.f(7);
        // The view's padding is set from the four sides read from the incoming insets, and the
        // shared j1.h0_2.b value is returned instead of those insets.
        view.setPadding(bars.a, bars.b, bars.c, bars.d);
        return j1.h0_2.b;
    }
}
