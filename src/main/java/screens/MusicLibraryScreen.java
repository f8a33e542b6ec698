/*
 * Draws the music library in one composable function. It reads the context, colors and text styles
 * from composition locals, then emits only text buttons and one title text. Every tap goes
 * straight to a caller callback, so the screen keeps no state of its own, and the caller decides
 * what selecting, renaming, removing and importing do.
 */
package screens;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.alarm.ui.AppHelpers;
import app.music.MusicTrack;
import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;
import com.galradex.aialarm.R;
import J.n_2;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import material.TextComposables;

/** The music library screen's composable. */
public abstract class MusicLibraryScreen {
    /**
     * A close link and the title, the built-in tracks, the user's tracks with rename and remove,
     * and an import button. Tapping a track previews it; selected is the slug being previewed and
     * is marked with a check.
     */
    public static final void renderLibrary(List builtIns, List tracks, String selected, Function0 onClose, Function1 onSelect,
            Function0 onImport, Function1 onRename, Function1 onRemove, n_2 composer, int changed) {
        composer.P(-1186440421);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
        AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
        AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
        AppHelpers.TextOnlyButton("\u2190", onClose::invoke, composer, 0);
        TextComposables.text(context.getString(R.string.music_title), null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, styles.title, composer, 0, 0, 65530);
        for (Iterator it = builtIns.iterator(); it.hasNext();) {
            MusicTrack track = (MusicTrack) it.next();
            // The lambda captures this loop's track, so each button reports its own entry.
            AppHelpers.TextOnlyButton(label(track, selected), () -> onSelect.invoke(track), composer, 0);
        }
        // User tracks get rename and remove buttons after their own button, while built-ins get
        // only the select button.
        for (Iterator it = tracks.iterator(); it.hasNext();) {
            MusicTrack track = (MusicTrack) it.next();
            AppHelpers.TextOnlyButton(label(track, selected), () -> onSelect.invoke(track), composer, 0);
            AppHelpers.TextOnlyButton("\u270e", () -> onRename.invoke(track), composer, 0);
            // The button shows the music_remove_confirm text but calls onRemove directly, so any
            // confirmation is up to the caller.
            AppHelpers.TextOnlyButton(context.getString(R.string.music_remove_confirm), () -> onRemove.invoke(track), composer, 0);
        }
        AppHelpers.TextOnlyButton("+", onImport::invoke, composer, 0);
        composer.r(false);
    }

    /**
     * Compares by slug, not display name, so two tracks with the same name are marked apart, and a
     * null selected marks nothing; for example, slug "rain" with selected "rain" gives the name
     * plus " ✓".
     */
    private static String label(MusicTrack track, String selected) {
        return track.slug.equals(selected) ? track.displayName + " \u2713" : track.displayName;
    }
}
