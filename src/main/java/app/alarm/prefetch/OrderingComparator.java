/*
 * Selects one of six orderings by kind, which is fixed at construction. Each case casts both
 * arguments to the type it expects, so mixing types throws ClassCastException. Any kind outside 0
 * to 4 falls through to the case-5 ordering.
 */
package app.alarm.prefetch;

import O2.m_2;

import j1.z_2;

import java.util.Comparator;

import app.alarm.ui2.AlarmEntry;

/**
 * Comparator whose ordering is picked by {@code kind}.
 */
public final class OrderingComparator implements Comparator<Object> {
    private final int kind;

    public OrderingComparator(int k) { this.kind = k; }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return Q4.b_2.j(
                        ((AlarmEntry) a).hhmm,
                        ((AlarmEntry) b).hhmm);
            case 1:
                // Ascending by the view's top edge.
                return ((android.view.View) a).getTop() - ((android.view.View) b).getTop();
            // Entries whose d is null sort after those with d set. Next, a true a sorts first,
            // then b sorts descending, then c ascending.
            case 2: {
                m_2 e1 = (m_2) a;
                m_2 e2 = (m_2) b;
                boolean focus1 = (e1.d == null);
                boolean focus2 = (e2.d == null);
                if (focus1 != focus2) return focus1 ? 1 : -1;
                if (e1.a != e2.a) return e1.a ? -1 : 1;
                int c = e2.b - e1.b;
                if (c != 0) return c;
                return e1.c - e2.c;
            }
            case 3: {
                P0.f_2 d1 = (P0.f_2) a;
                P0.f_2 d2 = (P0.f_2) b;
                return d1.q - d2.q;
            }
            case 4: {
                android.view.View v1 = (android.view.View) a;
                android.view.View v2 = (android.view.View) b;
                float e1 = z_2.g(v1);
                float e2 = z_2.g(v2);
                // Larger z_2.g values sort first. Equal values, or NaN on either side, give 0.
                return e1 > e2 ? -1 : (e1 < e2 ? 1 : 0);
            }
            case 5:
            default:
                return Q4.b_2.j(((y0.c_2) a).b, ((y0.c_2) b).b);
        }
    }
}
