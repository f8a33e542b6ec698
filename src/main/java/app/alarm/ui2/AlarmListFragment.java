package app.alarm.ui2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.editor.EditorViews;
import com.galradex.aialarm.R;
import app.alarm.dialog.BaseDialogFragment;
import app.entitlement.TierCapabilities;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.entitlement.EntitlementStore;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sheet listing persona choices. When a host context is available, the choices the current tier
 * allows come first, followed by a header row and then the remaining choices.
 */
public final class AlarmListFragment extends BaseDialogFragment {

    public Object alarms;

    public EditorViews alarmAdapter;

    public MediaPlayer mediaPlayer;

    public String playingUri;

    public Object rows;

    public String query;

    /**
     * Starts with empty lists and an empty query, so the list code never reads null before real
     * data is assigned.
     */
    public AlarmListFragment() {
        EmptyList empty = EmptyList.INSTANCE;
        this.alarms = empty;
        this.query = "";
        this.rows = empty;
    }
    @Override
    public final int getTheme() {
        return 2131952232;
    }

    @Override
    public final void onDestroyView() {
        // The player is released before the superclass tears down the view, so playback does not
        // outlive the view.
        releaseMediaPlayer();
        super.onDestroyView();
    }

    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131492910, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void bindViews(View view) {
        Object personaRow;
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = getContext();
        // Without a host context no tier can be read. Every choice then becomes a row in its
        // original order, with no header.
        if (context == null) {
            Iterable iterable = (Iterable) this.alarms;
            ArrayList arrayList = new ArrayList(U5.n_2.o0(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(new PersonaRow((Persona) it.next()));
            }
            personaRow = arrayList;
        }
        else {
            // Two passes over the same choices use the same hasPersona test. Each choice lands in
            // exactly one of the two lists, and each list keeps the original order.
            TierCapabilities capabilities = EntitlementStore.capabilities(context);
            Iterable iterable2 = (Iterable) this.alarms;
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (capabilities.hasPersona(((Persona) next2).slug)) {
                    arrayList2.add(next2);
                }
            }
            Iterable iterable3 = (Iterable) this.alarms;
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = iterable3.iterator();
            while (it3.hasNext()) {
                Object next3 = it3.next();
                if (!capabilities.hasPersona(((Persona) next3).slug)) {
                    arrayList3.add(next3);
                }
            }
            // When every choice is allowed, no header row is added.
            if (arrayList3.isEmpty()) {
                ArrayList arrayList4 = new ArrayList(U5.n_2.o0(arrayList2));
                Iterator it6 = arrayList2.iterator();
                while (it6.hasNext()) {
                    arrayList4.add(new PersonaRow((Persona) it6.next()));
                }
                personaRow = arrayList4;
            }
            else {
                // Personas the plan allows come first, then a header row followed by the rest.
                String string = context.getString(2131886837);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ListBuilder builder = new ListBuilder();
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    builder.add(new PersonaRow((Persona) it4.next()));
                }
                // The header row has a null choice and carries only the label text. Row count is
                // allowed + 1 + rest: for example, 3 allowed and 2 others give 6 rows.
                builder.add(new PersonaRow(null, string));
                Iterator it5 = arrayList3.iterator();
                while (it5.hasNext()) {
                    builder.add(new PersonaRow((Persona) it5.next()));
                }
                personaRow = CollectionsKt.build(builder);
            }
        }
        // rows is assigned before the view-type provider and the adapter are attached, and both of
        // them receive this fragment.
        this.rows = personaRow;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvPersonas);
        requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.K = new PersonaViewTypeProvider(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new PersonaListAdapter(this));
    }

    /**
     * Stop and release each sit in their own try, so a throwing stop() still lets release() run.
     * Failures are swallowed and both fields are cleared either way, so a second call finds a null
     * player and does nothing.
     */
    public final void releaseMediaPlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        this.mediaPlayer = null;
        this.playingUri = null;
    }

}
