/*
 * One-argument function whose work is picked by variant, with two captured objects, first and
 * second, whose types depend on that variant. The branches cover UI updates (slot copies, voice
 * state, link taps, toasts, text checks), cleanup on completion, registration steps that return a
 * DeferredAction, drawing, semantics setup, snapshot tracking, offset transforms and a velocity
 * hand-off. Each branch casts the argument and the captured objects itself, so a mismatched
 * pairing fails with ClassCastException when invoked.
 */
package app.alarm.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.galradex.aialarm.MagicStateView;
import com.galradex.aialarm.QuickMagicActivity;
import com.galradex.aialarm.SettingsProfileActivity;

import account.ui.AuthRequestAction;
import animation.AnimationHolder;
import animation.CacheHolder;
import animation.ResolverHolder;
import animation.ResolverStore;
import api.ApiClient;
import app.alarm.async.DeferredAction;
import binders.Binder;
import channels.Channel;
import collections.CollectionJoiner;
import kotlin.collections.EmptyList;
import commands.DrawCommand;
import kotlin.Unit;
import data.HostBinding;
import drawing.DrawSession;
import drawing.DrawTarget;
import errors.WhenBranchException;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import gestures.DelayMessage;
import gestures.Meter;
import gestures.ObserverRef;
import gestures.TransformConfig;
import gestures.Transformer;
import graphics.RenderContext;
import graphics.RenderStyle;
import handlers.HandlerHolder;
import hosts.Host;
import hosts.IndexedAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import items.ItemLink;
import items.ItemNode;
import items.Listener;
import items.RangeKey;
import items.ResolvedResult;
import items.Results;
import items.SlotRef;
import items.Subscription;
import platform.RangeChecker;
import platform.SelectionGroup;
import platform.SelectionItem;
import properties.ActionPair;
import properties.Binding;
import properties.Events;
import properties.Properties;
import properties.PropertyHolder;
import render.Renderer;
import runtime.CacheEntry;
import runtime.Event;
import scheduling.DelayedRunnable;
import snapshots.ListenerOwner;
import snapshots.Snapshot;
import snapshots.SnapshotUtils;
import text.StringUtils;
import text.StringUtils2;
import tracking.Tracker;
import tracking.TrackerState;
import units.PackedValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ScreenActionLambda extends Lambda implements Function1 {
    /**
     * Values 0 to 16 select their own branch; any other value runs the last, velocity branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ScreenActionLambda(Object obj, int i, Object obj2) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes variant 2: first is the activity that supplies the error text, and second is the
     * expected string.
     */
    public ScreenActionLambda(String str, SettingsProfileActivity settingsProfileActivity) {
        super(1);
        this.variant = 2;
        this.second = str;
        this.first = settingsProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SlotInfo previewSlotState = (SlotInfo) obj;
                Intrinsics.checkNotNullParameter(previewSlotState, "it");
                // Builds the result with SlotInfo.copy from the input, passing the captured
                // GenerationState and String; the argument must be non-null.
                return SlotInfo.copy(previewSlotState, null, 0, null, false, null, (GenerationState) this.first, (String) this.second, 127);
            case 1:
                RecorderState recorderState = (RecorderState) obj;
                Intrinsics.checkNotNullParameter(recorderState, "st");
                MagicStateView magicStateView = ((QuickMagicActivity) this.first).magicState;
                int i = 8;
                if (magicStateView != null) {
                    // Ordinal 0 maps to LISTENING, 1 to THINKING and 2 to IDLE; any other ordinal
                    // throws WhenBranchException before the view changes.
                    int ordinal = recorderState.ordinal();
                    VoiceState voiceState = VoiceState.LISTENING;
                    if (ordinal != 0) {
                        VoiceState voiceState2 = VoiceState.IDLE;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new WhenBranchException(0);
                            }
                            voiceState = voiceState2;
                        } else {
                            voiceState = VoiceState.THINKING;
                        }
                    }
                    magicStateView.setMode(voiceState);
                    View view = (View) this.second;
                    // The second view is VISIBLE (0) only while listening and GONE (8) otherwise.
                    if (recorderState == RecorderState.LISTENING) {
                        i = 0;
                    }
                    view.setVisibility(i);
                    return Unit.INSTANCE;
                }
                // Reached only when magicState has not been set; this throws instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("magicState");
                throw null;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "typed");
                // Trims the typed text and checks it against the expected string. A match returns
                // null and a mismatch returns the activity's error string, so null means the text
                // is valid.
                CharSequence trim = StringUtils.trim(str);
                String mismatchMessage = null;
                if (!StringUtils2.matches(trim.toString(), (String) this.second)) {
                    mismatchMessage = ((SettingsProfileActivity) this.first).getString(2131886108);
                }
                return mismatchMessage;
            case 3:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // The argument is only null-checked; the resend work runs in the background while
                // a short toast shows at once.
                ApiClient.runInBackground("resend", new AuthRequestAction(0, (Context) this.first, (String) this.second));
                Toast.makeText((Context) this.first, 2131887242, 0).show();
                return Unit.INSTANCE;
            case 4:
                // The argument is a text offset. Only items with a String value, kind "URL" and a
                // range that RangeChecker reports as holding that offset are kept.
                int intValue = ((Number) obj).intValue();
                SelectionGroup selectionGroup = (SelectionGroup) this.first;
                List list = selectionGroup.items;
                List matches;
                // A null item list counts as empty, so no callback runs.
                if (list != null) {
                    ArrayList arrayList = new ArrayList(list.size());
                    matches = arrayList;
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        Object obj3 = list.get(index);
                        SelectionItem selectionItem = (SelectionItem) obj3;
                        if ((selectionItem.value instanceof String) && "URL".equals(selectionItem.kind) && RangeChecker.inRange(intValue, intValue, selectionItem.start, selectionItem.end)) {
                            arrayList.add(obj3);
                        }
                    }
                } else {
                    matches = EmptyList.INSTANCE;
                }
                // Only the first kept item is used: its value goes to the second, callback
                // function.
                SelectionItem selectionItem2 = (SelectionItem) CollectionJoiner.firstOrNull(matches);
                if (selectionItem2 != null) {
                    ((Function1) this.second).invoke(selectionItem2.value);
                }
                return Unit.INSTANCE;
            case 5:
                // Completion handler: the throwable is not read, and the pending DelayedRunnable
                // is removed from the handler either way.
                Throwable th = (Throwable) obj;
                ((HandlerHolder) this.first).handler.removeCallbacks((DelayedRunnable) this.second);
                return Unit.INSTANCE;
            case 6:
                DrawSession drawSession = (DrawSession) obj;
                // Reads the animation's current value on each draw and applies it as alpha to the
                // captured target.
                float currentValue = ((AnimationHolder) this.second).animatable.currentValue();
                drawSession.getClass();
                DrawSession.applyAlpha((DrawTarget) this.first, 0, 0, currentValue);
                return Unit.INSTANCE;
            case 7:
                RangeKey rangeKey = (RangeKey) obj;
                LinkedHashMap linkedHashMap = ((CacheHolder) this.first).cache;
                // A missing cache entry for the start or end key counts as a packed 0.
                CacheEntry cacheEntry = (CacheEntry) linkedHashMap.get(rangeKey.startKey());
                long j = 0;
                long j2 = cacheEntry != null ? ((PackedValue) cacheEntry.getValue()).packed : 0;
                CacheEntry cacheEntry2 = (CacheEntry) linkedHashMap.get(rangeKey.endKey());
                if (cacheEntry2 != null) {
                    j = ((PackedValue) cacheEntry2.getValue()).packed;
                }
                // With no resolver, or a null result from it, this returns Results.failure(7,
                // null) instead.
                ResolverHolder resolverHolder = (ResolverHolder) ((ResolverStore) this.second).resolverState.getValue();
                if (resolverHolder != null) {
                    ResolvedResult resolvedResult = (ResolvedResult) resolverHolder.resolve.invoke(new PackedValue(j2), new PackedValue(j));
                    if (resolvedResult != null) {
                        return resolvedResult;
                    }
                }
                return Results.failure(7, null);
            case 8:
                Event event = (Event) obj;
                // Adds the listener, sets the subscription state to true and returns a
                // DeferredAction over the same pair; the event is not read.
                Subscription subscription = (Subscription) this.first;
                subscription.listeners.add((Listener) this.second);
                subscription.state.setValue(Boolean.TRUE);
                return new DeferredAction(subscription, 3, (Listener) this.second);
            case 9:
                // Adds the second node to the first node's items and returns a matching
                // DeferredAction. Case 10 returns its DeferredAction without changing anything
                // first.
                Event event2 = (Event) obj;
                ((ItemNode) this.first).items.add((ItemNode) this.second);
                return new DeferredAction((ItemNode) this.first, 4, (ItemNode) this.second);
            case 10:
                Event event3 = (Event) obj;
                return new DeferredAction((ItemNode) this.first, 5, (SlotRef) this.second);
            case 11:
                // Queues the link in pendingItems before returning its DeferredAction.
                Event event4 = (Event) obj;
                ((ItemNode) this.first).pendingItems.add((ItemLink) this.second);
                return new DeferredAction((ItemNode) this.first, 6, (ItemLink) this.second);
            case 12:
                DrawCommand drawCommand = (DrawCommand) obj;
                // The command executes before Renderer.render draws it with the captured context
                // and style.
                drawCommand.execute();
                Renderer.render(drawCommand, (RenderContext) this.first, (RenderStyle) this.second, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 13:
                PropertyHolder propertyHolder = (PropertyHolder) obj;
                // Makes the node focusable and attaches host actions 0 and 1 as the clickable
                // pair. It then binds the click event to a HostBinding over the captured binder
                // and host.
                Properties.focusable.set(propertyHolder, Boolean.TRUE);
                Properties.clickable.set(propertyHolder, new ActionPair(new IndexedAction((Host) this.first, 0), new IndexedAction((Host) this.first, 1)));
                propertyHolder.bind(Events.click, new Binding(null, new HostBinding((Binder) this.second, 7, (Host) this.first)));
                return Unit.INSTANCE;
            case 14:
                // Completion handler: removes the observer from the owner's registry whatever the
                // throwable is.
                Throwable th2 = (Throwable) obj;
                ((ListenerOwner) this.first).registry.remove((ObserverRef) this.second);
                return Unit.INSTANCE;
            case 15:
                Snapshot snapshot = (Snapshot) obj;
                // Every snapshot is tracked. Only an invalid one has its delay computed, is then
                // released, and has that delay sent on the channel as a DelayMessage.
                Tracker.track((TrackerState) this.first, snapshot);
                if (!SnapshotUtils.isValid(snapshot)) {
                    long computeDelay = SnapshotUtils.computeDelay(snapshot, false);
                    snapshot.release();
                    ((Channel) this.second).send(new DelayMessage(computeDelay));
                }
                return Unit.INSTANCE;
            case 16:
                long j3 = ((Offset) obj).packed;
                Transformer transformer = (Transformer) this.first;
                // When inverted, the offset is negated before and after transform, so the
                // transformer always works in its own direction; for example, (3, -2) goes in as
                // (-3, 2) and the result is negated back.
                if (transformer.inverted) {
                    j3 = Offset.scale(j3, -1.0f);
                }
                long transform = transformer.transform((TransformConfig) this.second, j3, 2);
                if (transformer.inverted) {
                    transform = Offset.scale(transform, -1.0f);
                }
                return new Offset(transform);
            // The number is read and discarded. The meter's velocity is taken and reset to 0, and
            // only then passed to the callback, so a read during the callback sees 0.
            default:
                ((Number) obj).longValue();
                Meter meter = (Meter) this.first;
                float f = meter.velocity;
                meter.velocity = 0.0f;
                ((Function1) this.second).invoke(Float.valueOf(f));
                return Unit.INSTANCE;
        }
    }
}
