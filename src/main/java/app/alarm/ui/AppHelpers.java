/*
 * Collects unrelated static helpers and a set of abstract instance callbacks on one class. The
 * Compose functions build a sign-in screen: LoginScreen picks a LoginCopy from a remembered
 * language tag, then lays out GradientBackground, SectionLabel, ColoredStatCard, the three buttons
 * and LegalText, handing each child the slice of its own change mask that belongs to the argument
 * it forwards; AnchoredMenu feeds TooltipAnchor the same way. Other helpers work alone or in short
 * chains: setInitialSurroundingText trims text for setSurroundingText, getColumnIndexOrThrow
 * builds on findColumnIndex, the position checks share checkIndexMessage, and the two n_2 searches
 * use the same stack loop. getShadowPainter alone keeps state between calls, a bitmap, canvas and
 * draw-scope cache in static fields of k6.a_2.
 */
package app.alarm.ui;

import A.L_2;
import A.S_2;
import A.d0_2;
import A.e0_2;

import A1.A_2;

import D.J_2;
import D.g0_2;

import F.B_2;

import H.W_2;
import H.q0_2;

import J.O0_2;
import J.Q_2;
import J.h0_2;
import J.m0_2;
import J.o_2;
import J.y0_2;

import K0.p_2;

import L.g_2;

import L1.t_2;

import T5.j_2;
import T5.l;

import U5.z_2;

import V.k;
import V.m_2;

import Z.n_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;

import app.alarm.AlarmAppHelpers;
import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;

import account.ui.LoginCopy;
import account.ui.SampleContentLambda;

import b0.C_2;
import b0.D_2;
import b0.K_2;
import b0.r_2;

import com.galradex.aialarm.TelemetryFlushWorker;
import com.google.android.gms.internal.play_billing.E1_2;

import app.magic.util.H_2;
import app.magic.util.I_2;
import app.magic.util.v_2;
import app.magic.util.x_2;

import e3.q_2;

import i6.Intrinsics;
import i6.i_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;

import o0.u_2;

import org.json.JSONArray;

import q0.V_2;
import q0.f_2;

import r0.D0_2;
import r0.b0_2;

import app.alarm.ui2.LinkClickHandler;

import y0.y_2;

public abstract class AppHelpers {
    // Returns the focused node at or below this focus target, or null when nothing below is focused.
    public static final n_2 findActiveFocusNode(n_2 node) {
        // The ordinal picks the result: 0 and 2 return this node, 1 searches the attached children
        // for a deeper match, 3 falls through to null, and any other ordinal throws A_2.
        int ordinal = node.A0().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return node;
                }
                if (ordinal != 3) {
                    throw new A_2(0);
                }
            } else {
                // Children are searched only from an attached node; an unattached one throws
                // instead of returning null.
                m_2 self = node.p;
                if (!self.B_3) {
                    throw new IllegalStateException("visitChildren called on an unattached node");
                }
                // The stack starts with 16 slots and is seeded with self.u when that is set,
                // otherwise f_2.b fills it from self, so this branch searches below the node and
                // never returns the node itself.
                g_2 stack = new g_2(new m_2[16]);
                m_2 firstChild = self.u;
                if (firstChild == null) {
                    f_2.b(stack, self);
                } else {
                    stack.b(firstChild);
                }
                // Entries come off the top of the stack, so the most recently pushed entry is
                // explored first, depth-first.
                while (stack.l()) {
                    m_2 current = (m_2) stack.n(stack.r - 1);
                    // A popped node whose s field lacks bit 0x400 is not examined; f_2.b pushes
                    // from it and the loop moves on to the next entry.
                    if ((current.s & 0x400) == 0) {
                        f_2.b(stack, current);
                        continue;
                    }
                    // From the popped node the u chain is followed to the first node whose r field
                    // has bit 0x400; only that node is handled, and the break after the inner loop
                    // ends the walk for this stack entry.
                    for (; current != null; current = current.u) {
                        if ((current.r & 0x400) != 0) {
                            g_2 branches = null;
                            while (current != null) {
                                // An n_2 node is searched recursively, and the first non-null
                                // result ends the whole search, so the first hit in stack order
                                // wins.
                                if (current instanceof n_2) {
                                    n_2 found = findActiveFocusNode((n_2) current);
                                    if (found != null) {
                                        return found;
                                    }
                                } else if ((current.r & 0x400) != 0 && current instanceof q0.m_2) {
                                    m_2 delegate = ((q0.m_2) current).D;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.u) {
                                        if ((delegate.r & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new g_2(new m_2[16]);
                                                }
                                                if (current != null) {
                                                    branches.b(current);
                                                    current = null;
                                                }
                                                branches.b(delegate);
                                            }
                                        }
                                    }
                                    // Only a single match skips f_2.f; zero or several matches
                                    // fall through so the next node comes from branches.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // current becomes f_2.f(branches); when that is null the inner
                                // loop ends and control goes back to the stack.
                                current = f_2.f(branches);
                            }
                            break;
                        }
                    }
                }
            }
            // Reached when no child yields a node, and directly for ordinal 3.
            return null;
        }
        return node;
    }

    /**
     * Without a coordinator in w the constant a0.d_2.e is returned; otherwise the coordinator
     * found by AlarmAppHelpers.findRootNode is asked, through P with false, about this node's
     * coordinator.
     */
    public static final a0.d_2 getBoundsInRoot(n_2 node) {
        V_2 coordinator = node.w;
        if (coordinator != null) {
            return AlarmAppHelpers.findRootNode(coordinator).P(coordinator, false);
        }
        return a0.d_2.e;
    }

    // Returns the first attached child focus target that is active, an active parent or captured.
    public static final n_2 findActiveChild(n_2 node) {
        // Same stack walk as findActiveFocusNode, but a matching n_2 is returned at once without
        // searching beneath it, and an unattached starting node yields null instead of throwing.
        m_2 self = node.p;
        boolean attached = self.B_3;
        if (attached) {
            if (!attached) {
                throw new IllegalStateException("visitChildren called on an unattached node");
            }
            g_2 stack = new g_2(new m_2[16]);
            m_2 firstChild = self.u;
            if (firstChild == null) {
                f_2.b(stack, self);
            } else {
                stack.b(firstChild);
            }
            while (stack.l()) {
                m_2 current = (m_2) stack.n(stack.r - 1);
                if ((current.s & 0x400) == 0) {
                    f_2.b(stack, current);
                    continue;
                }
                for (; current != null; current = current.u) {
                    if ((current.r & 0x400) != 0) {
                        g_2 branches = null;
                        while (current != null) {
                            if (current instanceof n_2) {
                                n_2 target = (n_2) current;
                                // Detached targets and those with ordinal 3 or above are passed
                                // over; the walk then continues with what f_2.f(branches) gives,
                                // not with that target's own children.
                                if (target.p.B_3) {
                                    int ordinal = target.A0().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return target;
                                    }
                                }
                            } else if ((current.r & 0x400) != 0 && current instanceof q0.m_2) {
                                m_2 delegate = ((q0.m_2) current).D;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.u) {
                                    if ((delegate.r & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (branches == null) {
                                                branches = new g_2(new m_2[16]);
                                            }
                                            if (current != null) {
                                                branches.b(current);
                                                current = null;
                                            }
                                            branches.b(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = f_2.f(branches);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Looks the name up as given, then wrapped in backquotes, so a lookup for id also matches a
     * column reported as `id`; -1 when neither form exists.
     */
    public static final int findColumnIndex(Cursor c, String name) {
        Intrinsics.e(c, "c");
        int columnIndex = c.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int quotedIndex = c.getColumnIndex("`" + name + "`");
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        return -1;
    }

    /**
     * Returns what findColumnIndex finds; on -1 it throws IllegalArgumentException naming the
     * column and listing the cursor's columns.
     */
    public static final int getColumnIndexOrThrow(Cursor c, String name) {
        Intrinsics.e(c, "c");
        int index = findColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        String availableColumns;
        // Collecting names for the message is guarded: any exception here is logged at debug level
        // and the list reads unknown, so the caller still gets the IllegalArgumentException and
        // not this failure.
        try {
            String[] columnNames = c.getColumnNames();
            Intrinsics.d(columnNames, "c.columnNames");
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) "");
            int length = columnNames.length;
            int count = 0;
            for (int i = 0; i < length; i++) {
                String columnName = columnNames[i];
                // A separator goes before every name after the first, so columns _id and title are
                // listed as _id, title.
                if (++count > 1) {
                    ((Appendable) builder).append((CharSequence) ", ");
                }
                a.a_2.d(builder, columnName, null);
            }
            ((Appendable) builder).append((CharSequence) "");
            availableColumns = builder.toString();
            Intrinsics.d(availableColumns, "toString(...)");
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            availableColumns = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    // 2 for key down, 1 for key up, 0 otherwise.
    public static final int getKeyEventType(KeyEvent event) {
        // KeyEvent.ACTION_DOWN is 0 and ACTION_UP is 1; ACTION_MULTIPLE and any other action map
        // to 0.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    // Five-bit index segment of a position at the given shift.
    public static final int indexSegment(int index, int shift) {
        // The shift binds tighter than the mask, so this is (index >> shift) & 31. Example: index
        // 1000 with shift 5 gives 1000 >> 5 = 31, and 31 & 31 = 31; index 70 with shift 5 gives 2.
        return index >> shift & 0x1f;
    }

    public static final boolean isLayoutAttached(n_2 node) {
        // True only when node.w is set, its x layout node is non-null, and both w() and v() on
        // that node return true; node.w is read again for the second check instead of reusing
        // coordinator.
        V_2 coordinator = node.w;
        if (coordinator != null) {
            androidx.compose.ui.node.a_2 layoutNode = coordinator.x;
            if (layoutNode != null && layoutNode.w()) {
                V_2 coordinatorAgain = node.w;
                if (coordinatorAgain != null) {
                    androidx.compose.ui.node.a_2 layoutNodeAgain = coordinatorAgain.x;
                    if (layoutNodeAgain != null && layoutNodeAgain.v()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isPunctuationCodePoint(int codePoint) {
        // Covers the seven punctuation categories of Character.getType; symbols such as $ or +
        // fall in symbol categories and give false, while - (dash) and _ (connector) give true.
        int type = Character.getType(codePoint);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION
                || type == Character.START_PUNCTUATION;
    }

    // True when all four corners share one radius with equal x and y.
    public static final boolean hasUniformCornerRadii(a0.e_2 rect) {
        // Each corner is compared with exact float equality against the top-left b value, so 4.0
        // and 4.0000005 do not match and any NaN component makes the result false; the top-left
        // corner must also have equal b and c before the other three are checked.
        float topLeftX = a0.a_2.b(rect.e);
        long topLeft = rect.e;
        if (topLeftX == a0.a_2.c(topLeft)) {
            float radius = a0.a_2.b(topLeft);
            long topRight = rect.f;
            if (radius == a0.a_2.b(topRight) && a0.a_2.b(topLeft) == a0.a_2.c(topRight)) {
                float radius2 = a0.a_2.b(topLeft);
                long bottomRight = rect.g;
                if (radius2 == a0.a_2.b(bottomRight) && a0.a_2.b(topLeft) == a0.a_2.c(bottomRight)) {
                    float radius3 = a0.a_2.b(topLeft);
                    long bottomLeft = rect.h;
                    if (radius3 == a0.a_2.b(bottomLeft) && a0.a_2.b(topLeft) == a0.a_2.c(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static T5.d_2 createLazy(h6.a_2 initializer) {
        // Sets the T5.n_2 fields directly: p holds the initializer cast to i_2, and q starts at
        // l.a. Unlike lazy there is no Intrinsics check, and an initializer that is not an i_2
        // throws ClassCastException here.
        l uninitialized = l.a;
        T5.n_2 lazyValue = new T5.n_2();
        lazyValue.p = (i_2) initializer;
        lazyValue.q = uninitialized;
        return lazyValue;
    }

    public static j_2 lazy(h6.a_2 initializer) {
        // Differs from createLazy in passing the initializer to Intrinsics.e with its parameter
        // name and wrapping it in j_2.
        Intrinsics.e(initializer, "initializer");
        return new j_2(initializer);
    }

    public static List listOf(Object element) {
        // Collections.singletonList returns an immutable list of exactly one element; a null
        // element is accepted, and add or set calls throw UnsupportedOperationException.
        List list = Collections.singletonList(element);
        Intrinsics.d(list, "singletonList(...)");
        return list;
    }

    // Moves the WorkManager database files into the no-backup directory.
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.e(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.d(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        // Runs only when the main database file exists in the default database directory;
        // companion files with the suffixes are moved only in that case.
        if (databasePath.exists()) {
            v_2.d().a(q_2.a, "Migrating WorkDatabase to the no-backup directory");
            File defaultPath = context.getDatabasePath("androidx.work.workdb");
            Intrinsics.d(defaultPath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            File noBackupFilesDir = context.getNoBackupFilesDir();
            Intrinsics.d(noBackupFilesDir, "context.noBackupFilesDir");
            File targetPath = new File(noBackupFilesDir, "androidx.work.workdb");
            String[] suffixes = q_2.b;
            // The map is pre-sized from z_2.l0(suffixes.length) with a floor of 16, so a result of
            // 4 becomes 16; LinkedHashMap keeps the suffix order for the renames.
            int capacity = z_2.l0(suffixes.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(initialCapacity);
            // Each suffix pairs the default path plus suffix with the no-backup path plus the same
            // suffix.
            for (String suffix : suffixes) {
                String sourceName = defaultPath.getPath() + suffix;
                File source = new File(sourceName);
                String targetName = targetPath.getPath() + suffix;
                map.put(source, new File(targetName));
            }
            // The entries walked come from z_2.o0 applied to the suffix map and a T5.g_2 of the
            // two base paths.
            for (Map.Entry entry : (Set<Map.Entry>) z_2.o0(map, new T5.g_2(defaultPath, targetPath)).entrySet()) {
                File source = (File) entry.getKey();
                File destination = (File) entry.getValue();
                // Missing sources are skipped silently; an existing destination is only logged as
                // a warning before renameTo, whose boolean result picks the success or failure log
                // line, and a failed rename is not retried.
                if (source.exists()) {
                    if (destination.exists()) {
                        v_2.d().g(q_2.a, "Over-writing contents of " + destination);
                    }
                    String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination
                            : "Renaming " + source + " to " + destination + " failed";
                    v_2.d().a(q_2.a, message);
                }
            }
        }
    }

    /** The context that prefetch work outlives the screen with: the application's. */
    public static Context prefetchContext(Context context) {
        // The application context lives as long as the process, so work holding it does not keep
        // an Activity or other short-lived context reachable.
        return context.getApplicationContext();
    }

    // Path of a downloaded track in files/music_tracks, or null when it is missing or empty.
    public static String findMusicTrackPath(Context ctx, String displayName) {
        Intrinsics.e(ctx, "ctx");
        Intrinsics.e(displayName, "displayName");
        // Names for which q6.m_2.j0 returns true skip the lookup and give null.
        if (!q6.m_2.j0(displayName)) {
            File filesDir = ctx.getFilesDir();
            File tracksDir = new File(filesDir, "music_tracks");
            // Every character other than ASCII letters, digits, dot, underscore, hyphen and space
            // becomes an underscore before .mp3 is appended, so Wake Up! maps to Wake Up_.mp3 and
            // Rock/Pop to Rock_Pop.mp3, keeping the slash out of the name inside music_tracks.
            Pattern pattern = Pattern.compile("[^A-Za-z0-9._\\- ]");
            Intrinsics.d(pattern, "compile(...)");
            String safeName = pattern.matcher(displayName).replaceAll("_");
            Intrinsics.d(safeName, "replaceAll(...)");
            String fileName = safeName.concat(".mp3");
            File track = new File(tracksDir, fileName);
            // A zero-length file counts as missing, as does a directory with the computed name.
            if (track.isFile() && track.length() > 0L) {
                return track.getAbsolutePath();
            }
        }
        return null;
    }

    // Reads the program clock reference of a transport stream packet, or the unset time value.
    public static long readPcrFromPacket(t_2 packet, int startOfPacket, int pcrPid) {
        // The fields follow the MPEG transport stream packet layout, with the value from g() taken
        // as the 32-bit header; when packet.a() is below 5 the unset value is returned before any
        // header read.
        packet.F(startOfPacket);
        if (packet.a() < 5) {
            // -9223372036854775807 is Long.MIN_VALUE + 1, returned on every path that finds no
            // clock reference.
            return -9223372036854775807L;
        }
        int header = packet.g();
        // 0x800000 is the transport error indicator; a packet flagged with it gives no clock
        // reference.
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 hold the 13-bit PID, so packets for any PID other than pcrPid are ignored.
        if ((0x1fff00 & header) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        // 0x20 is the adaptation-field-present flag; the adaptation length must be at least 7 and
        // its flags byte must have 0x10, the PCR flag, before the six bytes are read.
        if ((header & 0x20) != 0 && packet.t() >= 7 && packet.a() >= 7 && (packet.t() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            packet.e(pcrBytes, 0, 6);
            // The 33-bit base is rebuilt from the first four bytes shifted up by one plus the top
            // bit of the fifth; the 9-bit extension is dropped. Example: bytes 00 00 00 01 80 give
            // (1 << 1) | (0x80 >> 7) = 3.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    // Tinted icon tile followed by a title and a subtitle.
    public static final void ColoredStatCard(int icon, String number, String label, long bgColor, J.n_2 composer,
            int changed) {
        composer.Q(-1015041970);
        // dirty holds one three-bit field per parameter from bit 1 upward; a composer check that
        // returns true puts 4 in the field, otherwise 2. The body is skipped only when dirty &
        // 0x16db equals 1170, meaning 2 in all four fields with bit 0 clear, and composer.y()
        // returns true. If only number reports true its field holds 4, the masked value is 1154,
        // and the card is rebuilt.
        int dirty = changed | (composer.d(icon) ? 4 : 2) | (composer.f(number) ? 32 : 16)
                | (composer.f(label) ? 256 : 128) | (composer.e(bgColor) ? 2048 : 1024);
        if ((dirty & 0x16db) == 1170 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            V.e_2 centerVertically = V.b_2.t;
            composer.P(693286680);
            k modifierBase = k.a;
            // The row aligns its children on V.b_2.t and holds the tile, a spacer and the text
            // column side by side.
            u_2 rowPolicy = S_2.a(A.g_2.a, centerVertically, composer);
            composer.P(-1323940314);
            int rowHash = composer.N;
            h0_2 rowLocals = composer.n();
            q0.j_2.l_2.getClass();
            q0.n_2 nodeFactory = q0.i_2.b;
            R.b_2 rowContent = Q4.b_2.F(modifierBase);
            composer.R();
            // composer.M chooses between composer.m(nodeFactory) and composer.d0(); the same
            // branch comes before every layout opened in this class.
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            q0.h setPolicy = q0.i_2.e;
            o_2.H(composer, setPolicy, rowPolicy);
            q0.h setLocals = q0.i_2.d;
            o_2.H(composer, setLocals, rowLocals);
            q0.h setHash = q0.i_2.f;
            // O0.a_2.q runs only when composer.M is true or composer.G() differs from the layout's
            // composer.N hash, so a pass with an unchanged hash skips it.
            if (composer.M || !Intrinsics.a(composer.G(), rowHash)) {
                O0.a_2.q(rowHash, composer, rowHash, setHash);
            }
            O0.a_2.r(0, rowContent, new y0_2(composer), composer, 2058660585);
            // One color argument drives both the tile and the icon: the tile's fill is
            // r_2.b(bgColor, 0.16F) and the icon tint is bgColor itself; the tile also gets 42 and
            // a C.e_2.a(13) shape through Q4.b_2.h.
            V.n_2 tileModifier = androidx.compose.foundation.a_2.b(Q4.b_2.h(
                    androidx.compose.foundation.layout.c_2.f(modifierBase, 42), C.e_2.a(13)),
                    r_2.b(bgColor, 0.16F), D_2.a_3);
            V.f_2 center = V.b_2.q;
            composer.P(733328855);
            u_2 boxPolicy = A.m_2.c(center, false, composer);
            composer.P(-1323940314);
            int boxHash = composer.N;
            h0_2 boxLocals = composer.n();
            R.b_2 boxContent = Q4.b_2.F(tileModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, boxPolicy);
            o_2.H(composer, setLocals, boxLocals);
            if (composer.M || !Intrinsics.a(composer.G(), boxHash)) {
                O0.a_2.q(boxHash, composer, boxHash, setHash);
            }
            O0.a_2.r(0, boxContent, new y0_2(composer), composer, 2058660585);
            // On SDK 29 and above the filter comes from b0.l.a.a; below it a PorterDuffColorFilter
            // is built from D_2.q(bgColor) and D_2.s(5), so both paths tint with the same color
            // and mode value 5.
            y_2.a(H_2.B(icon, composer), androidx.compose.foundation.layout.c_2.f(modifierBase, 20),
                    new b0.k(bgColor, 5,
                    Build.VERSION.SDK_INT >= 29 ? b0.l.a.a(bgColor, 5)
                            : new PorterDuffColorFilter(D_2.q(bgColor), D_2.s(5))), composer,
                    440);
            // Closes the tile box, so the spacer and text column that follow are the tile's
            // siblings inside the row.
            v.c_2.h(composer, false, true, false, false);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierBase, 14));
            // The text column gets c_2.c with 1.0F; the number uses colors.text and the label
            // colors.text3.
            V.n_2 textColumnModifier = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0F);
            composer.P(-483455358);
            u_2 columnPolicy = A.q_2.a(A.g_2.c, V.b_2.v, composer);
            composer.P(-1323940314);
            int columnHash = composer.N;
            h0_2 columnLocals = composer.n();
            R.b_2 columnContent = Q4.b_2.F(textColumnModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, columnPolicy);
            o_2.H(composer, setLocals, columnLocals);
            if (composer.M || !Intrinsics.a(composer.G(), columnHash)) {
                O0.a_2.q(columnHash, composer, columnHash, setHash);
            }
            O0.a_2.r(0, columnContent, new y0_2(composer), composer, 2058660585);
            composer.P(995685512);
            O0_2 stylesLocal = TextStyleDefaults.textStylesLocal;
            AppTextStyles styles = (AppTextStyles) composer.k(stylesLocal);
            composer.r(false);
            y0.z_2 titleStyle = y0.z_2.a(styles.title, 0L, e3.t_2.F(17), null, null, 0L, e3.t_2.F(20), null,
                    16646141);
            // dirty >> 3 & 0xe moves number's field from bits 4-6 to bits 1-3, the field of
            // q0_2.b's first argument, so an unchanged number lets that text skip too; the label
            // uses dirty >> 6 the same way from bits 7-9.
            q0_2.b(number, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty >> 3 & 0xe, 0, 65530);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 2));
            composer.P(995685512);
            AppTextStyles styles2 = (AppTextStyles) composer.k(stylesLocal);
            composer.r(false);
            y0.z_2 bodyStyle = y0.z_2.a(styles2.body, 0L, e3.t_2.F(13), null, null, 0L, e3.t_2.F(18), null,
                    16646141);
            q0_2.b(label, null, colors.text3, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                    dirty >> 6 & 0xe, 0, 65530);
            // These two calls end the text column and then the row opened at the top.
            v.c_2.h(composer, false, true, false, false);
            v.c_2.h(composer, false, true, false, false);
        }
        // composer.t() may return null; when it does not, the scope stores a W_2 holding the four
        // arguments and the caller's changed mask, not dirty.
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new W_2(icon, number, label, bgColor, changed);
        }
    }

    /**
     * Copies the reader to its end in 8192-char chunks; an empty reader gives the empty string, an
     * IOException from read propagates, and the reader is left open for the caller.
     */
    public static final String readText(BufferedReader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        String text = writer.toString();
        Intrinsics.d(text, "toString(...)");
        return text;
    }

    /**
     * With no parameters besides the mask, the body is skipped whenever changed is 0 and
     * composer.y() returns true.
     */
    public static final void GradientBackground(int changed, J.n_2 composer) {
        composer.Q(-1303837690);
        if (changed == 0 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            r_2[] gradientColors = new r_2[3];
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            // The box gets c_2.c(k.a, 1.0F) and 340, then a C_2 brush over three colors, dawn2 at
            // 0.26, dawn3 at 0.08 and r_2.e, around a0.c_2.d with 950.
            V.n_2 modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(k.a, 1.0F), 340);
            long first = r_2.b(colors.dawn2, 0.26F);
            gradientColors[0] = new r_2(first);
            long second = r_2.b(colors.dawn3, 0.08F);
            gradientColors[1] = new r_2(second);
            long transparent = r_2.e;
            gradientColors[2] = new r_2(transparent);
            List colorList = U5.k.l0(gradientColors);
            long center = a0.c_2.d;
            A.m_2.a(androidx.compose.foundation.a_2.a(modifier, new C_2(colorList, center, 950.0F)), composer, 0);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            // SampleContentLambda(2) captures no arguments, since the function has none besides
            // the mask.
            scope.d = new SampleContentLambda(2);
        }
    }

    // Enqueues a one-shot telemetry flush that needs a network connection.
    public static void scheduleTelemetryFlush(Context ctx) {
        // Builds the request for TelemetryFlushWorker with a d3.d_2 constraint set carrying
        // networkRequest, the value 2 and an empty trigger set, then calls d(1) on the builder
        // before a() produces the request.
        Intrinsics.e(ctx, "ctx");
        I_2 builder = new x_2(TelemetryFlushWorker.class);
        Object networkTag = n3.f_2.b;
        LinkedHashSet triggers = new LinkedHashSet<>();
        n3.f_2 networkRequest = new n3.f_2(null);
        Set triggerSet = U5.l.Q0(triggers);
        I_2 constrained = (x_2) builder.e(new d3.d_2(networkRequest, 2, false, false, false, false, -1L, -1L,
                triggerSet));
        TimeUnit unit = TimeUnit.SECONDS;
        d3.y_2 request = (d3.y_2) ((x_2) constrained.d(1)).a();
        try {
            // The request is enqueued under the unique name telemetry_flush with policy value 2;
            // any Throwable from the enqueue is handed to k6.a_2.m rather than thrown to the
            // caller.
            e3.r_2.Y(ctx).q("telemetry_flush", 2, request);
            return;
        } catch (Throwable e) {
            k6.a_2.m(e);
            return;
        }
    }

    public static final void TooltipAnchor(F.n_2 positionProvider, F.m_2 alignment, R.b_2 content, J.n_2 composer,
            int changed) {
        composer.Q(345017889);
        int dirty;
        // When the caller's changed already carries a value in a parameter's field, that value is
        // kept and the composer check is skipped; only empty fields are computed here, the same
        // rule as in the other functions that test changed per field.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(alignment) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // Three fields must hold 2 with bit 0 clear: 0x2db masks bits 0, 1, 3, 4, 6, 7 and 9, and
        // 146 is 2 in each of the three fields.
        if ((dirty & 0x2db) == 146 && composer.y()) {
            composer.K();
        } else {
            int shifted = dirty << 3;
            composer.P(511388516);
            // The F.l provider lives in the composer slot and is rebuilt only when a check on
            // alignment or positionProvider returns true or the slot still holds J.j_2.a.
            boolean invalid = composer.f(alignment) | composer.f(positionProvider);
            Object popupProvider = composer.G();
            if (invalid || popupProvider == J.j_2.a) {
                popupProvider = new F.l(alignment, positionProvider);
                composer.a0(popupProvider);
            }
            composer.r(false);
            // shifted moves content's field from bits 7-9 to bits 10-12 (0x380 << 3 = 0x1c00),
            // since content is the fourth argument of N0.j_2.a.
            N0.j_2.a((F.l) popupProvider, null, new N0.t_2(15), content, composer, shifted & 0x1c00 | 0x180, 2);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new F.a_2(positionProvider, alignment, content, changed);
        }
    }

    // Stores the text around the selection in the editor extras, trimmed to 2048 characters.
    public static void setInitialSurroundingText(EditorInfo info, CharSequence text) {
        // From SDK 30 the work goes to c1.b_2.g; below it the text is trimmed here and stored
        // through setSurroundingText.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            c1.b_2.g(info, text);
            return;
        }
        // text.getClass() throws NullPointerException for null text before any offsets are read.
        text.getClass();
        if (sdk >= 30) {
            c1.b_2.g(info, text);
            return;
        }
        int initialSelStart = info.initialSelStart;
        int initialSelEnd = info.initialSelEnd;
        int selStart;
        // The offsets are ordered: selStart takes the smaller and initialSelStart is reused as the
        // selection end, so a backward selection 10..4 becomes 4..10.
        if (initialSelStart > initialSelEnd) {
            selStart = initialSelEnd;
        } else {
            selStart = initialSelStart;
        }
        if (initialSelStart <= initialSelEnd) {
            initialSelStart = initialSelEnd;
        }
        int length = text.length();
        // Offsets outside the text, such as -1 when no selection is set, store null text with head
        // and end 0.
        if (selStart >= 0 && initialSelStart <= length) {
            // Masking with 0xfff keeps the input class and variation; 129, 225 and 18 are text
            // password, web password and number password, which store null text instead of
            // content.
            int variation = info.inputType & 0xfff;
            if (variation != 129 && variation != 225 && variation != 18) {
                // Text of up to 2048 chars is stored whole with the original selection offsets.
                if (length <= 2048) {
                    setSurroundingText(info, text, selStart, initialSelStart);
                    return;
                }
                int selLength = initialSelStart - selStart;
                int keptSelLength;
                // A selection longer than 1024 chars is left out of the stored text, keeping only
                // the context around it; a shorter one is kept whole.
                if (selLength > 1024) {
                    keptSelLength = 0;
                } else {
                    keptSelLength = selLength;
                }
                int textAfterLength = text.length() - initialSelStart;
                int budget = 2048 - keptSelLength;
                // The budget left after the kept selection gives at most 80 percent to the text
                // before it and the rest after, with room unused on one side passed to the other.
                // Example: length 5000, selection 3000..3010: budget 2038, min(3000, 1630) = 1630,
                // after = min(1990, 408) = 408, before = min(3000, 1630) = 1630, so chars
                // 1370..3418 are stored with selection 1630..1640.
                int afterLength = Math.min(textAfterLength, budget - Math.min(selStart, (int) (budget * 0.8)));
                int beforeLength = Math.min(selStart, budget - afterLength);
                int beforeStart = selStart - beforeLength;
                // A cut inside a surrogate pair is avoided: a low surrogate at the start of the
                // before part is dropped from the front, and a high surrogate at the end of the
                // after part is dropped from the back.
                if (Character.isLowSurrogate(text.charAt(beforeStart))) {
                    beforeStart++;
                    beforeLength--;
                }
                if (Character.isHighSurrogate(text.charAt(initialSelStart + afterLength - 1))) {
                    afterLength--;
                }
                int newSelEnd = beforeLength + keptSelLength;
                int totalLength = newSelEnd + afterLength;
                // With the selection left out, the before and after parts are joined and head and
                // end both equal beforeLength; otherwise one contiguous slice is taken and the
                // selection keeps its length.
                setSurroundingText(info, keptSelLength != selLength
                        ? TextUtils.concat(text.subSequence(beforeStart, beforeStart + beforeLength),
                        text.subSequence(initialSelStart, afterLength + initialSelStart))
                        : text.subSequence(beforeStart, totalLength + beforeStart), beforeLength, newSelEnd);
                return;
            }
            setSurroundingText(info, null, 0, 0);
            return;
        }
        setSurroundingText(info, null, 0, 0);
    }

    // Packs the value into the high 32 bits with a zero low half.
    public static final long packIntPair(int value) {
        // Example: value 3 gives 3 << 32 = 12884901888; value -1 gives 0xFFFFFFFF00000000, the low
        // half staying zero.
        int companion = j0.a_2.n;
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    public static void setSurroundingText(EditorInfo info, CharSequence text, int selectionHead, int selectionEnd) {
        // Extras are created on demand; keys already in an existing bundle stay, except the three
        // written here.
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        // The stored text is a SpannableStringBuilder copy of the characters and spans at this
        // moment; null text stores null under the text key while both offsets are still written.
        SpannableStringBuilder copy = text != null ? new SpannableStringBuilder(text) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", copy);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    // Sign-in screen; the copy follows the language picked in the dropdown, English by default.
    public static final void LoginScreen(String initialLanguage, String languageLabel, String languageHint,
            h6.a_2 onGoogle, h6.a_2 onEmail, h6.a_2 onSkip, h6.c_2 onLangChange, h6.c_2 onOpenLink,
            J.n_2 composer, int changed) {
        Intrinsics.e(onGoogle, "onGoogle");
        Intrinsics.e(onEmail, "onEmail");
        Intrinsics.e(onSkip, "onSkip");
        Intrinsics.e(onLangChange, "onLangChange");
        Intrinsics.e(onOpenLink, "onOpenLink");
        composer.Q(645465743);
        String language = initialLanguage;
        // Eight three-bit fields, one per parameter from bit 1 upward; the skip test needs 2 in
        // all of them, and 4793490 is 0x492492, the 2 bit of each field.
        int dirty = changed | (composer.f(initialLanguage) ? 4 : 2) | (composer.f(languageLabel) ? 32 : 16)
                | (composer.f(languageHint) ? 256 : 128) | (composer.h(onGoogle) ? 2048 : 1024)
                | (composer.h(onEmail) ? 16384 : 8192)
                | (composer.h(onSkip) ? 131072 : 65536) | (composer.h(onLangChange) ? 1048576 : 524288)
                | (composer.h(onOpenLink) ? 8388608 : 4194304);
        if ((0x16db6db & dirty) == 4793490 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            composer.P(1573078360);
            Object remembered = composer.G();
            Q_2 empty = J.j_2.a;
            // The selected tag lives in a state object created only on the first pass, from
            // initialLanguage, or en when q6.m_2.j0 returns true for it; a later change to
            // initialLanguage does not reset it.
            if (remembered == empty) {
                remembered = o_2.B(q6.m_2.j0(initialLanguage) ? "en" : language);
                composer.a0(remembered);
            }
            J.W_2 selectedLanguage = (J.W_2) remembered;
            composer.r(false);
            String languageTag = (String) selectedLanguage.getValue();
            // The hashCode switch with equals checks works like a string switch: 3201 is de, 3246
            // es, 3276 fr, 3371 it, 3518 nl and 3651 ru; for example 'd' * 31 + 'e' = 100 * 31 +
            // 101 = 3201. Any other tag, or a matching hash that fails equals, leaves the block at
            // the English copy.
            int hashCode = languageTag.hashCode();
            LoginCopy copy;
            chooseCopy: {
                if (hashCode != 3201) {
                    if (hashCode != 3246) {
                        if (hashCode != 3276) {
                            if (hashCode != 3371) {
                                if (hashCode != 3518) {
                                    if (hashCode == 3651 && languageTag.equals("ru")) {
                                        copy = new LoginCopy("\u0412\u043e\u0439\u0434\u0438 \u0432 AI Alarm",
                                                "\u041e\u0442\u043a\u0440\u043e\u0439 \u0432\u0441\u0435 14 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436\u0435\u0439 \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u043e",
                                                "\u041f\u041e\u0421\u041b\u0415 \u0412\u0425\u041e\u0414\u0410 \u2014 \u041d\u0410\u0412\u0421\u0415\u0413\u0414\u0410",
                                                "\u0412\u0441\u0435 14 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436\u0435\u0439",
                                                "\u041e\u0442 Mama \u0434\u043e Galactic Dad \u2014 \u0431\u0435\u0437 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438",
                                                "5 \u0446\u0435\u043b\u0435\u0439 \u0438 7 \u044f\u0437\u044b\u043a\u043e\u0432",
                                                "\u041f\u043e\u0434\u044a\u0451\u043c, \u0432\u0441\u0442\u0440\u0435\u0447\u0430, \u043b\u0435\u043a\u0430\u0440\u0441\u0442\u0432\u0430 \u0438 \u0434\u0440\u0443\u0433\u043e\u0435 \u2014 \u043d\u0430 \u0442\u0432\u043e\u0451\u043c \u044f\u0437\u044b\u043a\u0435",
                                                "AI Magic \u0438 \u043d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u044f",
                                                "\u0421\u043a\u0430\u0436\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u0436\u0443 \u2014 \u043e\u043d \u043f\u043e\u0441\u0442\u0430\u0432\u0438\u0442 \u043d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043b\u043a\u0443 \u0433\u043e\u043b\u043e\u0441\u043e\u043c",
                                                "7 \u0414\u041d\u0415\u0419 PRO \u0412 \u041f\u041e\u0414\u0410\u0420\u041e\u041a \u2014 \u0411\u0415\u0417 \u041a\u0410\u0420\u0422\u042b",
                                                "\u0413\u043e\u043b\u043e\u0441 \u043d\u0430 \u043a\u0430\u0436\u0434\u043e\u043c \u043d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u0438",
                                                "Pro \u043e\u0437\u0432\u0443\u0447\u0438\u0432\u0430\u0435\u0442 \u043a\u0430\u0436\u0434\u043e\u0435 \u043d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u0435 + Magic \u0431\u0435\u0437 \u043b\u0438\u043c\u0438\u0442\u0430 + \u0440\u0435\u0444\u0440\u0435\u0448 \u043b\u044e\u0431\u043e\u0433\u043e \u0441\u043b\u043e\u0442\u0430",
                                                "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c \u0441 Google",
                                                "\u0412\u043e\u0439\u0442\u0438 \u043f\u043e \u043f\u043e\u0447\u0442\u0435",
                                                "\u041f\u043e\u043a\u0430 \u0431\u0435\u0437 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430",
                                                "\u0411\u0443\u0434\u0438\u043b\u044c\u043d\u0438\u043a\u0438 \u0445\u0440\u0430\u043d\u044f\u0442\u0441\u044f \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435. \u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0430\u044f, \u0442\u044b \u0441\u043e\u0433\u043b\u0430\u0448\u0430\u0435\u0448\u044c\u0441\u044f \u0441 ",
                                                "\u0423\u0441\u043b\u043e\u0432\u0438\u044f\u043c\u0438", " \u0438 ",
                                                "\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u043e\u0439 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438");
                                        break chooseCopy;
                                    }
                                } else if (languageTag.equals("nl")) {
                                    copy = new LoginCopy("Log in bij AI Alarm", "Ontgrendel alle 14 personages gratis",
                                            "NA INLOGGEN \u2014 VOOR ALTIJD", "Alle 14 personages",
                                            "Van Mama tot Galactic Dad \u2014 zonder abonnement", "5 doelen en 7 talen",
                                            "Wakker worden, vergadering, medicatie en meer \u2014 in jouw taal",
                                            "AI Magic + herinneringen",
                                            "Praat met je personage \u2014 hij plant het op spraak",
                                            "7 DAGEN PRO CADEAU \u2014 ZONDER KAART", "Stem op elke herinnering",
                                            "Pro spreekt elke herinnering + Magic onbeperkt + elke slot ververst",
                                            "Doorgaan met Google", "Doorgaan met e-mail", "Voorlopig zonder account",
                                            "Wekkers blijven op dit apparaat. Door door te gaan ga je akkoord met de ",
                                            "Voorwaarden", " en het ", "Privacybeleid");
                                    break chooseCopy;
                                }
                            } else if (languageTag.equals("it")) {
                                copy = new LoginCopy("Accedi ad AI Alarm", "Sblocca tutti e 14 i personaggi gratuitamente",
                                        "DOPO L'ACCESSO \u2014 PER SEMPRE", "Tutti e 14 i personaggi",
                                        "Da Mama a Galactic Dad \u2014 senza abbonamento", "5 obiettivi e 7 lingue",
                                        "Sveglia, riunione, farmaci e altro \u2014 nella tua lingua",
                                        "AI Magic + promemoria",
                                        "Parla al tuo personaggio \u2014 pianifica con la voce",
                                        "7 GIORNI DI PRO IN REGALO \u2014 SENZA CARTA", "Voce su ogni promemoria",
                                        "Pro recita ogni promemoria + Magic illimitato + qualsiasi slot aggiornato",
                                        "Continua con Google", "Continua con email", "Per ora senza account",
                                        "Le sveglie restano su questo dispositivo. Continuando accetti i ", "Termini",
                                        " e l'", "Informativa sulla privacy");
                                break chooseCopy;
                            }
                        } else if (languageTag.equals("fr")) {
                            copy = new LoginCopy("Connecte-toi \u00e0 AI Alarm",
                                    "D\u00e9bloque les 14 personnages gratuitement",
                                    "APR\u00c8S LA CONNEXION \u2014 POUR TOUJOURS", "Les 14 personnages",
                                    "De Mama \u00e0 Galactic Dad \u2014 sans abonnement", "5 objectifs et 7 langues",
                                    "R\u00e9veil, r\u00e9union, m\u00e9dicament et plus \u2014 dans ta langue",
                                    "AI Magic + rappels",
                                    "Parle \u00e0 ton personnage \u2014 il programme \u00e0 la voix",
                                    "7 JOURS DE PRO OFFERTS \u2014 SANS CARTE", "Voix sur chaque rappel",
                                    "Pro lit chaque rappel + Magic illimit\u00e9 + n'importe quel slot rafra\u00eechi",
                                    "Continuer avec Google", "Continuer avec un e-mail", "Pour l'instant sans compte",
                                    "Les alarmes restent sur cet appareil. En continuant, tu acceptes les ",
                                    "Conditions", " et la ", "Politique de confidentialit\u00e9");
                            break chooseCopy;
                        }
                    } else if (languageTag.equals("es")) {
                        copy = new LoginCopy("Inicia sesi\u00f3n en AI Alarm", "Desbloquea los 14 personajes gratis",
                                "DESPU\u00c9S DE INICIAR SESI\u00d3N \u2014 PARA SIEMPRE", "Los 14 personajes",
                                "De Mama a Galactic Dad \u2014 sin suscripci\u00f3n", "5 objetivos y 7 idiomas",
                                "Despertar, reuni\u00f3n, medicaci\u00f3n y m\u00e1s \u2014 en tu idioma",
                                "AI Magic + recordatorios", "Habla con tu personaje \u2014 \u00e9l programa por voz",
                                "7 D\u00cdAS DE PRO DE REGALO \u2014 SIN TARJETA", "Voz en cada recordatorio",
                                "Pro habla cada recordatorio + Magic sin l\u00edmite + cualquier slot refrescado",
                                "Continuar con Google", "Continuar con correo", "Por ahora sin cuenta",
                                "Las alarmas se guardan en este dispositivo. Al continuar aceptas los ",
                                "T\u00e9rminos", " y la ", "Pol\u00edtica de privacidad");
                        break chooseCopy;
                    }
                } else if (languageTag.equals("de")) {
                    copy = new LoginCopy("Bei AI Alarm anmelden", "Schalte alle 14 Charaktere kostenlos frei",
                            "NACH DER ANMELDUNG \u2014 F\u00dcR IMMER", "Alle 14 Charaktere",
                            "Von Mama bis Galactic Dad \u2014 kein Abo", "5 Ziele und 7 Sprachen",
                            "Aufwachen, Meeting, Medikamente und mehr \u2014 in deiner Sprache",
                            "AI Magic + Erinnerungen", "Sprich mit deinem Charakter \u2014 er plant per Sprache",
                            "7 TAGE PRO-TESTVERSION \u2014 KEINE KARTE", "Stimme bei jeder Erinnerung",
                            "Pro spricht jede Erinnerung + Magic unbegrenzt + jeder Slot auf Abruf frisch",
                            "Mit Google fortfahren", "Mit E-Mail anmelden", "Vorerst ohne Konto",
                            "Wecker bleiben auf diesem Ger\u00e4t. Wenn du fortf\u00e4hrst, akzeptierst du die ",
                            "Nutzungsbedingungen", " und ", "Datenschutzerkl\u00e4rung");
                    break chooseCopy;
                }
                copy = new LoginCopy("Sign in to AI Alarm", "Unlock all 14 characters free", "AFTER SIGN-IN \u2014 FOREVER",
                        "All 14 characters", "From Mama to Galactic Dad \u2014 no subscription",
                        "5 goals and 7 languages", "Wake up, meeting, medication and more \u2014 in your language",
                        "AI Magic + reminders", "Talk to your character \u2014 they schedule it by voice",
                        "7-DAY PRO TRIAL \u2014 NO CARD", "Voice on every reminder",
                        "Pro voices every reminder fire + unlimited Magic + any slot refreshed", "Continue with Google",
                        "Continue with email", "Skip for now",
                        "Alarms stay on this device. By continuing you agree to the ", "Terms", " and ",
                        "Privacy Policy");
            }
            k modifierBase = k.a;
            // fillMaxSize is used twice: with colors.bg as the root box's modifier, and alone for
            // the outer column.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            V.n_2 rootModifier = androidx.compose.foundation.a_2.b(fillMaxSize, colors.bg, D_2.a_3);
            composer.P(733328855);
            V.f_2 topStart = V.b_2.p;
            u_2 rootPolicy = A.m_2.c(topStart, false, composer);
            composer.P(-1323940314);
            int rootHash = composer.N;
            h0_2 rootLocals = composer.n();
            q0.j_2.l_2.getClass();
            q0.n_2 nodeFactory = q0.i_2.b;
            R.b_2 rootContent = Q4.b_2.F(rootModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            q0.h setPolicy = q0.i_2.e;
            o_2.H(composer, setPolicy, rootPolicy);
            q0.h setLocals = q0.i_2.d;
            o_2.H(composer, setLocals, rootLocals);
            q0.h setHash = q0.i_2.f;
            if (composer.M || !Intrinsics.a(composer.G(), rootHash)) {
                O0.a_2.q(rootHash, composer, rootHash, setHash);
            }
            O0.a_2.r(0, rootContent, new y0_2(composer), composer, 2058660585);
            // Emitted first inside the root box, so the children added after it draw over the
            // gradient.
            GradientBackground(0, composer);
            composer.P(-483455358);
            A.e_2 top = A.g_2.c;
            V.d_2 start = V.b_2.v;
            u_2 outerColumnPolicy = A.q_2.a(top, start, composer);
            composer.P(-1323940314);
            int outerColumnHash = composer.N;
            h0_2 outerColumnLocals = composer.n();
            R.b_2 outerColumnContent = Q4.b_2.F(fillMaxSize);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, outerColumnPolicy);
            o_2.H(composer, setLocals, outerColumnLocals);
            if (composer.M || !Intrinsics.a(composer.G(), outerColumnHash)) {
                O0.a_2.q(outerColumnHash, composer, outerColumnHash, setHash);
            }
            O0.a_2.r(0, outerColumnContent, new y0_2(composer), composer, 2058660585);
            // The scrolling content column gets A.r_2.a, the insets from e3.t_2.G wrapped in A.I_2
            // with 16, 24 on the sides and 10 on top, then y0.A_2.c with the state from y0.A_2.a.
            V.n_2 weighted = A.r_2.a(androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0F));
            A.a_2 topInsets = e3.t_2.G(composer);
            V.n_2 insetModifier = e0_2.a(weighted, new A.I_2(topInsets, 16));
            float horizontalPadding = 24;
            V.n_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(insetModifier, horizontalPadding, 0.0F, 2);
            float gap10 = 10;
            V.n_2 scrollModifier = y0.A_2.c(androidx.compose.foundation.layout.b_2.f(paddedModifier, 0.0F, gap10, 0.0F,
                    0.0F, 13), y0.A_2.a(composer));
            composer.P(-483455358);
            u_2 contentPolicy = A.q_2.a(top, start, composer);
            composer.P(-1323940314);
            int contentHash = composer.N;
            h0_2 contentLocals = composer.n();
            R.b_2 contentColumn = Q4.b_2.F(scrollModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, contentPolicy);
            o_2.H(composer, setLocals, contentLocals);
            if (composer.M || !Intrinsics.a(composer.G(), contentHash)) {
                O0.a_2.q(contentHash, composer, contentHash, setHash);
            }
            O0.a_2.r(0, contentColumn, new y0_2(composer), composer, 2058660585);
            String currentLanguage = (String) selectedLanguage.getValue();
            composer.P(1194615378);
            // onLangChange's field sits at bits 19-21; (dirty & 0x380000) == 1048576 means it
            // holds 4, so a changed callback rebuilds the remembered D.r_2 while an unchanged one
            // reuses it.
            int langChangeChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object languageCallback = composer.G();
            if (langChangeChanged != 0 || languageCallback == empty) {
                languageCallback = new D.r_2(onLangChange, selectedLanguage, 1);
                composer.a0(languageCallback);
            }
            h6.c_2 onLanguageSelected = (h6.c_2) languageCallback;
            composer.r(false);
            V.n_2 dropdownModifier = androidx.compose.foundation.layout.b_2.d(modifierBase, 0, 0.0F, 2);
            int dirtyCopy = dirty;
            // Label and hint pass their fields through in place (0x70 and 0x380) because they are
            // the second and third arguments in both functions; 0x6000 fills the fifth field,
            // dropdownModifier's.
            AlarmAppHelpers.LanguageDropdown(currentLanguage, languageLabel, languageHint, onLanguageSelected,
                    dropdownModifier, composer, dirty & 0x380 | (dirty & 0x70 | 0x6000), 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap10));
            V.n_2 logoRowModifier = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0F);
            V.f_2 center = V.b_2.q;
            composer.P(733328855);
            u_2 logoPolicy = A.m_2.c(center, false, composer);
            composer.P(-1323940314);
            int logoHash = composer.N;
            h0_2 logoLocals = composer.n();
            R.b_2 logoContent = Q4.b_2.F(logoRowModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, logoPolicy);
            o_2.H(composer, setLocals, logoLocals);
            if (composer.M || !Intrinsics.a(composer.G(), logoHash)) {
                O0.a_2.q(logoHash, composer, logoHash, setHash);
            }
            O0.a_2.r(0, logoContent, new y0_2(composer), composer, 2058660585);
            app.language.ui.BrandLogo.Logo(48, null, composer, 6);
            v.c_2.h(composer, false, true, false, false);
            float gap8 = 8;
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap8));
            composer.P(995685512);
            O0_2 stylesLocal = TextStyleDefaults.textStylesLocal;
            AppTextStyles styles = (AppTextStyles) composer.k(stylesLocal);
            composer.r(false);
            y0.z_2 titleStyle = y0.z_2.a(styles.headline, 0L, e3.t_2.F(26), D0.u_2.w, null, 0L, e3.t_2.F(30), null,
                    16646137);
            q0_2.b(copy.heading, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    65530);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 6));
            composer.P(995685512);
            AppTextStyles styles2 = (AppTextStyles) composer.k(stylesLocal);
            composer.r(false);
            y0.z_2 subtitleStyle = y0.z_2.a(styles2.body, 0L, e3.t_2.F(14), D0.u_2.u, null, 0L, e3.t_2.F(20), null,
                    16646137);
            q0_2.b(copy.sub, null, colors.text2, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                    composer, 0, 0, 65530);
            float gap12 = 12;
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap12));
            SectionLabel(copy.signinSectionTitle, composer, 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap10));
            // Each card gets a drawable id and a theme color; the first three follow the sign-in
            // section label and the fourth follows the trial label.
            ColoredStatCard(2131165439, copy.b1Title, copy.b1Sub, colors.dawn2, composer, 0);
            float gap9 = 9;
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap9));
            ColoredStatCard(2131165421, copy.b2Title, copy.b2Sub, colors.ready, composer, 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap9));
            ColoredStatCard(2131165437, copy.b3Title, copy.b3Sub, colors.dawn2, composer, 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 13));
            SectionLabel(copy.trialSectionTitle, composer, 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap10));
            ColoredStatCard(2131165467, copy.b4Title, copy.b4Sub, colors.accent, composer, 0);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 16));
            // Each callback keeps its change field: onGoogle sits at bits 10-12 here and in
            // GoogleSignInButton, onEmail moves from bits 13-15 down by 6 to 0x380, onSkip from
            // bits 16-18 down by 12 to 0x70, and onOpenLink from bits 22-24 down by 18 to 0x70 for
            // LegalText.
            GoogleSignInButton(copy.google, onGoogle, composer, dirtyCopy & 0x1c00 | 0x180);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap8));
            EmailSignInButton(copy.email, onEmail, composer, dirtyCopy >> 6 & 0x380);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap8));
            TextOnlyButton(copy.skip, onSkip, composer, dirtyCopy >> 12 & 0x70);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, gap12));
            // These four calls close the groups of the scrolling content column, so the footer box
            // that follows opens after it.
            composer.r(false);
            composer.r(true);
            composer.r(false);
            composer.r(false);
            V.n_2 footerWidth = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0F);
            A.a_2 bottomInsets = e3.t_2.G(composer);
            // The footer gets the bottom insets through A.I_2 with 32, then 24 and 8 through
            // b_2.c, and holds only LegalText.
            V.n_2 footerModifier = androidx.compose.foundation.layout.b_2.c(
                    e0_2.a(footerWidth, new A.I_2(bottomInsets, 32)), horizontalPadding, gap8);
            composer.P(733328855);
            u_2 footerPolicy = A.m_2.c(topStart, false, composer);
            composer.P(-1323940314);
            int footerHash = composer.N;
            h0_2 footerLocals = composer.n();
            R.b_2 footerContent = Q4.b_2.F(footerModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, footerPolicy);
            o_2.H(composer, setLocals, footerLocals);
            if (composer.M || !Intrinsics.a(composer.G(), footerHash)) {
                O0.a_2.q(footerHash, composer, footerHash, setHash);
            }
            O0.a_2.r(0, footerContent, new y0_2(composer), composer, 2058660585);
            LegalText(copy, onOpenLink, composer, dirtyCopy >> 18 & 0x70);
            v.c_2.h(composer, false, true, false, false);
            v.c_2.h(composer, false, true, false, false);
            // Three closes: the footer box, the outer column and the root box.
            v.c_2.h(composer, false, true, false, false);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            // The restart object captures all eight arguments and the caller's changed mask.
            scope.d = new account.ui.l(initialLanguage, languageLabel, languageHint, onGoogle, onEmail, onSkip,
                    onLangChange, onOpenLink, changed);
        }
    }

    /**
     * Makes the app's resources and the default locale follow the stored preferred_language, or
     * PreferenceStore.language when none is stored.
     */
    public static void applyLocale(Context ctx) {
        // An empty or missing stored value falls back to PreferenceStore.language; when q6.m_2.j0
        // returns true for that as well, or it is null, nothing is changed.
        String lang = ctx.getSharedPreferences("ai_alarm_prefs", 0).getString("preferred_language", "");
        if (lang == null || q6.m_2.j0(lang)) lang = prefs.PreferenceStore.language;
        if (lang == null || q6.m_2.j0(lang)) return;
        // Locale.setDefault changes the default for the whole process, not only for ctx; the
        // resources are then updated from a copy of their current configuration.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        android.content.res.Resources res = ctx.getResources();
        android.content.res.Configuration config = new android.content.res.Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static int resolveAccentColor(Context ctx, app.alarm.category.ActionCategory cat) {
        // The category's color resource is resolved through ctx.getColor, which throws
        // Resources.NotFoundException for an unknown id, then passed with m3.f_2.C(178, 0, 255) to
        // b1.a_2.d.
        return b1.a_2.d(ctx.getColor(cat.colorRes), m3.f_2.C(178, 0, 255));
    }

    public static final void GoogleSignInButton(String label, h6.a_2 onClick, J.n_2 composer, int changed) {
        composer.Q(-1374900875);
        // onClick's field sits at bits 10-12, and dirty >> 9 & 0xe moves it to bits 1-3, because
        // onClick is the first argument of H.t_2.a.
        int dirty = (composer.f(label) ? 4 : 2) | changed | (composer.d(2131165422) ? 32 : 16)
                | (composer.h(onClick) ? 2048 : 1024);
        if ((dirty & 0x16db) == 1170 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            // Full width through c_2.c with 1.0F, 52 through c_2.d and the shape C.e_2.a(18);
            // H.h.a builds the button colors from colors.accent and colors.onAccent, and d0_2
            // draws the label with the same colors.
            V.n_2 modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(k.a, 1.0F), 52);
            C.d_2 shape = C.e_2.a(18);
            L_2 defaultPadding = H.h.a;
            H.t_2.a(onClick, modifier, false, shape, H.h.a(colors.accent, colors.onAccent, composer), null, null, null,
                    R.g_2.b(composer, 739946373, new d0_2(colors, label)), composer, dirty >> 9 & 0xe | 0x30000030, 228);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new F.L_2(label, onClick, changed, 6);
        }
    }

    public static final void EmailSignInButton(String label, h6.a_2 onClick, J.n_2 composer, int changed) {
        composer.Q(-2081531289);
        int dirty;
        // The icon id takes the second field and onClick the third, each computed only when
        // changed leaves that field empty.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(2131165438) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            k modifierBase = k.a;
            // Unlike TextOnlyButton this one fills with colors.surface and has a 1.5 border in
            // colors.border; both pass their modifier through Q4.b_2.h with C.e_2.a(18) before
            // a_2.d receives onClick.
            V.n_2 sized = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0F), 48);
            float cornerRadius = 18;
            V.n_2 background = androidx.compose.foundation.a_2.b(Q4.b_2.h(sized, C.e_2.a(cornerRadius)),
                    colors.surface, D_2.a_3);
            C.d_2 shape = C.e_2.a(cornerRadius);
            long borderColor = colors.border;
            K_2 borderBrush = new K_2(borderColor);
            V.n_2 buttonModifier = androidx.compose.foundation.a_2.d(
                    background.h(new BorderModifierNodeElement((float) 1.5, borderBrush, shape)), false, onClick, 7);
            V.f_2 center = V.b_2.q;
            composer.P(733328855);
            u_2 boxPolicy = A.m_2.c(center, false, composer);
            composer.P(-1323940314);
            int boxHash = composer.N;
            h0_2 boxLocals = composer.n();
            q0.j_2.l_2.getClass();
            q0.n_2 nodeFactory = q0.i_2.b;
            R.b_2 boxContent = Q4.b_2.F(buttonModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            q0.h setPolicy = q0.i_2.e;
            o_2.H(composer, setPolicy, boxPolicy);
            q0.h setLocals = q0.i_2.d;
            o_2.H(composer, setLocals, boxLocals);
            q0.h setHash = q0.i_2.f;
            if (composer.M || !Intrinsics.a(composer.G(), boxHash)) {
                O0.a_2.q(boxHash, composer, boxHash, setHash);
            }
            O0.a_2.r(0, boxContent, new y0_2(composer), composer, 2058660585);
            V.e_2 centerVertically = V.b_2.t;
            A.b_2 centerHorizontally = A.g_2.d;
            composer.P(693286680);
            u_2 rowPolicy = S_2.a(centerHorizontally, centerVertically, composer);
            composer.P(-1323940314);
            int rowHash = composer.N;
            h0_2 rowLocals = composer.n();
            R.b_2 rowContent = Q4.b_2.F(modifierBase);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setPolicy, rowPolicy);
            o_2.H(composer, setLocals, rowLocals);
            if (composer.M || !Intrinsics.a(composer.G(), rowHash)) {
                O0.a_2.q(rowHash, composer, rowHash, setHash);
            }
            O0.a_2.r(0, rowContent, new y0_2(composer), composer, 2058660585);
            e0.b_2 iconPainter = H_2.B(2131165438, composer);
            V.n_2 iconModifier = androidx.compose.foundation.layout.c_2.f(modifierBase, 19);
            // Same tint choice as in ColoredStatCard, with colors.text as the color.
            int sdk = Build.VERSION.SDK_INT;
            long tint = colors.text;
            ColorFilter filter;
            if (sdk >= 29) {
                filter = b0.l.a.a(tint, 5);
            } else {
                int argb = D_2.q(tint);
                PorterDuff.Mode mode = D_2.s(5);
                filter = new PorterDuffColorFilter(argb, mode);
            }
            y_2.a(iconPainter, iconModifier, new b0.k(tint, 5, filter), composer, 440);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierBase, 10));
            composer.P(995685512);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            composer.r(false);
            y0.z_2 textStyle = y0.z_2.a(styles.title, 0L, e3.t_2.F(16), null, null, 0L, 0L, null, 16777213);
            // dirty & 0xe passes label's own field straight through, since label is the first
            // argument of q0_2.b too.
            q0_2.b(label, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    dirty & 0xe, 0, 65530);
            v.c_2.h(composer, false, true, false, false);
            v.c_2.h(composer, false, true, false, false);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            // The restart object m_2 gets 0 here and 1 in TextOnlyButton, with the same other
            // arguments.
            scope.d = new account.ui.m_2(changed, 0, onClick, label);
        }
    }

    public static void writeOptionalParcelable(Parcel parcel, Parcelable parcelable) {
        // Writes 1 followed by the parcelable's own data, or only 0; readOptionalParcelable must
        // read the flag at the same position. The flags value 1 passed to writeToParcel is
        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 1);
            return;
        }
        parcel.writeInt(0);
    }

    // Small letter-spaced caption above a group of feature rows.
    public static final void SectionLabel(String text, J.n_2 composer, int changed) {
        composer.Q(-1107908172);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        // With one parameter the mask 0xb covers bit 0 and the field's 2 and 8 bits; a result of 2
        // means the text is unchanged.
        if ((dirty & 0xb) == 2 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            composer.P(995685512);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            composer.r(false);
            // The caption uses 11 for size, D0.u_2.v and a spacing value built by e3.t_2.S, drawn
            // in colors.text3.
            y0.z_2 labelStyle = y0.z_2.a(styles.label, 0L, e3.t_2.F(11), D0.u_2.v, null,
                    e3.t_2.S(8589934592L, 0.08F), 0L, null, 16777081);
            q0_2.b(text, null, colors.text3, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    dirty & 0xe, 0, 65530);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new account.ui.ComposeContentLambda(changed, 1, text);
        }
    }

    // Selection handle: picks the left or right handle shape from direction and crossing.
    public static final void AnchoredMenu(F.S_2 anchor, boolean expanded, J0.h layoutDirection,
            boolean anchorOnTrailingEdge, V.n_2 modifier, J.n_2 composer, int changed) {
        composer.Q(-626955031);
        int dirty;
        if ((changed & 0xe) == 0) {
            // Five fields under the per-field rule; 9362 is 0x2492, the 2 bit of each field.
            dirty = (composer.f(anchor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(expanded) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(layoutDirection) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.g(anchorOnTrailingEdge) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0xb6db & dirty) == 9362 && composer.y()) {
            composer.K();
        } else {
            boolean alignRight = false;
            J0.h rtl = J0.h.Rtl;
            J0.h ltr = J0.h.Ltr;
            // alignRight flips with expanded: for Ltr without the trailing edge or Rtl with it, an
            // expanded menu aligns TopRight and a collapsed one TopLeft; the other two
            // combinations are the reverse. Example: Ltr, trailing false, expanded true gives
            // TopRight.
            if (expanded) {
                if (layoutDirection == ltr && !anchorOnTrailingEdge || layoutDirection == rtl && anchorOnTrailingEdge) {
                    alignRight = true;
                }
            } else if ((layoutDirection != ltr || anchorOnTrailingEdge)
                    && (layoutDirection != rtl || !anchorOnTrailingEdge)) {
                alignRight = true;
            }
            F.m_2 alignment = alignRight ? F.m_2.TopRight : F.m_2.TopLeft;
            D0_2 density = (D0_2) composer.k(b0_2.p);
            // The density read from b0_2.p goes into the F.d_2 content with modifier, alignRight,
            // anchor and expanded; anchor's field passes through unshifted as TooltipAnchor's
            // first argument.
            TooltipAnchor(anchor, alignment, R.g_2.b(composer, 1868300064,
                    new F.d_2(density, modifier, alignRight, anchor, expanded)), composer, dirty & 0xe | 0x180);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new F.e_2(anchor, expanded, layoutDirection, anchorOnTrailingEdge, modifier, changed);
        }
    }

    public static boolean compareAndSetRetry(AtomicReferenceFieldUpdater updater, E1_2 target, Object expected,
            Object update) {
        do {
            // Retries while the field still holds expected, compared by identity, not equals; once
            // it holds anything else false is returned without another try.
            if (updater.compareAndSet(target, expected, update)) {
                return true;
            }
        } while (updater.get(target) == expected || updater.get(target) == expected);
        return false;
    }

    public static final void SelectionHandleIcon(V.n_2 modifier, J_2 iconCache, boolean isStartHandle,
            J.n_2 composer, int changed) {
        composer.Q(2111672474);
        // The combined mask for the three parameters is tested once against 146, the 2 bit of each
        // field.
        if ((((composer.f(modifier) ? 4 : 2) | changed | (composer.h(iconCache) ? 32 : 16)
                | (composer.g(isStartHandle) ? 256 : 128)) & 0x2db) == 146 && composer.y()) {
            composer.K();
        } else {
            // Nothing is laid out inside: the modifier is sized from B_2.a and B_2.b and carries
            // an F.i_2 built from iconCache and isStartHandle.
            c3.a_2.b(composer, V.a_2.b(androidx.compose.foundation.layout.c_2.g(modifier, B_2.a, B_2.b),
                    new F.i_2(iconCache, isStartHandle)));
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new F.f_2(modifier, iconCache, isStartHandle, changed);
        }
    }

    // Legal fine print at 11 sp with clickable Terms and Privacy links.
    public static final void LegalText(LoginCopy copy, h6.c_2 onLinkClick, J.n_2 composer, int changed) {
        composer.Q(53172214);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(copy) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onLinkClick) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            y0.b_2 textBuilder = new y0.b_2();
            String prefix = copy.termsPrefix;
            // The visible text is termsPrefix, termsLink, termsAnd, privacyLink and a final
            // period; in English: Alarms stay on this device. By continuing you agree to the Terms
            // and Privacy Policy.
            StringBuilder builder = textBuilder.p.append(prefix);
            textBuilder.e("https://legal.example/terms");
            J0.j_2 underline;
            // Both link styles use colors.accentText and J0.j_2.c; the rest of the text takes
            // colors.text3 from the style set below.
            int termsStyle = textBuilder.f(new y0.t_2(colors.accentText, 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, underline = J0.j_2.c, null, 61438));
            StringBuilder afterTerms;
            // The try/finally makes textBuilder.d run with the index from f even if the append
            // throws; each link repeats the e, f, append, d, c order.
            try {
                afterTerms = builder.append(copy.termsLink);
            } finally {
                textBuilder.d(termsStyle);
            }
            textBuilder.c();
            StringBuilder afterJoiner = afterTerms.append(copy.termsAnd);
            textBuilder.e("https://legal.example/privacy");
            int privacyStyle = textBuilder.f(new y0.t_2(colors.accentText, 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, underline, null, 61438));
            StringBuilder afterPrivacy;
            try {
                afterPrivacy = afterJoiner.append(copy.privacyLink);
            } finally {
                textBuilder.d(privacyStyle);
            }
            textBuilder.c();
            afterPrivacy.append(".");
            y0.d_2 annotated = textBuilder.g();
            composer.P(995685512);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            composer.r(false);
            y0.z_2 bodyStyle = styles.body;
            long fontSize = e3.t_2.F(11);
            long lineHeight = e3.t_2.F(14);
            y0.z_2 textStyle = y0.z_2.a(bodyStyle, colors.text3, fontSize, null, null, 0L, lineHeight, null,
                    16613372);
            V.n_2 modifier = androidx.compose.foundation.layout.c_2.c(k.a, 1.0F);
            composer.P(633784163);
            // The click handler is rebuilt when onLinkClick's field holds 4 (dirty & 0x70 == 32),
            // when the check on annotated returns true, or when the slot is still empty.
            boolean invalid = (dirty & 0x70) == 32 | composer.f(annotated);
            Object clickHandler = composer.G();
            if (invalid || clickHandler == J.j_2.a) {
                clickHandler = new LinkClickHandler(annotated, 4, onLinkClick);
                composer.a0(clickHandler);
            }
            h6.c_2 onClick = (h6.c_2) clickHandler;
            composer.r(false);
            g0_2.d(annotated, modifier, textStyle, false, 0, 0, null, onClick, composer, 48);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new D.i_2(copy, onLinkClick, changed, 6);
        }
    }

    public static final void TextOnlyButton(String label, h6.a_2 onClick, J.n_2 composer, int changed) {
        composer.Q(-579790070);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            V.n_2 sized = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(k.a, 1.0F), 48);
            float cornerRadius = 18;
            V.n_2 clipped = Q4.b_2.h(sized, C.e_2.a(cornerRadius));
            long borderColor = colors.borderStrong;
            C.d_2 shape = C.e_2.a(cornerRadius);
            K_2 borderBrush = new K_2(borderColor);
            V.n_2 buttonModifier = androidx.compose.foundation.a_2.d(
                    clipped.h(new BorderModifierNodeElement(1, borderBrush, shape)), false, onClick, 7);
            V.f_2 center = V.b_2.q;
            composer.P(733328855);
            u_2 boxPolicy = A.m_2.c(center, false, composer);
            composer.P(-1323940314);
            int boxHash = composer.N;
            h0_2 boxLocals = composer.n();
            q0.j_2.l_2.getClass();
            q0.n_2 nodeFactory = q0.i_2.b;
            R.b_2 boxContent = Q4.b_2.F(buttonModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, q0.i_2.e, boxPolicy);
            o_2.H(composer, q0.i_2.d, boxLocals);
            q0.h setHash = q0.i_2.f;
            if (composer.M || !Intrinsics.a(composer.G(), boxHash)) {
                O0.a_2.q(boxHash, composer, boxHash, setHash);
            }
            O0.a_2.r(0, boxContent, new y0_2(composer), composer, 2058660585);
            composer.P(995685512);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            composer.r(false);
            y0.z_2 textStyle = y0.z_2.a(styles.title, 0L, e3.t_2.F(15), null, null, 0L, 0L, null, 16777213);
            q0_2.b(label, null, colors.text2, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    dirty & 0xe, 0, 65530);
            v.c_2.h(composer, false, true, false, false);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new account.ui.m_2(changed, 1, onClick, label);
        }
    }

    // Packs two floats into one long, the first in the high 32 bits.
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The second value's bits are masked to 32 so a negative float's sign extension cannot
        // overwrite the high half. Example: 1.0f and 2.0f give 0x3F80000040000000; without the
        // mask, -1.0f as second would set every high bit.
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int companion = p_2.c;
        return packed;
    }

    public static Object readOptionalParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any nonzero flag counts as present and creator reads the rest; the creator must match
        // the type that was written.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static final List jsonArrayToLowercaseList(JSONArray array) {
        // A null array returns the same U5.v_2.p object each time rather than a new list.
        if (array == null) {
            return U5.v_2.p;
        }
        n6.b_2 indices = m3.f_2.y0(0, array.length());
        ArrayList list = new ArrayList<>(U5.n_2.o0(indices));
        n6.c_2 iterator = indices.iterator();
        while (iterator.r) {
            String item = array.optString(iterator.b());
            Intrinsics.d(item, "optString(...)");
            String lowerCase = item.toLowerCase(Locale.ROOT);
            Intrinsics.d(lowerCase, "toLowerCase(...)");
            list.add(lowerCase);
        }
        return list;
    }

    // Applies the stored preferred_language as the application locale.
    public static void applyStoredLanguage(Context ctx) {
        Intrinsics.e(ctx, "ctx");
        SharedPreferences prefs = ctx.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.d(prefs, "getSharedPreferences(...)");
        String tag = "";
        // A null stored value counts as empty, and f1.d_2.b is used when q6.m_2.j0 returns true
        // for the tag; unlike applyLocale there is no fallback to PreferenceStore.
        String stored = prefs.getString("preferred_language", "");
        if (stored != null) {
            tag = stored;
        }
        f1.d_2 locales;
        if (q6.m_2.j0(tag)) {
            locales = f1.d_2.b;
        } else {
            locales = f1.d_2.a(tag);
        }
        Intrinsics.b(locales);
        P2.A_2 serialExecutor = j.k.p_3;
        // On SDK 33 and above the tags go to the object from j.k.b(), and nothing happens when
        // that is null; below 33 j.k.r is replaced and j.k.a() called under the j.k.w lock, only
        // when the new value is not equal to the current one.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = j.k.b();
            if (localeManager != null) {
                j.j_2.b(localeManager, j.i_2.a(locales.a.a.toLanguageTags()));
                return;
            }
        } else if (!locales.equals(j.k.r)) {
            synchronized (j.k.w) {
                j.k.r = locales;
                j.k.a();
                return;
            }
        }
    }

    public static String checkIndexMessage(int index, int size, String desc) {
        // Called after a bound has failed, it picks the message: a negative index is reported
        // first; otherwise a negative size throws IllegalArgumentException, and only then is the
        // index reported as too large.
        if (index < 0) {
            return k6.a_2.R("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(O0.a_2.i("negative size: ", size));
        }
        return k6.a_2.R("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static V5.a_2 buildImmutable(V5.a_2 builder) {
        // A builder with t set cannot be built; after p() the s flag is set, and a builder with r
        // of 0 is replaced by the shared V5.a_2.v, so every empty result is that one object.
        if (builder.t != null) {
            throw new IllegalStateException();
        }
        builder.p();
        builder.s = true;
        if (builder.r > 0) {
            return builder;
        }
        return V5.a_2.v;
    }

    public static void checkArgument(boolean expression, String template, long value) {
        // The value is boxed and the template formatted only on failure, so a passing call
        // allocates nothing.
        if (!expression) {
            throw new IllegalArgumentException(k6.a_2.R(template, Long.valueOf(value)));
        }
    }

    public static void checkElementIndex(int index, int size) {
        // Valid element indices run from 0 to size - 1, so index equal to size fails here while
        // checkPositionIndex accepts it: with size 3, index 3 throws here and passes there.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A negative size is only noticed when the index is non-negative, and then
            // IllegalArgumentException is thrown instead of IndexOutOfBoundsException.
            if (size < 0) {
                String sizeMessage = O0.a_2.i("negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = k6.a_2.R("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = k6.a_2.R("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checkIndexMessage(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bound that fails: start outside 0..size, then end
            // outside 0..size, else end before start. Example: start 2, end 1, size 5 reports the
            // end-before-start message.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? k6.a_2.R("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : checkIndexMessage(end, size, "end index")
                    : checkIndexMessage(start, size, "start index"));
        }
    }

    // Draws a rounded shadow mask into a cached bitmap, growing the cache when too small.
    public static final b0.f_2 getShadowPainter(Y.c_2 drawScope, float radius) {
        // The int cast happens before the doubling, so radius 7.3 gives ceil 8.0, then 8 * 2 = 16.
        int size = (int) (float) Math.ceil(radius) * 2;
        b0.f_2 bitmap = k6.a_2.a;
        b0.d_2 canvas = k6.a_2.b;
        d0.b_2 scopeCache = k6.a_2.c;
        reuse: {
            // The cached bitmap is reused when it is at least size in both dimensions; otherwise a
            // new size-by-size bitmap and a canvas over it replace the cache, which therefore
            // never shrinks.
            if (bitmap != null && canvas != null) {
                Bitmap cachedImage = bitmap.a;
                if (size <= cachedImage.getWidth() && size <= cachedImage.getHeight()) {
                    break reuse;
                }
            }
            bitmap = D_2.e(size, size, 1);
            k6.a_2.a = bitmap;
            Canvas emptyCanvas = b0.e_2.a;
            canvas = new b0.d_2();
            canvas.a = new Canvas(D_2.j(bitmap));
            k6.a_2.b = canvas;
        }
        // The draw-scope cache is created on the first call and kept in k6.a_2.c for later ones.
        if (scopeCache == null) {
            scopeCache = new d0.b_2();
            k6.a_2.c = scopeCache;
        }
        K0.l layoutDirection = drawScope.p.getLayoutDirection();
        Bitmap image = bitmap.a;
        long bitmapSize = k6.a_2.f(image.getWidth(), image.getHeight());
        // The four draw parameters are saved, pointed at this canvas and the full bitmap size, and
        // restored after drawing, so the shared scope is left as it was found.
        d0.a_2 drawParams = scopeCache.p;
        K0.b_2 oldDensity = drawParams.a;
        K0.l oldDirection = drawParams.b;
        b0.p_2 oldCanvas = drawParams.c;
        long oldSize = drawParams.d;
        drawParams.a = drawScope;
        drawParams.b = layoutDirection;
        drawParams.c = canvas;
        drawParams.d = bitmapSize;
        canvas.h();
        // First a fill with r_2.b over the whole scope size, then two shapes in
        // D_2.c(4278190080L): one at a0.c_2.b sized radius by radius, and one of that radius at
        // H_2.b(radius, radius).
        d0.d_2.t(scopeCache, r_2.b, 0L, scopeCache.h(), 58);
        d0.d_2.t(scopeCache, D_2.c(4278190080L), a0.c_2.b, k6.a_2.f(radius, radius), 120);
        d0.d_2.j(scopeCache, D_2.c(4278190080L), radius, H_2.b(radius, radius), 120);
        canvas.a();
        drawParams.a = oldDensity;
        drawParams.b = oldDirection;
        drawParams.c = oldCanvas;
        drawParams.d = oldSize;
        // The returned bitmap can be larger than size when an earlier call needed more room.
        return bitmap;
    }

    // Builds a network request, skipping capabilities the platform rejects.
    public static n3.f_2 createNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Capabilities the platform rejects with IllegalArgumentException are skipped, with a
        // warning logged only when logger.a is at most 5 (Log.WARN); transport types have no such
        // guard, so an exception there propagates.
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                v_2 logger = v_2.d();
                String tag = n3.f_2.b;
                String logTag = n3.f_2.b;
                String message = "Ignoring adding capability '" + capability + "'";
                if (logger.a <= 5) {
                    Log.w(logTag, message, e);
                }
            }
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        NetworkRequest request = builder.build();
        Intrinsics.d(request, "networkRequest.build()");
        return new n3.f_2(request);
    }

    /**
     * These instance members are left to subclasses; none of the static helpers in this class
     * calls them.
     */
    public int viewHorizontalDragRange(View view) {
        return 0;
    }

    public int defaultRange() {
        return 0;
    }

    public abstract void onFailure(Throwable error);

    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fromCache);

    public abstract void onResult(m3.i_2 result);

    /**
     * An empty body, so a subclass may leave it out, unlike the abstract callbacks around it.
     */
    public void onViewCaptured(View view, int pointerId) {}

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract long nextTimestamp();

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);
}
