// Stand-in for androidx.fragment.app.FragmentHostCallback under the name app.alarm.host.FragmentHost: context =
// the activity a fragment is shown in.
package app.alarm.host;

import android.content.Context;

public final class FragmentHost {
    public final Context context;

    public FragmentHost(Context context) {
        this.context = context;
    }
}
