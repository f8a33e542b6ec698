/*
 * Supplies the composable bodies for the music library screen, chosen by index: 0 builds the
 * screen content, and any other index wraps an index-0 instance in AppThemeHost.AppTheme. The
 * content body remembers the built-in track list, a state holding the tracks loaded from
 * MusicSource, a selection state that starts at null, and two StateLambdaA callbacks built over
 * those states. It stores the callbacks on the activity as tracksListener and onPreviewChanged,
 * then calls MusicLibraryScreen.renderLibrary with the current state values and action objects
 * bound to the activity.
 */
package app.alarm.ui2;

import com.galradex.aialarm.MusicLibraryActivity;

import java.util.List;

import app.alarm.async.CallbackLambda;
import app.music.BuiltInSource;
import app.music.MusicSource;
import app.music.MusicTrack;
import compose.Compose2;
import compose.Compose6;
import compose.MutableState;
import compose.SlotMarker;
import compose.StateHolder;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lambdas.ComposableLambdas;
import screens.MusicLibraryScreen;
import state.StateLambdaA;
import app.theme.AppThemeHost;

public final class MusicLibraryLambda extends Lambda implements Function2 {
    public final MusicLibraryActivity activity;
    public final int index;

    public MusicLibraryLambda(MusicLibraryActivity musicLibraryActivity, int i) {
        super(2);
        this.index = i;
        this.activity = musicLibraryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MusicLibraryActivity this$0 = this.activity;
        switch (this.index) {
            case 0:
                Compose2 p0 = (Compose2) obj;
                // When the flag test passes and the composer reports skipping, the whole body is
                // skipped; otherwise every remembered value below is read again.
                if ((((Number) obj2).intValue() & 11) == 2 && p0.isSkipping()) {
                    p0.skipToGroupEnd();
                } else {
                    p0.startGroup(280072470);
                    // Remember pattern: rememberedSlotValue returns the shared Compose6.instance
                    // marker for an empty slot, so each value is built and stored once and reused
                    // on later passes.
                    Object builtInSlot = p0.rememberedSlotValue();
                    SlotMarker empty = Compose6.instance;
                    if (builtInSlot == empty) {
                        // Built only for an empty slot, so the same track objects are reused on
                        // every later pass.
                        builtInSlot = ArraysKt.asList(new MusicTrack[]{new MusicTrack("morning_calm", "Morning Calm", new BuiltInSource(2131820551)), new MusicTrack("lofi_rain", "Lo-fi Rain", new BuiltInSource(2131820550)), new MusicTrack("ocean_waves", "Ocean Waves", new BuiltInSource(2131820552))});
                        p0.updateSlotValue(builtInSlot);
                    }
                    List builtIns = (List) builtInSlot;
                    // Each startGroup is paired with markGroup(false) before the next group opens.
                    p0.markGroup(false);
                    p0.startGroup(280074919);
                    Object tracksSlot = p0.rememberedSlotValue();
                    if (tracksSlot == empty) {
                        // allTracks runs only on the first pass; after that the list shown is
                        // whatever this state holds.
                        tracksSlot = StateHolder.mutableStateOf(MusicSource.allTracks(this$0));
                        p0.updateSlotValue(tracksSlot);
                    }
                    MutableState tracksState = (MutableState) tracksSlot;
                    p0.markGroup(false);
                    p0.startGroup(280077911);
                    Object selectionSlot = p0.rememberedSlotValue();
                    if (selectionSlot == empty) {
                        selectionSlot = StateHolder.mutableStateOf(null);
                        p0.updateSlotValue(selectionSlot);
                    }
                    MutableState selectionState = (MutableState) selectionSlot;
                    p0.markGroup(false);
                    p0.startGroup(280084736);
                    Object tracksCallbackSlot = p0.rememberedSlotValue();
                    if (tracksCallbackSlot == empty) {
                        tracksCallbackSlot = new StateLambdaA(tracksState, 4);
                        p0.updateSlotValue(tracksCallbackSlot);
                    }
                    Function1 callback1 = (Function1) tracksCallbackSlot;
                    p0.markGroup(false);
                    // Reassigned on every pass, but the callback is remembered, so the field keeps
                    // the same object.
                    this$0.tracksListener = callback1;
                    p0.startGroup(280086497);
                    Object selectionCallbackSlot = p0.rememberedSlotValue();
                    if (selectionCallbackSlot == empty) {
                        selectionCallbackSlot = new StateLambdaA(selectionState, 5);
                        p0.updateSlotValue(selectionCallbackSlot);
                    }
                    Function1 callback12 = (Function1) selectionCallbackSlot;
                    p0.markGroup(false);
                    this$0.onPreviewChanged = callback12;
                    // Passes the states' current values rather than the states themselves,
                    // together with callbacks bound to the activity and, for one of them, the
                    // selection state.
                    MusicLibraryScreen.renderLibrary(builtIns, (List) tracksState.getValue(), (String) selectionState.getValue(), new MusicLibraryAction(this$0, 0), new CallbackLambda(this$0, 26, selectionState), new MusicLibraryAction(this$0, 1), new MusicTrackDialogAction(this$0, 0), new MusicTrackDialogAction(this$0, 1), p0, 72);
                    break;
                }
                break;
            default:
                Compose2 p02 = (Compose2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !p02.isSkipping()) {
                    // Wraps a new index-0 lambda as the themed content; the boolean passed to
                    // AppTheme is always true here.
                    AppThemeHost.AppTheme(true, ComposableLambdas.composableLambda(p02, -138141161, new MusicLibraryLambda(this$0, 0)), p02, 54);
                    break;
                } else {
                    p02.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
