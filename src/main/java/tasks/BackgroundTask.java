/*
 * Runs one of many small deferred actions, chosen by an integer label fixed at construction, as a
 * no-argument function. Each action works on the two stored objects, receiver and capture, cast to
 * whatever types that label's branch expects, so a creator must pair each label with matching
 * objects or invoke fails with a ClassCastException. The branches cover text-field state and drag
 * handles, focus, work and constraint bookkeeping, semantics and placement of modifier nodes,
 * accessibility scroll events, and app flows such as voice upload, sign-in exchange, profile and
 * update requests. Many app branches make blocking calls and then hand their outcome to a task
 * posted through runOnUiThread. Checked exceptions from any branch leave invoke unwrapped through
 * sneakyThrow.
 */
package tasks;

import common.InstallUpdateRunnable;
import common.WhenBranchException;

import textfield.FieldState;
import textfield.HandleKind;
import textfield.LayoutResult;

import input.FieldValue;
import input.InputCommand;
import input.InputService;
import input.InputSession;

import selection.ItemSelectListener;
import selection.PermissionActionClickListener;

import state.MutableValue;

import collections.MapOperations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.CookieManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkDatabase;

import graphics.DrawCanvas;

import com.galradex.aialarm.AiAlarmApp;
import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.NativeSettingsActivity;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsProfileActivity;
import com.galradex.aialarm.SignInActivity;
import com.galradex.aialarm.SignUpActivity;

import app.magic.util.MagicHelpers;
import helpers.WorkLogger;

import work.AlarmScheduler;
import work.GeometryUtils;
import work.NodeChain;
import work.WorkManagerProvider;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.alarm.ui2.MagicRecorder;
import app.alarm.ui2.AuthResult;
import app.alarm.ui2.DiagLog;
import alarm.LocaleSettings;
import app.alarm.ui2.MusicTrackDialogAction;
import app.alarm.ui2.PreviewButtonController;
import app.alarm.ui2.PreviewPlayer;
import app.alarm.ui2.SavedIndicatorTask;
import app.alarm.ui2.SignInResultTask;
import app.alarm.ui2.SlotKey;
import alarm.SlotRegenerator;

import app.music.MusicTrack;

import entitlement.DeferredTask;
import app.entitlement.TierCapabilities;
import app.entitlement.UpsellTask;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.UUID;

import layout.LayoutCoords;
import layout.PlaceableItem;
import layout.PlacementScope;

import org.json.JSONObject;

import node.ChainStart;
import node.Coordinator;
import node.DelegatingNode;
import node.FeedbackButtonListener;
import node.LookaheadHost;
import node.NodeUtils;
import node.PlaceRequest;
import node.SemanticsHolder;

import platform.AccessibilityBridge;
import platform.DelegatingKeyboardController;
import platform.KeyboardController;
import platform.NodeInfo;
import platform.NodeOwner;
import platform.ScrollObservation;

import textlayout.RichText;
import textlayout.TextLayout;
import textlayout.TextSpan;

import geometry.Bounds;
import geometry.Point;

import core.ComponentPair;
import kotlin.Result.Failure;
import core.Result;
import kotlin.Unit;
import core.VersionInfo;

import focus.FocusNode;
import focus.FocusRequest;
import focus.FocusTarget;

import events.EventListener;
import events.EventOwner;

import constraints.NetworkConstraintController;
import constraints.NetworkConstraints;
import constraints.NetworkStateCallback;

import trackers.ConstraintController;
import trackers.ConstraintListener;

import tracking.ConstraintTracker;

import vector.NodeVector;

import modifier.ModifierNode;

import semantics.ScrollRange;
import semantics.SemanticsConfig;
import semantics.SemanticsEntry;

import unit.IntSizeValue;

import offsets.IntOffsets;

import results.ErrorReporter;
import api.ApiClient;
import prefs.AccountPrefs;
import logging.ErrorLog;
import migration.AlarmRelabeler;
import datastore.PreferencesSpec;
import channels.Emitter;
import text.StringUtils;
import text.StringUtils2;

public final class BackgroundTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 27 each have their own case, and any other value
     * falls to the default case, which treats receiver as an Emitter.
     */
    public final int label;
    /**
     * First captured object; its type depends on label, for example a Bounds for label 0 or a
     * WorkManagerProvider for label 8.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per label alongside receiver; for label 14 it is the previous
     * language string.
     */
    public final Object capture;

    /**
     * Builds the label-14 task directly, storing app as receiver and language as capture.
     */
    public BackgroundTask(AiAlarmApp owner, AiAlarmApp app, String language) {
        super(0);
        this.label = 14;
        this.receiver = app;
        this.capture = language;
    }

    /**
     * General constructor; the argument order is receiver, label, capture, which differs from the
     * field order.
     */
    public BackgroundTask(Object obj, int i2, Object obj2) {
        super(0);
        this.label = i2;
        this.receiver = obj;
        this.capture = obj2;
    }

    @Override
    public final Object invoke() {
        // JSONObject.put declares a checked exception; it is rethrown unchanged
        try {
            // Each case reads only receiver and capture, so the same instance can be invoked more
            // than once.
            switch (this.label) {
                case 0: {
                    // Returns the given bounds unchanged when present; otherwise derives a
                    // rectangle at the origin sized to the owner's coordinates, e.g. attached
                    // coordinates of size 100x40 give a rect from (0,0) with size 100x40.
                    Bounds bounds = (Bounds) this.receiver;
                    if (bounds == null) {
                        LayoutCoords coords = ((BoundsOwner) this.capture).coordinates;
                        // Detached coordinates are treated exactly like missing ones, so the
                        // result is null rather than a rectangle from a size that no longer
                        // applies.
                        if (coords == null || !coords.isAttached()) {
                            coords = null;
                        }
                        if (coords != null) {
                            long size = MagicHelpers.toSize(coords.size());
                            bounds = GeometryUtils.rectOf(Point.ZERO, size);
                        } else {
                            bounds = null;
                        }
                    }
                    return bounds;
                }
                case 1: {
                    // Writes the new field value into the state only when something visible
                    // changed, avoiding redundant state writes that would notify observers for
                    // nothing.
                    FieldValue newValue = (FieldValue) this.receiver;
                    MutableValue state = (MutableValue) this.capture;
                    long selection = ((FieldValue) state.getValue()).selection;
                    // When the selection range matches, the value is written only if the
                    // composition differs; a different selection always causes a write.
                    if (TextSpan.sameRange(newValue.selection, selection)) {
                        TextSpan composition = ((FieldValue) state.getValue()).composition;
                        if (!Intrinsics.areEqual(newValue.composition, composition)) {
                            state.setValue(newValue);
                        }
                    } else {
                        state.setValue(newValue);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Requests focus when the field lacks it; when already focused, asks the
                    // platform input service to show the keyboard instead. The branch returns TRUE
                    // in every path.
                    FieldState fieldState = (FieldState) this.receiver;
                    if (!fieldState.hasFocus()) {
                        ((FocusRequest) this.capture).request();
                    } else {
                        KeyboardController controller = fieldState.keyboardController;
                        if (controller != null) {
                            InputService inputService = ((DelegatingKeyboardController) controller).inputService;
                            // ShowKeyboard is sent only while an input session is open, so a
                            // focused field without a session leaves the keyboard alone.
                            if ((InputSession) inputService.currentSession.get() != null) {
                                inputService.platformService.send(InputCommand.ShowKeyboard);
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                case 3: {
                    // Position of the dragged handle, kept on its text line
                    long sizePacked = ((IntSizeValue) ((MutableValue) this.capture).getValue()).packed;
                    ItemSelectListener manager = (ItemSelectListener) this.receiver;
                    // Without an active drag position there is nothing to anchor, so an
                    // unspecified point is returned.
                    Point dragPosition = manager.dragPosition();
                    if (dragPosition == null) {
                        return new Point(Point.UNSPECIFIED);
                    }

                    FieldState fieldState = manager.fieldState;
                    RichText text = fieldState != null ? (RichText) fieldState.textDelegate.text : null;
                    // Empty or absent text has no lines to measure, so the result is unspecified.
                    if (text == null || text.text.length() == 0) {
                        return new Point(Point.UNSPECIFIED);
                    }

                    HandleKind handle = (HandleKind) manager.handleState.getValue();
                    int mapped;
                    if (handle == null) {
                        mapped = -1;
                    } else {
                        // The switch map turns the handle's ordinal into 1, 2 or 3; a null handle
                        // is treated as -1 and yields an unspecified point.
                        mapped = PermissionActionClickListener.$SwitchMap$textfield$HandleKind[handle.ordinal()];
                    }
                    if (mapped == -1) {
                        return new Point(Point.UNSPECIFIED);
                    }

                    long raw;
                    // Cases 1 and 2 take the high 32 bits of the packed selection, case 3 the low
                    // 32 bits, and any other mapped value throws. Example: a selection packing 5
                    // high and 9 low gives offset 5 for cases 1 and 2 and 9 for case 3.
                    if (mapped != 1 && mapped != 2) {
                        if (mapped != 3) {
                            throw new WhenBranchException(0);
                        }
                        raw = 0xffffffffL & manager.value().selection;
                    } else {
                        raw = manager.value().selection >> 32;
                    }
                    int offset = (int) raw;

                    FieldState layoutState = manager.fieldState;
                    LayoutResult layoutResult;
                    // The layout and text are re-read from the field state; if either has gone
                    // missing the point is unspecified.
                    if (layoutState == null || (layoutResult = layoutState.layoutResult()) == null) {
                        return new Point(Point.UNSPECIFIED);
                    }
                    FieldState textState = manager.fieldState;
                    RichText currentText;
                    if (textState == null || (currentText = (RichText) textState.textDelegate.text) == null) {
                        return new Point(Point.UNSPECIFIED);
                    }

                    // The original offset is mapped to the displayed text and clamped to
                    // 0..length, so lineOf always receives a valid offset even when the mapping
                    // overshoots.
                    int transformed = ApiClient.clamp(manager.offsetMapping.originalToTransformed(offset), 0,
                            currentText.text.length());
                    // Horizontal drag position converted into the layout's local coordinates.
                    float x = Point.xOf(layoutResult.toLocal(dragPosition.packed));
                    TextLayout layout = layoutResult.layout;
                    int line = layout.lineOf(transformed);
                    float left = layout.lineLeft(line);
                    float right = layout.lineRight(line);
                    // Keeps x inside the line's horizontal extent, using min and max so the clamp
                    // works whichever order lineLeft and lineRight come in.
                    float clampedX = ApiClient.clamp(x, Math.min(left, right), Math.max(left, right));
                    // A drag that strays more than half the width from the line gives no point.
                    // Example: width 40 gives tolerance 20; x=130 on a line spanning 0 to 100
                    // clamps to 100, a distance of 30, so the result is unspecified.
                    if (Math.abs(x - clampedX) > (int) (sizePacked >> 32) / 2) {
                        return new Point(Point.UNSPECIFIED);
                    }
                    float top = layout.lineTop(line);
                    // The y coordinate is the vertical middle of the line: top 20 and bottom 40
                    // give 20 + (40-20)/2 = 30.
                    return new Point(MagicHelpers.packOffset(clampedX, (layout.lineBottom(line) - top) / 2 + top));
                }
                case 4: {
                    ((EventOwner) this.receiver).listeners.remove((EventListener) this.capture);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Stores the found focus target into the shared reference so the code that
                    // created this task can read it after invoke returns.
                    FocusTarget target = ((FocusNode) this.capture).findTarget();
                    ((ObjectRef) this.receiver).element = target;
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Logs the unregistration before removing the captured network callback from
                    // the connectivity manager.
                    WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    ((NetworkConstraintController) this.receiver).connectivityManager
                            .unregisterNetworkCallback((NetworkStateCallback) this.capture);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ConstraintTracker tracker = ((ConstraintController) this.receiver).tracker;
                    ConstraintListener listener = (ConstraintListener) this.capture;
                    // Holding the tracker's lock makes the removal and the emptiness check one
                    // step for other code that takes the same lock.
                    synchronized (tracker.lock) {
                        // Tracking stops only when this call actually removed a listener and it
                        // was the last one; removing a listener that was not registered never
                        // stops tracking.
                        if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    WorkManagerProvider workManager = (WorkManagerProvider) this.receiver;
                    WorkDatabase database = workManager.workDatabase;
                    UUID id = (UUID) this.capture;
                    // Runs the label-25 deferred task for this id inside one database transaction,
                    // then calls the scheduler once the transaction call has returned.
                    database.runInTransaction(new DeferredTask(workManager, 25, id));
                    AlarmScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                    return Unit.INSTANCE;
                }
                case 9: {
                    String name = (String) this.receiver;
                    WorkManagerProvider workManager = (WorkManagerProvider) this.capture;
                    WorkDatabase database = workManager.workDatabase;
                    // Same pattern as label 8: the label-7 runnable for the given name runs inside
                    // a transaction, then scheduling runs on the updated database.
                    database.runInTransaction(new InstallUpdateRunnable(database, name, workManager, 7));
                    AlarmScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Collects the semantics configuration of every matching node in the chain
                    NodeChain nodes = ((androidx.compose.ui.node.a_2) this.receiver).K;
                    // When bit value 8 is clear in the head's aggregate mask, the whole walk is
                    // skipped and only Unit is returned.
                    if ((((ModifierNode) nodes.head).aggregateMask & 8) != 0) {
                        // Walks the chain from its start through next links, expanding each node
                        // whose own kind mask has bit value 8.
                        for (ModifierNode modNode = (ChainStart) nodes.start; modNode != null; modNode = modNode.next) {
                            if ((modNode.kindMask & 8) != 0) {
                                ModifierNode current = modNode;
                                NodeVector stack = null;
                                // Depth-first walk of one node and its delegates, with pending
                                // nodes held on a stack created only when a second match appears.
                                while (current != null) {
                                    if (current instanceof SemanticsHolder) {
                                        SemanticsHolder holder = (SemanticsHolder) current;
                                        boolean merges = holder.shouldMergeDescendants();
                                        ObjectRef configRef = (ObjectRef) this.capture;
                                        // A merging holder starts a fresh configuration and
                                        // replaces the shared reference's element, so this holder
                                        // and later ones write into the new object.
                                        if (merges) {
                                            SemanticsConfig config = new SemanticsConfig();
                                            configRef.element = config;
                                            config.merging = true;
                                        }
                                        // The clearing flag is set on whichever configuration is
                                        // current in the shared reference, which may be the one
                                        // just created.
                                        if (holder.shouldClearDescendants()) {
                                            ((SemanticsConfig) configRef.element).clearing = true;
                                        }
                                        holder.applySemantics((SemanticsConfig) configRef.element);
                                    } else if ((current.kindMask & 8) != 0 && current instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) current).firstDelegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindMask & 8) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        ModifierNode[] items = new ModifierNode[16];
                                                        stack = new NodeVector(items);
                                                    }
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        // A single match is visited directly without the stack
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Takes the next pending node; when none is left the inner
                                    // loop ends and the outer loop moves on to the following chain
                                    // node.
                                    current = NodeUtils.popOrNull(stack);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    FeedbackButtonListener delegate = (FeedbackButtonListener) this.receiver;
                    // Uses the lookahead's placement scope when one exists, otherwise the scope
                    // supplied by the layout node's owner.
                    LookaheadHost lookahead = delegate.coordinator().lookahead;
                    PlacementScope scope;
                    if (lookahead == null || (scope = lookahead.placementScope) == null) {
                        scope = ((NodeOwner) NodeUtils.requireOwner(delegate.layoutNode)).getPlacementScope();
                    }
                    PlaceRequest request = (PlaceRequest) this.capture;
                    Function1 layerBlock = request.layerBlock;
                    // Without a layer block the coordinator is placed at the requested position
                    // and z-index through the static placement helper.
                    if (layerBlock == null) {
                        Coordinator coordinator = delegate.coordinator();
                        long position = request.position;
                        float zIndex = request.zIndex;
                        PlacementScope.place(coordinator, position, zIndex);
                    } else {
                        PlaceableItem placeable = delegate.coordinator();
                        long position = request.position;
                        float zIndex = request.zIndex;
                        long offset = placeable.offset;
                        // Adds position and current offset per axis, x in the high 32 bits and y
                        // in the low 32 bits: position (10,20) with offset (3,4) places at (13,24)
                        // with the layer block attached.
                        placeable.placeAt(IntOffsets.pack((int) (position >> 32) + (int) (offset >> 32),
                                (int) (position & 0xffffffffL) + (int) (0xffffffffL & offset)), zIndex, layerBlock);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ((Coordinator) this.receiver).drawContent((DrawCanvas) this.capture);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ScrollObservation observation = (ScrollObservation) this.receiver;
                    ScrollRange horizontal = observation.horizontalRange;
                    ScrollRange vertical = observation.verticalRange;
                    Float lastHorizontal = observation.lastHorizontal;
                    Float lastVertical = observation.lastVertical;
                    // A delta is 0 when the range or its previously recorded value is missing, so
                    // the first observation of an axis records a baseline without sending events.
                    float deltaX = horizontal != null && lastHorizontal != null
                            ? ((Number) horizontal.valueProvider.invoke()).floatValue() - lastHorizontal.floatValue() : 0.0f;
                    float deltaY = vertical != null && lastVertical != null
                            ? ((Number) vertical.valueProvider.invoke()).floatValue() - lastVertical.floatValue() : 0.0f;
                    // Accessibility updates happen only when at least one axis actually moved
                    // since the last observation.
                    if (deltaX != 0.0f || deltaY != 0.0f) {
                        AccessibilityBridge bridge = (AccessibilityBridge) this.capture;
                        int virtualId = bridge.toVirtualViewId(observation.semanticsId);
                        NodeInfo focused = (NodeInfo) bridge.currentNodes().get(bridge.focusedVirtualViewId);
                        if (focused != null) {
                            try {
                                // Refreshes the screen bounds of the currently focused node info;
                                // an IllegalStateException from that update is swallowed so the
                                // rest of the scroll handling still runs.
                                AccessibilityNodeInfo info = bridge.focusedNodeInfo;
                                if (info != null) {
                                    info.setBoundsInScreen(bridge.boundsInScreen(focused));
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        // Invalidates the host view so it redraws after the scroll.
                        bridge.view.invalidate();
                        NodeInfo scrolled = (NodeInfo) bridge.currentNodes().get(virtualId);
                        if (scrolled != null) {
                            SemanticsEntry entry = scrolled.entry;
                            if (entry != null) {
                                androidx.compose.ui.node.a_2 layoutNode = entry.layoutNode;
                                if (layoutNode != null) {
                                    // Ranges are stored under the scrolled node's virtual id, and
                                    // a subtree change is sent only when that node still has a
                                    // semantics entry and layout node.
                                    if (horizontal != null) {
                                        bridge.horizontalScrollRanges.put(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        bridge.verticalScrollRanges.put(virtualId, vertical);
                                    }
                                    bridge.sendSubtreeChange(layoutNode);
                                }
                            }
                        }
                    }
                    // The current values are saved as the new baseline whether or not an event was
                    // sent; each provider is invoked again here, so the saved value is a fresh
                    // read.
                    if (horizontal != null) {
                        observation.lastHorizontal = (Float) horizontal.valueProvider.invoke();
                    }
                    if (vertical != null) {
                        observation.lastVertical = (Float) vertical.valueProvider.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    Unit unit = Unit.INSTANCE;
                    AiAlarmApp app = (AiAlarmApp) this.receiver;
                    String previousLanguage = (String) this.capture;
                    Object outcome;
                    try {
                        // The language is switched to English before relabeling, so the relabel
                        // step runs under the new language while the previous one is passed for
                        // reference.
                        LocaleSettings.setLanguage(app, "en");
                        AlarmRelabeler.relabel(app, previousLanguage);
                        DiagLog.info("AiAlarmApp", "Unsigned: relabeled alarms to EN + refill (was " + previousLanguage + ")");
                        outcome = unit;
                    } catch (Throwable th) {
                        // Any failure from either step becomes a failure value instead of
                        // propagating, so this branch always returns Unit.
                        outcome = ErrorReporter.createFailure(th);
                    }
                    // Only failures are logged, with the exception's message; success has no extra
                    // logging beyond the info line above.
                    Throwable error = Result.exceptionOrNull(outcome);
                    if (error != null) {
                        ErrorLog.log("Unsigned EN convert failed: ", error.getMessage(), "AiAlarmApp", null);
                    }
                    return unit;
                }
                case 15: {
                    MagicRecorder session = (MagicRecorder) this.receiver;
                    File file = (File) this.capture;
                    Object uploadResult;
                    try {
                        Activity activity = session.activity;
                        // The upload sends the audio file with the user's preferred language as
                        // its only extra field.
                        String language = AccountPrefs.getPreferredLanguage(activity);
                        uploadResult = ApiClient.uploadAudio(activity, file,
                                MapOperations.mapOf(new ComponentPair("language", language)));
                    } catch (Throwable th) {
                        uploadResult = ErrorReporter.createFailure(th);
                    }

                    // A failed upload is turned into null, which routes to the generic label-27
                    // callback below.
                    JSONObject jSONObject = (JSONObject) (uploadResult instanceof Failure ? null : uploadResult);
                    // The recording is deleted after the upload attempt whether it succeeded or
                    // failed, before any response is handled.
                    file.delete();

                    if (jSONObject == null) {
                        session.host.runOnUiThread(new DeferredTask(27, null, session, false));
                    } else if (!jSONObject.optBoolean("ok")) {
                        // On a response without ok, the trimmed ack phrase is forwarded, or null
                        // when it is blank, so the UI task can tell a spoken reply from none.
                        String optString = jSONObject.optString("ack_phrase", "");
                        String trim = StringUtils.trim(optString).toString();
                        String ackPhrase = !StringUtils2.isBlank(trim) ? trim : null;
                        session.host.runOnUiThread(new DeferredTask(27, ackPhrase, session, false));
                    } else {
                        String optString2 = jSONObject.optString("text", "");
                        String trim2 = StringUtils.trim(optString2).toString();
                        // An ok response with blank text is handled like a failure and never
                        // reaches the parse request.
                        if (StringUtils2.isBlank(trim2)) {
                            session.host.runOnUiThread(new DeferredTask(27, null, session, false));
                        } else {
                            // The parse request carries the trimmed text, the preferred language
                            // defaulting to "en" when blank, and the current time as an ISO-8601
                            // string with offset.
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("text", trim2);
                            String language = AccountPrefs.getPreferredLanguage(session.activity);
                            jSONObject2.put("language", StringUtils2.isBlank(language) ? "en" : language);
                            jSONObject2.put("now_iso", OffsetDateTime.now().toString());
                            Object parseResult;
                            try {
                                parseResult = ApiClient.post(session.activity, "magic_parse", jSONObject2);
                            } catch (Throwable th2) {
                                parseResult = ErrorReporter.createFailure(th2);
                            }
                            // The parse step's outcomes mirror the upload's: failure gives null,
                            // not ok forwards the ack phrase, and a missing intent object falls
                            // back to null.
                            JSONObject jSONObject3 = (JSONObject) (parseResult instanceof Failure ? null : parseResult);
                            Activity activity2 = session.host;
                            if (jSONObject3 == null) {
                                activity2.runOnUiThread(new DeferredTask(27, null, session, false));
                            } else if (!jSONObject3.optBoolean("ok")) {
                                String optString3 = jSONObject3.optString("ack_phrase", "");
                                String trim3 = StringUtils.trim(optString3).toString();
                                String ackPhrase = !StringUtils2.isBlank(trim3) ? trim3 : null;
                                activity2.runOnUiThread(new DeferredTask(27, ackPhrase, session, false));
                            } else {
                                JSONObject optJSONObject = jSONObject3.optJSONObject("intent");
                                if (optJSONObject == null) {
                                    activity2.runOnUiThread(new DeferredTask(27, null, session, false));
                                } else {
                                    String optString4 = jSONObject3.optString("ack_phrase", "");
                                    String trim4 = StringUtils.trim(optString4).toString();
                                    // Only a parse response that is ok and holds an intent object
                                    // reaches the label-8 runnable; here the ack phrase is passed
                                    // trimmed even when empty, not turned into null.
                                    activity2.runOnUiThread(new InstallUpdateRunnable(session, optJSONObject, trim4, 8));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Routes the upgrade action: unsigned users go to sign in; signed users start
                    // a trial when still eligible, otherwise open the native settings screen.
                    boolean needsSignIn = ((TierCapabilities) this.receiver).isUnsigned();
                    Context context = (AlarmEditorActivity) this.capture;
                    if (needsSignIn) {
                        // Not signed in → sign in
                        context.startActivity(new Intent(context, SignInActivity.class));
                    } else {
                        // Mode 0 is Context.MODE_PRIVATE; eligibility defaults to true when the
                        // key has never been written.
                        SharedPreferences prefs = context.getSharedPreferences("ai_alarm_prefs", 0);

                        // Trial not used yet: start it
                        if (prefs.getBoolean("trial_eligible", true)) {
                            Toast.makeText(context, R.string.alarm_loading_checkout, Toast.LENGTH_SHORT)
                                    .show();

                            // The trial start runs as the named background job "trial-start" with
                            // the label-0 upsell task, after a short toast tells the user checkout
                            // is loading.
                            ApiClient.runInBackground("trial-start",
                                    new UpsellTask(context, 0)
                            );
                        } else {
                            context.startActivity(new Intent(context, NativeSettingsActivity.class));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) this.capture;
                    // All previews stop first, the preview button is rebound to the current slot
                    // with false, and only then is the slot regenerated for the editor's time
                    // string.
                    PreviewPlayer.stopAll();
                    SlotKey slot = AlarmEditorActivity.currentSlot(alarmEditorActivity);
                    ((PreviewButtonController) this.receiver).bind(slot, false);
                    SlotRegenerator.regenerate(alarmEditorActivity, AlarmEditorActivity.currentSlot(alarmEditorActivity),
                            alarmEditorActivity.timeString());
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Refreshes the state of the captured regenerate button through the editor's
                    // static helper.
                    AlarmEditorActivity.updateRegenButton((AlarmEditorActivity) this.receiver, (ImageButton) this.capture);
                    return Unit.INSTANCE;
                }
                case 19: {
                    MainActivity ctx = (MainActivity) this.receiver;
                    String token = (String) this.capture;
                    // The server address comes from a system property with a fixed fallback;
                    // trailing slashes are removed so cookie lookups use one form of the base URL.
                    String host = System.getProperty("aialarm.server", "https://app.example");
                    String baseUrl = StringUtils.trimEnd(host, '/');
                    // Only the cookie string's length is logged, never its content; a missing
                    // cookie counts as length 0.
                    String preExchange = CookieManager.getInstance().getCookie(baseUrl);
                    if (preExchange == null) preExchange = "";
                    DiagLog.info("AuthHelper", "redeem: pre-exchange cookies len=" + preExchange.length());

                    // The stored session and all cookies are cleared and flushed before the
                    // exchange, so the exchange starts without an earlier session's cookies.
                    AccountPrefs.clearSession(ctx);

                    CookieManager cm = CookieManager.getInstance();
                    cm.removeAllCookies(null);
                    cm.flush();

                    // A failure of the extra flush is caught and dropped, so the exchange still
                    // runs.
                    try {
                        CookieManager.getInstance().flush();
                    } catch (Throwable th) {
                        ErrorReporter.createFailure(th);
                    }

                    JSONObject body = new JSONObject();
                    body.put("token", token);
                    // Exchanges the token for a session through a POST with the token in the body.
                    AuthResult result = ApiClient.request(ctx, "POST", "/api?action=mobile_exchange", body, false);

                    // A failed exchange is only logged; the unchanged result is still posted to
                    // the UI task below.
                    if (!result.ok) {
                        DiagLog.warn("AuthHelper", "redeem: exchange FAILED err=" + result.error, null);
                    } else {
                        DiagLog.info("AuthHelper", "redeem: exchange OK email=" + result.email + " userId=" + result.userId);
                        String postExchange = CookieManager.getInstance().getCookie(baseUrl);
                        if (postExchange == null) postExchange = "";
                        DiagLog.info("AuthHelper", "redeem: post-exchange cookies len=" + postExchange.length());

                        Object meResult;
                        try {
                            meResult = ApiClient.request(ctx, "GET", "/api?action=me", null, true);
                        } catch (Throwable th2) {
                            meResult = ErrorReporter.createFailure(th2);
                        }

                        // If the confirming /me request throws, me is null and every value falls
                        // back to the exchange response.
                        AuthResult me = meResult instanceof Failure ? null : (AuthResult) meResult;
                        DiagLog.info("AuthHelper", "redeem: /me confirm email=" + (me == null ? null : me.email)
                                + " userId=" + (me == null ? null : Long.valueOf(me.userId)));

                        // /me takes precedence over the exchange response
                        String authEmail = me != null ? me.email : null;
                        // Falls back per field: a null /me email uses the exchange email, and a
                        // /me user id of 0 or less uses the exchange id, e.g. /me id 0 with
                        // exchange id 42 gives 42.
                        if (authEmail == null) authEmail = result.email;
                        long authUserId = me != null ? me.userId : 0;
                        if (authUserId <= 0) authUserId = result.userId;

                        // A mismatch is logged only when both emails are present and differ; the
                        // /me value is kept either way.
                        if (result.email != null && authEmail != null && !result.email.equals(authEmail)) {
                            DiagLog.warn("AuthHelper", "redeem: MISMATCH exchange=" + result.email + " vs /me=" + authEmail + " — using /me", null);
                        }

                        // Persists the chosen email and id, records the id as the last user, then
                        // rebuilds the result with them while keeping ok, error and
                        // requiresVerification.
                        AccountPrefs.saveAccount(ctx, authEmail, authUserId);
                        app.alarm.audio.AudioCacheUtils.setLastUserId(ctx, authUserId);
                        result = new AuthResult(result.ok, result.error, authEmail, authUserId, result.requiresVerification);
                    }

                    // The UI task receives the result in both the success and the failure path.
                    ctx.runOnUiThread(new SignInResultTask(ctx, result, 0));
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Same routing as label 16, with the alarms list screen as the context.
                    boolean needsSignIn = ((TierCapabilities) this.receiver).isUnsigned();
                    Context context = (NativeAlarmsActivity) this.capture;
                    if (needsSignIn) {
                        // Not signed in → sign in
                        context.startActivity(new Intent(context, SignInActivity.class));
                    } else {
                        SharedPreferences prefs = context.getSharedPreferences("ai_alarm_prefs", 0);

                        // Trial not used yet: start it
                        if (prefs.getBoolean("trial_eligible", true)) {
                            Toast.makeText(context, R.string.alarm_loading_checkout, Toast.LENGTH_SHORT)
                                    .show();

                            ApiClient.runInBackground("trial-start",
                                    new UpsellTask(context, 0)
                            );
                        } else {
                            context.startActivity(new Intent(context, NativeSettingsActivity.class));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    Activity activity = (NativeSettingsActivity) this.receiver;
                    Object result;
                    try {
                        // Reads the latest release's version and URL and checks whether that
                        // version is newer; any exception becomes a failure value.
                        JSONObject info = ApiClient.fetchLatestRelease(activity);
                        String version = info.optString("version");
                        String apkUrl = info.optString("url");
                        Boolean newer = ApiClient.isNewerVersion(version);
                        result = new VersionInfo(version, apkUrl, newer);
                    } catch (Throwable th) {
                        result = ErrorReporter.createFailure(th);
                    }
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) this.capture;
                    // The version info or the failure is handed with the refresh layout to the
                    // label-11 runnable on the UI thread.
                    activity.runOnUiThread(new InstallUpdateRunnable(refresh, result, activity, 11));
                    return Unit.INSTANCE;
                }
                case 22: {
                    SettingsProfileActivity activity = (SettingsProfileActivity) this.receiver;
                    Object result;
                    try {
                        JSONObject payload = new JSONObject();
                        // The confirmation keyword comes from a string resource, so it follows the
                        // app's current language.
                        payload.put("confirm", activity.getString(R.string.settings_delete_confirm_keyword));
                        result = ApiClient.post(activity, "account_delete", payload);
                    } catch (Throwable th) {
                        result = ErrorReporter.createFailure(th);
                    }
                    AlertDialog dialog = (AlertDialog) this.capture;
                    // The delete result or failure is passed with the dialog to the label-13
                    // runnable on the UI thread.
                    activity.runOnUiThread(new InstallUpdateRunnable(dialog, result, activity, 13));
                    return Unit.INSTANCE;
                }
                case 23: {
                    SettingsProfileActivity activity = (SettingsProfileActivity) this.receiver;
                    String displayName = (String) this.capture;
                    Object result;
                    try {
                        JSONObject payload = new JSONObject();
                        payload.put("display_name", displayName);
                        // Sends only the display name; any thrown error becomes a failure value.
                        result = ApiClient.post(activity, "save_profile", payload);
                    } catch (Throwable th) {
                        result = ErrorReporter.createFailure(th);
                    }
                    // Saved is true whenever post returned without throwing, whatever the
                    // response body holds.
                    boolean saved = !(result instanceof Failure);
                    activity.runOnUiThread(new SavedIndicatorTask(saved, activity, displayName));
                    return Unit.INSTANCE;
                }
                case 24: {
                    SignUpActivity activity = (SignUpActivity) this.receiver;
                    // Opens sign in with direct_email set and the captured email prefilled.
                    Intent signinIntent = new Intent(activity, SignInActivity.class)
                            .putExtra("direct_email", true)
                            .putExtra("prefill_email", (String) this.capture);

                    activity.startActivity(signinIntent);
                    // Finishing the sign-up screen removes it from the back stack, so back from
                    // sign in does not return to it.
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 25: {
                    Context context = (Context) this.receiver;
                    // Returns a File under the application context's files directory, its path
                    // built from the spec's name together with ".preferences_pb" and "datastore/".
                    String name = ((PreferencesSpec) this.capture).name;
                    String fileName = Intrinsics.i(".preferences_pb", name);
                    File filesDir = context.getApplicationContext().getFilesDir();
                    return new File(filesDir, Intrinsics.i(fileName, "datastore/"));
                }
                case 26: {
                    ((MusicTrackDialogAction) this.receiver).invoke((MusicTrack) this.capture);
                    return Unit.INSTANCE;
                }
                case 27: {
                    ((MusicTrackDialogAction) this.receiver).invoke((MusicTrack) this.capture);
                    return Unit.INSTANCE;
                }
                default: {
                    // Any label outside 0 to 27 lands here and emits the captured value through
                    // the receiver.
                    Object value = this.capture;
                    ((Emitter) this.receiver).emit(value);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, is rethrown as the same object without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
