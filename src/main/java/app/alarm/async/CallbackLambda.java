/*
 * Implements a single one-argument callback type that runs one of thirty handlers picked by
 * caseIndex, casting receiver, captured and the argument to that handler's own types. The handlers
 * cover a range of jobs: registering a view's insets listener, handling keys and D-pad input for a
 * text field, resolving typefaces with weight matching and caching, and building edit-command log
 * lines. Others drag a selection, clean up after awaiters, jobs and frame callbacks complete, shut
 * down a data store, place layout items, cancel work, and update the alarm editor, music library
 * and native alarms screens. Handlers given a Request hand back a ScopedLambda or PopupDisposer
 * built from the same objects, and several handlers given a Throwable return Unit. Within this
 * code, shared lists and caches are changed inside the lock their owner exposes.
 */
package app.alarm.async;

import textfield.FieldState;
import textfield.KeyUtils;
import textfield.SelectionMode;

import runtime.Awaiter;
import runtime.ChannelHolder;
import runtime.FrameCallbackRef;
import runtime.FrameHolder;
import runtime.JobCollection;
import runtime.LifecycleState;
import runtime.Request;
import runtime.ShutdownHolder;
import runtime.StateFlowHolder;
import runtime.WaiterHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.media.session.p_2;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.MusicLibraryActivity;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;

import platform.ComposeContentFn;
import platform.ConfigurationCallbacks;
import platform.ContentBody;
import platform.FrameDispatcher;
import platform.InputOwner;
import platform.InputOwnerImpl;
import platform.TreeOwners;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import alarmui.Announcer;
import app.alarm.ui2.ErrorState;
import app.alarm.ui2.MediaCompletionListener;
import app.alarm.ui2.NativeAlarmViewHolder;
import app.alarm.ui2.NativeAlarmsTask;
import app.alarm.ui2.ResultState;
import app.alarm.ui2.StepOutcome;
import app.alarm.ui2.TextBinder;

import viewsupport.InsetsSupport;
import viewsupport.ViewSupport;

import app.alarm.ui.AppHelpers;
import keyinput.KeyAction;

import focus.DpadSink;
import focus.FocusControl;

import textinput.CommitTextCommand;
import textinput.DeleteAllCommand;
import textinput.DeleteSurroundingTextCommand;
import textinput.DeleteSurroundingTextInCodePointsCommand;
import textinput.EditCommand;
import textinput.FinishComposingTextCommand;
import textinput.InputEvent;
import textinput.SetComposingRegionCommand;
import textinput.SetComposingTextCommand;
import textinput.SetSelectionCommand;

import fonts.AsyncListLoader;
import fonts.AsyncResult;
import fonts.CacheKey;
import fonts.CachedResult;
import fonts.DefaultFontFamily;
import fonts.FontEntry;
import fonts.FontFamily;
import fonts.FontList;
import fonts.FontListAdapter;
import fonts.FontLoader;
import fonts.FontResolver;
import fonts.GenericFontFamily;
import fonts.ImmutableResult;
import fonts.LoadFontsTask;
import fonts.PlatformResolver;
import fonts.TypefaceRequest;
import fonts.TypefaceResult;
import fonts.Weight;

import kotlin.jvm.functions.Function1;
import cache.BoundedCache;
import cache.SimpleCache;
import locks.SyncLock;
import typefaces.Synthesis;
import holders.Box;
import coroutines.ChildHandle;
import coroutines.Launcher;
import misc.ActorScope;
import misc.AsyncTypefaceCache;
import logging.ErrorLog;
import pointer.PointerChange;
import selectionadjust.Adjustment;
import selection.TextFieldController;
import collections.TrackedSet;
import popup.PopupDisposer;
import popup.PopupHost;
import popup.PositionProvider;
import placement.PlaceableItem;
import placement.PlacementScope;
import nodes.GraphicsNode;
import nodes.LayerNode;
import util.CommonUtils;
import util.ScheduleError;
import androidx.work.WorkInfo;
import androidx.work.ListenableWorker;
import app.magic.util.MagicHelpers;
import com.google.common.util.concurrent.ListenableFuture;
import channels.FailedResult;
import channels.MessageChannel;
import datastore.Message;
import datastore.UpdateMessage;
import composables.ComposableBlock;
import app.ui.notice.Notice;
import app.music.UserFileSource;
import app.music.BuiltInSource;
import app.music.MusicTrack;
import app.music.MusicSource;
import model.AlarmKind;
import app.moderation.BlockState;
import app.entitlement.BlockedPhrase;
import app.entitlement.EmptyBlockState;
import gating.TierCaps;
import interaction.InteractionTarget;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * One-argument callback whose behaviour is chosen by {@code caseIndex}; {@code receiver} and
 * {@code captured} hold the values the callback was created with.
 */
public final class CallbackLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Each branch casts receiver, captured and the argument to its
     * own types, so an instance built with an index that doesn't fit its objects fails with a
     * ClassCastException on its first call.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object captured;

    public CallbackLambda(Object receiver, int caseIndex, Object captured) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Dispatches on caseIndex. Depending on what the caller expects, a branch returns
     * Unit.INSTANCE, a Boolean, a String, a cleanup handle or a font result.
     */
    @Override public final Object invoke(Object arg) {
        switch (caseIndex) {
            case 0: {
                Request it = (Request) arg;
                AttachBinding binding = (AttachBinding) receiver;
                View root = (View) captured;
                // The binding's count works as a reference count. Only the first request installs
                // the listener as insets animation callback, attach-state listener and view tag.
                // If the view is already attached, it also asks for insets at once rather than
                // waiting for a later attach.
                if (binding.count == 0) {
                    AttachListener listener = binding.listener;
                    InsetsSupport.setWindowInsetsAnimationCallback(root, listener);
                    if (root.isAttachedToWindow()) root.requestApplyInsets();
                    root.addOnAttachStateChangeListener(listener);
                    ViewSupport.setListenerTag(root, listener);
                }
                // The count rises on every request, first or not. The returned ScopedLambda (case
                // 0) carries the same binding and view.
                binding.count++;
                return new ScopedLambda(binding, 0, root);
            }

            case 1: {
                KeyEvent event = ((KeyAction) arg).event;
                FieldState self = (FieldState) receiver;
                boolean handled;
                // Consumes the key only when the handles are in Selection mode and the event has
                // key code 4 with event type 1. The controller then dismisses the selection, and
                // true reports the key as taken.
                if (self.getHandleState() == SelectionMode.Selection
                        && event.getKeyCode() == 4
                        && AppHelpers.getKeyEventType(event) == 1) {
                    ((TextFieldController) captured).dismiss(null);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }

            case 2: {
                KeyEvent event = ((KeyAction) arg).event;
                InputDevice device = event.getDevice();
                // Only events from a non-virtual device that supports source 513 go further. A
                // null device, other sources and virtual devices are reported as unhandled.
                if (device == null
                        || !device.supportsSource(513)
                        || device.isVirtual()) {
                    return false;
                }
                // Only event type 2 reaches the direction mapping; every other type returns false.
                if (AppHelpers.getKeyEventType(event) != 2) {
                    return false;
                }
                FocusControl sink = (FocusControl) receiver;
                // Key codes 19 to 22 each map to one move direction on the sink. The sink's own
                // boolean decides whether the key counts as handled.
                if (KeyUtils.matchesKey(19, event)) {
                    return ((DpadSink) sink).move(5);
                }
                if (KeyUtils.matchesKey(20, event)) {
                    return ((DpadSink) sink).move(6);
                }
                if (KeyUtils.matchesKey(21, event)) {
                    return ((DpadSink) sink).move(3);
                }
                if (KeyUtils.matchesKey(22, event)) {
                    return ((DpadSink) sink).move(4);
                }
                // Key code 23 sends ShowKeyboard only when a clipboard owner exists and its
                // session target is non-null. The key is reported handled either way.
                if (KeyUtils.matchesKey(23, event)) {
                    InputOwner provider = ((FieldState) captured).clipboard;
                    if (provider != null) {
                        InputOwnerImpl provider0 = (InputOwnerImpl) provider;
                        if (provider0.session.target.get() != null) {
                            provider0.session.controller.send(InputEvent.ShowKeyboard);
                        }
                    }
                    return true;
                }
                return false;
            }

            case 3: {
                Request it = (Request) arg;
                StateFlowHolder holder = (StateFlowHolder) receiver;
                InteractionTarget owner = (InteractionTarget) captured;
                // Nothing is registered here: the returned ScopedLambda (case 1) only pairs the
                // state holder with the interaction target.
                return new ScopedLambda(holder, 1, owner);
            }

            case 4: {
                // Resolves a typeface request. FontList families go through weight and style
                // matching plus a typeface cache, and any other family goes to the platform
                // resolver. The argument callback is passed on only to the async list loader.
                Function1 onAsyncResourceLoaded = (Function1) arg;
                FontResolver resolver = (FontResolver) receiver;
                FontListAdapter listAdapter = resolver.listAdapter;
                TypefaceRequest request = (TypefaceRequest) captured;
                FontLoader loader = resolver.loader;
                Function1 fallback = resolver.createDefault;
                FontFamily family = request.family;
                Object resolved;
                // Only FontList families take the matching path. Any other family leaves resolved
                // null and falls through to the platform block below.
                if (!(family instanceof FontList)) {
                    resolved = null;
                } else {
                    ArrayList fonts = ((FontList) family).fonts;
                    // The requested weight and int style drive every pass below. The first entry
                    // of the final match list is the one loaded.
                    Weight weight = request.weight;
                    int style = request.style;
                    ArrayList matches = new ArrayList<>(fonts.size());
                    // Exact pass: an entry matches when its weight equals the requested one and
                    // its style equals the requested style.
                    for (int i = 0; i < fonts.size(); i++) {
                        Object font = fonts.get(i);
                        if (Intrinsics.areEqual(((FontEntry) font).weight, weight) && ((FontEntry) font).style == style) {
                            matches.add(font);
                        }
                    }
                    if (matches.isEmpty()) {
                        // With no exact match, this filter keeps the entries of the requested
                        // style. An empty result leaves the full list in place.
                        ArrayList styleMatches = new ArrayList<>(fonts.size());
                        for (int i = 0; i < fonts.size(); i++) {
                            Object font = fonts.get(i);
                            if (((FontEntry) font).style == style) {
                                styleMatches.add(font);
                            }
                        }
                        // If no entry has the requested style, the weight search runs over all
                        // entries. Example: requested italic over two upright fonts keeps both
                        // upright fonts as candidates.
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // Weights are compared by their int value. Example for this branch: a
                        // request of 300 over weights 200 and 500 picks 200, and over weights 500
                        // and 700 picks 500.
                        int target = weight.value;
                        if (weight.compareTo(Weight.W400) < 0) {
                            // Lighter than 400: nearest lighter weight, else nearest heavier one.
                            Weight lighter = null;
                            Weight heavier = null;
                            for (int i = 0; i < fonts.size(); i++) {
                                Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                if (Intrinsics.compare(candidate.value, target) < 0) {
                                    if (lighter == null || Intrinsics.compare(candidate.value, lighter.value) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    // This point is reached only with a candidate at or above the
                                    // target, so the test is true only on equality: an exact
                                    // weight hit sets both bounds and ends the scan.
                                    if (Intrinsics.compare(candidate.value, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || Intrinsics.compare(candidate.value, heavier.value) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            // With no lighter weight, the nearest heavier one is used. For an
                            // empty list both stay null and no entry matches.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            // Keeps every entry of the chosen weight in list order, so the
                            // earliest such entry is the one loaded below.
                            matches = new ArrayList<>(fonts.size());
                            for (int i = 0; i < fonts.size(); i++) {
                                Object font = fonts.get(i);
                                if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                    matches.add(font);
                                }
                            }
                        } else if (weight.compareTo(Weight.W500) > 0) {
                            // Heavier than 500: nearest heavier weight, else nearest lighter one.
                            Weight lighter = null;
                            Weight heavier = null;
                            for (int i = 0; i < fonts.size(); i++) {
                                Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                if (Intrinsics.compare(candidate.value, target) < 0) {
                                    if (lighter == null || Intrinsics.compare(candidate.value, lighter.value) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    if (Intrinsics.compare(candidate.value, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || Intrinsics.compare(candidate.value, heavier.value) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                            // The preference is reversed here: the nearest heavier weight wins
                            // whenever one exists. Example: a request of 700 over 600 and 900
                            // picks 900; over 300 and 600 it picks 600.
                            if (heavier != null) {
                                lighter = heavier;
                            }
                            matches = new ArrayList<>(fonts.size());
                            for (int i = 0; i < fonts.size(); i++) {
                                Object font = fonts.get(i);
                                if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            // Between 400 and 500: search up to 500 first, then from 500 upwards.
                            Weight upper = Weight.W500;
                            Weight lighter = null;
                            Weight heavier = null;
                            for (int i = 0; i < fonts.size(); i++) {
                                Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                // The first pass looks only at weights up to 500 and prefers the
                                // nearest one at or above the target. Example: a request of 450
                                // over 300 and 500 picks 500; over 300 and 600 it picks 300,
                                // because 600 lies outside this pass.
                                if (Intrinsics.compare(candidate.value, upper.value) <= 0) {
                                    if (Intrinsics.compare(candidate.value, target) < 0) {
                                        if (lighter == null || Intrinsics.compare(candidate.value, lighter.value) > 0) {
                                            lighter = candidate;
                                        }
                                    } else {
                                        if (Intrinsics.compare(candidate.value, target) <= 0) {
                                            lighter = candidate;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || Intrinsics.compare(candidate.value, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier;
                            }
                            matches = new ArrayList<>(fonts.size());
                            for (int i = 0; i < fonts.size(); i++) {
                                Object font = fonts.get(i);
                                if (Intrinsics.areEqual(((FontEntry) font).weight, lighter)) {
                                    matches.add(font);
                                }
                            }
                            // Matches are still empty here when no weight was at or below 500. The
                            // second pass then scans weights from 500 upward and takes the nearest
                            // heavier one. Example: a request of 450 over 600 and 800 picks 600.
                            if (matches.isEmpty()) {
                                Weight lower = Weight.W500;
                                Weight lighterAbove = null;
                                Weight heavierAbove = null;
                                for (int i = 0; i < fonts.size(); i++) {
                                    Weight candidate = ((FontEntry) fonts.get(i)).weight;
                                    if (lower == null || Intrinsics.compare(candidate.value, lower.value) >= 0) {
                                        if (Intrinsics.compare(candidate.value, target) < 0) {
                                            if (lighterAbove == null
                                                    || Intrinsics.compare(candidate.value, lighterAbove.value) > 0) {
                                                lighterAbove = candidate;
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidate.value, target) <= 0) {
                                                lighterAbove = candidate;
                                                heavierAbove = lighterAbove;
                                                break;
                                            }
                                            if (heavierAbove == null
                                                    || Intrinsics.compare(candidate.value, heavierAbove.value) < 0) {
                                                heavierAbove = candidate;
                                            }
                                        }
                                    }
                                }
                                if (heavierAbove != null) {
                                    lighterAbove = heavierAbove;
                                }
                                matches = new ArrayList<>(fonts.size());
                                for (int i = 0; i < fonts.size(); i++) {
                                    Object font = fonts.get(i);
                                    if (Intrinsics.areEqual(((FontEntry) font).weight, lighterAbove)) {
                                        matches.add(font);
                                    }
                                }
                            }
                        }
                    }
                    AsyncTypefaceCache asyncTypefaceCache = listAdapter.asyncCache;
                    Pair loaded;
                    if (matches.size() > 0) {
                        FontEntry font = (FontEntry) matches.get(0);
                        // The cache lookup runs under the lock. It checks the bounded result cache
                        // first, then the permanent cache; any hit skips loading, even one that
                        // holds null.
                        SyncLock lock = (SyncLock) asyncTypefaceCache.cacheLock;
                        Object typeface;
                        lookup: {
                            synchronized (lock) {
                                CacheKey key = new CacheKey(font);
                                CachedResult cached = (CachedResult) ((BoundedCache) asyncTypefaceCache.resultCache).get(key);
                                if (cached == null) {
                                    cached = (CachedResult) ((SimpleCache) asyncTypefaceCache.permanentCache).get(key);
                                }
                                if (cached != null) {
                                    typeface = cached.result;
                                    break lookup;
                                }
                            }
                            // Loading runs outside the lock, which is held only for the cache
                            // reads and writes. Any exception is rethrown wrapped, with the font
                            // in the message.
                            try {
                                typeface = loader.load(font);
                            } catch (Exception error) {
                                throw new IllegalStateException("Unable to load font " + font, error);
                            }
                            CacheKey key = new CacheKey(font);
                            // A null load is stored in the permanent cache and a real typeface in
                            // the bounded cache, so later requests for a font that failed find the
                            // null entry instead of loading again.
                            synchronized ((SyncLock) asyncTypefaceCache.cacheLock) {
                                if (typeface == null) {
                                    ((SimpleCache) asyncTypefaceCache.permanentCache).put(key, new CachedResult(null));
                                } else {
                                    ((BoundedCache) asyncTypefaceCache.resultCache).put(key, new CachedResult(typeface));
                                }
                            }
                        }
                        // A cached null and a fresh null load both end here with an
                        // IllegalStateException that names the font.
                        if (typeface == null) {
                            throw new IllegalStateException("Unable to load font " + font);
                        }
                        // The loaded typeface goes through synthesis together with the chosen
                        // entry and the requested weight and style.
                        Object synthesized = Synthesis.synthesize(request.synthesis, typeface, font, request.weight, request.style);
                        loaded = new Pair(null, synthesized);
                    } else {
                        // When no entry matched, the resolver's createDefault callback builds the
                        // typeface for the whole request.
                        Object defaultTypeface = fallback.invoke(request);
                        loaded = new Pair(null, defaultTypeface);
                    }
                    List pending = (List) loaded.getFirst();
                    Object initial = loaded.getSecond();
                    // Both pairs built above hold null as their first element, so this path wraps
                    // the typeface in an ImmutableResult flagged true.
                    if (pending == null) {
                        resolved = new ImmutableResult(initial, true);
                    } else {
                        AsyncListLoader asyncLoader = new AsyncListLoader(
                                pending, initial, request, listAdapter.asyncCache, onAsyncResourceLoaded, loader);
                        Launcher.launch(listAdapter.scope, null, 4, new LoadFontsTask(asyncLoader, null), 1);
                        resolved = new AsyncResult(asyncLoader);
                    }
                }
                // Reached for non-list families. A null family or a DefaultFontFamily gets the
                // platform default for the weight and style, and a GenericFontFamily gets a named
                // platform typeface. Any other family type throws "Could not load font".
                if (resolved == null) {
                    Box platformAdapter = resolver.platformAdapter;
                    FontFamily requestedFamily = request.family;
                    boolean isDefault = requestedFamily == null ? true : requestedFamily instanceof DefaultFontFamily;
                    PlatformResolver platformResolver = (PlatformResolver) platformAdapter.value;
                    int requestedStyle = request.style;
                    Weight requestedWeight = request.weight;
                    ImmutableResult platformResult;
                    resolve: {
                        Typeface typeface;
                        if (isDefault) {
                            typeface = platformResolver.createDefault(requestedWeight, requestedStyle);
                        } else {
                            if (!(requestedFamily instanceof GenericFontFamily)) {
                                platformResult = null;
                                break resolve;
                            }
                            typeface = platformResolver.createNamed(
                                    (GenericFontFamily) requestedFamily, requestedWeight, requestedStyle);
                        }
                        platformResult = new ImmutableResult(typeface, true);
                    }
                    if (platformResult == null) {
                        throw new IllegalStateException("Could not load font");
                    }
                    resolved = platformResult;
                }
                return resolved;
            }

            case 5: {
                TypefaceResult result = (TypefaceResult) arg;
                p_2 resources = (p_2) receiver;
                SyncLock lock = (SyncLock) resources.q;
                TypefaceRequest request = (TypefaceRequest) captured;
                // Under the shared lock, a cacheable result is stored under its request, and a
                // non-cacheable one removes any earlier entry for that request. The cache
                // therefore keeps no entry for a request whose latest result could not be cached.
                synchronized (lock) {
                    if (result.isCacheable()) {
                        BoundedCache cache = (BoundedCache) resources.r;
                        cache.put(request, result);
                    } else {
                        BoundedCache cache = (BoundedCache) resources.r;
                        cache.remove(request);
                    }
                }
                return Unit.INSTANCE;
            }

            case 6: {
                EditCommand command = (EditCommand) arg;
                EditCommand current = (EditCommand) receiver;
                // Builds one line of a command listing. The command that is the very same object
                // as the receiver gets a " > " marker and the others get three spaces, which keeps
                // the columns aligned.
                String prefix = current == command ? " > " : "   ";
                StringBuilder builder = new StringBuilder().append(prefix);
                String description;
                // The two text commands print only their text length and newCursorPosition, so the
                // text itself never appears in the line.
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand) command;
                    description = ErrorLog.closeWith(
                            new StringBuilder("CommitTextCommand(text.length=")
                                    .append(commit.annotatedString.text.length())
                                    .append(", newCursorPosition="),
                            commit.newCursorPosition, ')');
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    description = ErrorLog.closeWith(
                            new StringBuilder("SetComposingTextCommand(text.length=")
                                    .append(composing.annotatedString.text.length())
                                    .append(", newCursorPosition="),
                            composing.newCursorPosition, ')');
                } else if (command instanceof SetComposingRegionCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingTextCommand) {
                    description = command.toString();
                } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                    description = command.toString();
                } else if (command instanceof SetSelectionCommand) {
                    description = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unknown subclasses are named by their Kotlin simple name. Anonymous classes,
                    // whose simple name is null, get a placeholder instead.
                    String simpleName = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(
                            simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return builder.append(description).toString();
            }

            case 7: {
                PointerChange modifier = (PointerChange) arg;
                long touchPoint = modifier.position;
                Adjustment dragUpdateCallback = (Adjustment) captured;
                TextFieldController editor = (TextFieldController) ((Box) receiver).value;
                // Does nothing, and leaves the pointer change unconsumed, for empty text or before
                // the field has a layout result. Otherwise it moves the selection to the touch
                // point with the given adjustment and consumes the change.
                if (editor.currentValue().annotatedString.text.length() != 0) {
                    FieldState self = editor.fieldState;
                    if (self != null && self.getLayoutResult() != null) {
                        TextFieldController.updateSelection(
                                editor, editor.currentValue(), touchPoint, false, false, dragUpdateCallback, false);
                        modifier.consume();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }

            case 8: { {
                Throwable it = (Throwable) arg;
                WaiterHolder holder = (WaiterHolder) receiver;
                Object lock = holder.lock;
                Ref.ObjectRef awaiterRef = (Ref.ObjectRef) captured;
                // Removes this waiter's awaiter from the holder's list under the holder's lock.
                // The ref must be filled before completion, or a Kotlin uninitialized-property
                // error is thrown.
                synchronized (lock) {
                    ArrayList awaiters = holder.awaiters;
                    Object pending = awaiterRef.element;
                    if (pending == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("awaiter");
                        throw null;
                    }
                    awaiters.remove((Awaiter) pending);
                }
                return Unit.INSTANCE;
            }
            }

            case 9: {
                Throwable cause = (Throwable) arg;
                JobCollection owner = (JobCollection) receiver;
                Object lock = owner.lock;
                ChildHandle node = (ChildHandle) captured;
                // On completion, the child handle is removed from the collection's job list under
                // its lock, so the list stops holding finished children.
                synchronized (lock) {
                    ((ArrayList) owner.jobs).remove(node);
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Throwable cause = (Throwable) arg;
                ShutdownHolder owner = (ShutdownHolder) receiver;
                Object lock = owner.lock;
                Throwable failureCause = (Throwable) captured;
                synchronized (lock) {
                    Throwable joined;
                    // When a failure was already recorded, a CancellationException from completion
                    // adds nothing and is dropped.
                    if (failureCause != null && cause != null
                            && cause instanceof java.util.concurrent.CancellationException) {
                        cause = null;
                    }
                    // Any other cause is attached as suppressed to the recorded failure, and with
                    // no recorded failure the stored value stays null whatever the cause. Example:
                    // recorded IOException plus cause IllegalStateException stores the
                    // IOException, carrying the IllegalStateException as suppressed.
                    if (failureCause != null && cause != null) {
                        joined = failureCause; CommonUtils.addSuppressed(joined, cause);
                    } else {
                        joined = failureCause;
                    }
                    // The failure is stored before the state switches to ShutDown, both inside one
                    // lock, so a reader holding that lock who sees ShutDown also sees the failure.
                    owner.failure = joined;
                    owner.state.set(null, LifecycleState.ShutDown);
                }
                return Unit.INSTANCE;
            }

            case 11: {
                ChannelHolder owner = (ChannelHolder) receiver;
                Object element = arg;
                // Every element is recorded on the channel holder, and also added to the
                // undelivered set when one was supplied.
                owner.recordAccess(element);
                TrackedSet onUndelivered = (TrackedSet) captured;
                if (onUndelivered != null) {
                    onUndelivered.add(element);
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Request it = (Request) arg;
                PopupHost owner = (PopupHost) receiver;
                PositionProvider positionProvider = (PositionProvider) captured;
                // The new provider is set before updatePosition, so the position is computed from
                // it. The returned PopupDisposer is the cleanup handle.
                owner.setPositionProvider(positionProvider);
                owner.updatePosition();
                return new PopupDisposer();
            }

            case 13: {
                PlacementScope result = (PlacementScope) arg;
                Function1 onError2 = ((LayerNode) captured).layerBlock;
                // Places the item at (0, 0) within the scope, drawn with the layer node's layer
                // block.
                PlacementScope.placeWithLayer(result, (PlaceableItem) receiver, 0, 0, onError2, 4);
                return Unit.INSTANCE;
            }

            case 14: {
                PlacementScope result = (PlacementScope) arg;
                Function1 onError2 = ((GraphicsNode) captured).layerBlock;
                // Same placement as the previous case, except the layer block comes from a
                // graphics node.
                PlacementScope.placeWithLayer(result, (PlaceableItem) receiver, 0, 0, onError2, 4);
                return Unit.INSTANCE;
            }

            case 15: {
                Throwable it = (Throwable) arg;
                // A ScheduleError carries a stop reason, which is forwarded to the worker. For any
                // cause the future is then cancelled with false, so a task that is already running
                // is not interrupted.
                if (it instanceof ScheduleError) {
                    int stopReason = ((ScheduleError) it).reason;
                    ((ListenableWorker) receiver).stop(stopReason);
                }
                ListenableFuture future = (ListenableFuture) captured;
                future.cancel(false);
                return Unit.INSTANCE;
            }

            case 16: {
                Throwable cause = (Throwable) arg;
                Function1 uiMutationCap = (Function1) receiver;
                // The receiver callback sees the cause first. The message channel is then closed
                // with it, so no new messages arrive while the queue is drained.
                uiMutationCap.invoke(cause);
                ActorScope scope = (ActorScope) captured;
                ((MessageChannel) scope.messages).close(cause, false);
                Object next;
                do {
                    // A FailedResult from tryReceive is treated as no message and ends the loop.
                    // Non-update messages taken out along the way are discarded.
                    next = ((MessageChannel) scope.messages).tryReceive();
                    if (next instanceof FailedResult) next = null;
                    if (next != null) {
                        // Fail every queued update so its caller stops waiting.
                        Message message = (Message) next;
                        if (message instanceof UpdateMessage) {
                            UpdateMessage activePollingJob = (UpdateMessage) message;
                            // With a null cause, waiting updaters get a CancellationException
                            // saying the scope was cancelled; otherwise they get the same cause.
                            Throwable pollingError =
                                    cause == null
                                            ? new CancellationException(
                                                    "DataStore scope was cancelled before updateData could complete")
                                            : cause;
                            activePollingJob.ack.completeExceptionally(pollingError);
                        }
                    }
                } while (next != null);
                return Unit.INSTANCE;
            }

            case 17: {
                Request it = (Request) arg;
                Context context = (Context) receiver;
                // The callbacks are registered on the application context. The returned
                // ScopedLambda (case 2) holds the context given here and the same callbacks.
                Context appContext = context.getApplicationContext();
                ConfigurationCallbacks ctor = (ConfigurationCallbacks) captured;
                appContext.registerComponentCallbacks(ctor);
                return new ScopedLambda(context, 2, ctor);
            }

            case 18: { {
                Throwable it = (Throwable) arg;
                FrameDispatcher owner = (FrameDispatcher) receiver;
                FrameCallbackRef callback = (FrameCallbackRef) captured;
                // Removes the frame callback from the dispatcher's pending list under the
                // dispatcher's lock.
                synchronized (owner.lock) {
                    owner.frameCallbacks.remove(callback);
                }
                return Unit.INSTANCE;
            }
            }

            case 19: { {
                Throwable it = (Throwable) arg;
                FrameHolder owner = (FrameHolder) receiver;
                FrameCallbackRef callback = (FrameCallbackRef) captured;
                ((Choreographer) owner.choreographer).removeFrameCallback(callback);
                return Unit.INSTANCE;
            }
            }

            case 20: {
                TreeOwners request = (TreeOwners) arg;
                ComposeContentFn q = (ComposeContentFn) receiver;
                // A disposed wrapper ignores new tree owners. Otherwise the newest content block
                // is saved before anything else, so any later composition uses it.
                if (!q.disposed) {
                    Lifecycle lifecycle = request.lifecycleOwner.getLifecycle();
                    ComposableBlock onActionSelected = q.lastContent = (ComposableBlock) captured;
                    // The first call only records the lifecycle and registers itself as its
                    // observer. Later calls compose right away, but only once the lifecycle has
                    // reached at least CREATED.
                    if (q.lifecycle == null) {
                        q.lifecycle = lifecycle;
                        lifecycle.addObserver(q);
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        ContentBody helpers = new ContentBody(q, onActionSelected, 1);
                        ComposableBlock bypassScopedDispatcherInterceptors =
                                new ComposableBlock(-2000640158, true, helpers);
                        ChannelHolder lifecycleState = q.original;
                        // Composing into a disposed composition is refused with an
                        // IllegalStateException.
                        if (lifecycleState.disposed) {
                            throw new IllegalStateException("The composition is disposed");
                        }
                        lifecycleState.parent.compose(lifecycleState, bypassScopedDispatcherInterceptors);
                    }
                }
                return Unit.INSTANCE;
            }

            case 21: {
                ResultState state = (ResultState) arg;
                View recordButton = (ImageButton) receiver;
                // BUSY disables the button and dims it to half alpha, while DONE or IDLE restore
                // it. An error restores it too and shows the error message as a warning on the
                // editor. Any other state leaves the button as it was.
                if (state.equals(StepOutcome.BUSY)) {
                    recordButton.setEnabled(false);
                    recordButton.setAlpha(0.5f);
                } else if (state.equals(StepOutcome.DONE)
                        || state.equals(StepOutcome.IDLE)) {
                    recordButton.setEnabled(true);
                    recordButton.setAlpha(1f);
                } else if (state instanceof ErrorState) {
                    recordButton.setEnabled(true);
                    recordButton.setAlpha(1f);
                    Notice.showWarning((AlarmEditorActivity) captured, ((ErrorState) state).message);
                }
                return Unit.INSTANCE;
            }

            case 22: {
                long millis = ((Number) arg).longValue();
                // Keeps the calendar day of the picked instant and replaces its time of day in the
                // device time zone. Example: editor hour 7 and minute 30 give that day at
                // 07:30:00.000.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                AlarmEditorActivity editor = (AlarmEditorActivity) captured;
                calendar.set(Calendar.HOUR_OF_DAY, editor.hour);
                calendar.set(Calendar.MINUTE, editor.minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Long picked = calendar.getTimeInMillis();
                ((MillisCallback) receiver).accept(picked);
                return Unit.INSTANCE;
            }

            case 23: {
                String it = (String) arg;
                // Text that doesn't parse as an integer is ignored, leaving the override and the
                // display unchanged. Only a parsed number updates the field and reruns the binder.
                Integer number = StringsKt.toIntOrNull(it);
                if (number != null) {
                    ((AlarmEditorActivity) receiver).fadeInSecondsOverride = number;
                    ((TextBinder) captured).invoke();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                String it = (String) arg;
                // The sentinel "__use_default__" clears the music mode to null; any other choice
                // is stored as is. The binder then refreshes the display.
                it = it.equals("__use_default__") ? null : it;
                ((AlarmEditorActivity) receiver).musicMode = it;
                ((TextBinder) captured).invoke();
                return Unit.INSTANCE;
            }

            case 25: {
                String it = (String) arg;
                // As with the fade-in field, text that doesn't parse as an integer leaves the
                // snooze minutes unchanged.
                Integer minutes = StringsKt.toIntOrNull(it);
                if (minutes != null) {
                    ((AlarmEditorActivity) receiver).snoozeMinutes = minutes.intValue();
                    ((TextBinder) captured).invoke();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                MusicTrack track = (MusicTrack) arg;
                StateFlowHolder selectedSlug = (StateFlowHolder) captured;
                MusicLibraryActivity host = (MusicLibraryActivity) receiver;
                // Tapping the track that is already selected only stops its preview, so a second
                // tap works as a toggle.
                if (Intrinsics.areEqual((String) selectedSlug.getValue(), track.slug)) {
                    host.stopPreview();
                    return Unit.INSTANCE;
                }
                // Stops any running preview before reporting the newly selected slug and opening a
                // fresh MediaPlayer.
                host.stopPreview();
                Function1 cb = host.onPreviewChanged;
                if (cb != null) cb.invoke(track.slug);
                android.media.MediaPlayer mediaPlayer = new android.media.MediaPlayer();
                try {
                    MusicSource source = track.source;
                    // Built-in tracks play from a raw resource descriptor, using its offset and
                    // length, and the descriptor is closed once the data source is set. User
                    // tracks play from their file path.
                    if (source instanceof BuiltInSource) {
                        BuiltInSource resource = (BuiltInSource) source;
                        android.content.res.AssetFileDescriptor afd =
                                host.getResources().openRawResourceFd(resource.resId);
                        mediaPlayer.setDataSource(
                                afd.getFileDescriptor(),
                                afd.getStartOffset(),
                                afd.getLength());
                        afd.close();
                    } else if (source instanceof UserFileSource) {
                        mediaPlayer.setDataSource(((UserFileSource) source).filePath);
                    }
                    // prepare() is synchronous and blocks this thread until the source is ready.
                    // The completion listener is attached only after playback starts.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(
                            new MediaCompletionListener(mediaPlayer, host));
                } catch (Exception error) {
                    // On any exception the error is logged, a short toast is shown, and the
                    // preview listener receives null.
                    ErrorLog.log("preview failed: ", error.getMessage(), "MusicLibrary", null);
                    android.widget.Toast.makeText(
                                    host, R.string.music_preview_failed, android.widget.Toast.LENGTH_SHORT)
                            .show();
                    Function1 resolve = host.onPreviewChanged;
                    if (resolve != null) {
                        resolve.invoke(null); // preview failed before started
                    }
                }
                // The player is stored on the host whether or not playback started.
                host.previewPlayer = mediaPlayer;
                return Unit.INSTANCE;
            }

            case 27: {
                ResultState state = (ResultState) arg;
                // Same state handling as the editor's button case, applied to the row's delete
                // button, with warnings shown on the alarms activity.
                View recordButton = ((NativeAlarmViewHolder) receiver).deleteButton;
                if (state.equals(StepOutcome.BUSY)) {
                    recordButton.setEnabled(false);
                    recordButton.setAlpha(0.5f);
                } else if (state.equals(StepOutcome.DONE)
                        || state.equals(StepOutcome.IDLE)) {
                    recordButton.setEnabled(true);
                    recordButton.setAlpha(1f);
                } else if (state instanceof ErrorState) {
                    recordButton.setEnabled(true);
                    recordButton.setAlpha(1f);
                    Notice.showWarning((NativeAlarmsActivity) captured, ((ErrorState) state).message);
                }
                return Unit.INSTANCE;
            }

            case 28: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                NativeAlarmsActivity activity = (NativeAlarmsActivity) receiver;
                AlarmEntry entry = (AlarmEntry) captured;
                Intrinsics.checkNotNullParameter(entry, "entry");
                BlockState degradedPhrase = EmptyBlockState.INSTANCE;
                // Only reminders count against the daily UI change cap. The check applies only
                // when the tier is not unlimited and its limit is positive and below
                // Integer.MAX_VALUE.
                if (entry.entryKind == AlarmKind.REMINDER) {
                    TierCaps caps = CommonUtils.tierCaps(activity);
                    if (!caps.isUnlimited()
                            && caps.limit > 0
                            && caps.limit < Integer.MAX_VALUE) {
                        // The stored count belongs to the current UTC date, and a count saved
                        // under any other date counts as zero. Example: limit 3, stored date today
                        // and count 3 blocks the delete; the same count under yesterday's date
                        // lets it through.
                        String today = LocalDate.now(ZoneOffset.UTC).toString();
                        SharedPreferences uiPrefs =
                                activity.getSharedPreferences("ai_alarm_prefs", android.content.Context.MODE_PRIVATE);
                        String presentDate = uiPrefs.getString("rem_ui_mut_date", "");
                        int presentCount =
                                Intrinsics.areEqual(presentDate, today)
                                                ? uiPrefs.getInt("rem_ui_mut_count", 0)
                                                : 0;
                        if (presentCount >= caps.limit) {
                            degradedPhrase =
                                    new BlockedPhrase(
                                            activity.getString(R.string.r5_notice_reminder_ui_mutation_cap),
                                            "reminder_ui_mutation_cap");
                        }
                    }
                }
                // A blocked delete is reported and shown as a warning, and nothing is removed.
                // Otherwise the entry is deleted, announced, recorded as a mutation of its kind,
                // and the list reloaded.
                if (degradedPhrase instanceof BlockedPhrase) {
                    BlockedPhrase degraded = (BlockedPhrase) degradedPhrase;
                    String phrase = degraded.phrase;
                    MagicHelpers.onBlocked(activity, phrase);
                    Notice.showWarning(activity, phrase);
                } else {
                    AlarmScheduler.deleteEntry(activity, entry.id);
                    Announcer.announce(activity, entry.focus);
                    MagicHelpers.recordMutation(activity, entry.entryKind);
                    activity.reloadAlarms();
                }
                return Unit.INSTANCE;
            }

            default: {
                WorkInfo status = (WorkInfo) arg;
                // A null WorkInfo is ignored. Once the state counts as settled, the pending task
                // is taken off the UI handler and the status is shown: an empty message for state
                // 3, a retry hint otherwise.
                if (status != null) {
                    int state = status.state;
                    if (ErrorLog.isSettled(state)) {
                        NativeAlarmsActivity activity = (NativeAlarmsActivity) receiver;
                        activity.uiHandler.removeCallbacks((NativeAlarmsTask) captured);
                        activity.showErrorStatus(state == 3 ? "" : "Audio prep failed \u2014 tap Refresh on the alarm row to retry.");
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
