/*
 * Gives AlarmListFragment's list a view type for each position: 4 when the row fetched by U5.l.z0
 * from host.rows is null or has no persona, and 1 for a persona row.
 */
package app.alarm.ui2;

import java.util.List;

public final class PersonaViewTypeProvider extends O2.q_2 {
    public final AlarmListFragment host;

    public PersonaViewTypeProvider(AlarmListFragment alarmListFragment) {
        super(0);
        this.host = alarmListFragment;
    }

    @Override
    public final int k(int position) {
        PersonaRow personaRow = (PersonaRow) U5.l.z0(position, (List) this.host.rows);
        if ((personaRow != null ? personaRow.persona : null) == null) {
            return 4;
        }
        return 1;
    }
}
