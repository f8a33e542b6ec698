/*
 * Shares one click listener class among several screens. The branch chosen at construction picks
 * the block onClick runs, while owner, arg1 and arg2 carry that block's receiver and extra
 * objects. The blocks open the alarm editor's goal picker, toggle a multi-choice item, and pick
 * and submit a feedback category and message. Others close a sign-in failure dialog and route the
 * WebView, or start and stop a music track preview. Each block casts its objects to fixed types,
 * so the constructor arguments must match the branch they are used with.
 */
package app.alarm.ui2;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import api.ApiClient;
import app.alarm.async.GoalSelectionCallback;
import app.alarm.tasks.QueuedAction;
import app.alarm.ui.AppHelpers;
import collections.IterableUtils;
import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsMusicTracksActivity;
import core.Outcome;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import strings.StringUtils;
import util.ErrorReporter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 4 runs the music preview block.
     */
    public final int branch;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    public MultiClickListener(Object owner, Object arg1, Object arg2, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        String trimmed = null;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object owner = this.owner;
        switch (branch) {
            case 0:
                int zero = AlarmEditorActivity.ZERO;
                AlarmEditorActivity editor = (AlarmEditorActivity) owner;
                // A read-only editor only gets the sign-in prompt; no picker opens.
                if (editor.readOnly) {
                    editor.promptSignIn();
                    return;
                }
                Iterable<Goal> goals = editor.goalOptions;
                // Each goal option becomes a list item with its localized label, its slug as value
                // and the slug's emoji. The list is presized via sizeOrDefault.
                ArrayList<ListItem> items = new ArrayList<>(IterableUtils.sizeOrDefault(goals));
                for (Goal goal : goals) {
                    String slug = goal.slug;
                    items.add(new ListItem(editor.goalLabel(goal.slug), slug, AlarmEditorActivity.goalEmoji(slug), 28));
                }
                FragmentManager fragmentManager = editor.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                String title = editor.getString(R.string.editor_choose_goal);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String goalSlug = editor.goalSlug;
                // The current goal slug becomes the picker's selected value, and the callback
                // receives the editor plus the two TextViews from arg1 and arg2.
                GoalSelectionCallback callback = new GoalSelectionCallback(editor, (TextView) arg1, (TextView) arg2, 10);
                ChoiceListFragment picker = new ChoiceListFragment();
                picker.title = title;
                picker.items = items;
                picker.selectedValue = goalSlug;
                picker.onSelected = callback;
                // All picker fields are set before show, which adds the fragment under the tag
                // goal_picker_editor.
                picker.show(fragmentManager, "goal_picker_editor");
                return;
            case 1:
                MultiChoiceFragment multiChoiceFragment = (MultiChoiceFragment) owner;
                Intrinsics.checkNotNullParameter(multiChoiceFragment, "this$0");
                PickerItem pickerItem = (PickerItem) arg1;
                Set<String> set = multiChoiceFragment.selectedValues;
                String value = pickerItem.value;
                // Toggles membership: a selected value is removed and an unselected one added. The
                // row background is then picked from the new state.
                if (set.contains(value)) {
                    multiChoiceFragment.selectedValues.remove(value);
                } else {
                    multiChoiceFragment.selectedValues.add(value);
                }
                ((View) arg2).setBackgroundResource(multiChoiceFragment.selectedValues.contains(value) ? 2131165566 : 2131165565);
                return;
            case 2:
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) owner;
                Intrinsics.checkNotNullParameter(feedbackDialogFragment, "this$0");
                FeedbackCategory feedbackCategory = (FeedbackCategory) arg1;
                Intrinsics.checkNotNullParameter(feedbackCategory, "$cat");
                // The category is stored before the buttons are refreshed from the map in arg2, so
                // the refresh sees the new choice.
                feedbackDialogFragment.category = feedbackCategory;
                feedbackDialogFragment.updateCategoryButtons((Map) arg2);
                return;
            case 3:
                FeedbackDialogFragment feedbackDialog = (FeedbackDialogFragment) owner;
                Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
                Context context = (Context) arg2;
                FeedbackCategory cat = feedbackDialog.category;
                EditText message = (EditText) arg1;
                Editable text = message.getText();
                // A null Editable leaves trimmed null, which becomes an empty string and so fails
                // the too-short check once a category is chosen.
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        trimmed = StringUtils.trim(raw).toString();
                    }
                }
                String feedbackText = trimmed != null ? trimmed : "";
                // Checks run in order: category first, then a trimmed length from 5 to 2000
                // characters inclusive. For example, "  hi  " trims to length 2 and shows the
                // too-short error.
                if (cat == null) {
                    Toast.makeText(context, R.string.feedback_choose_category, 0).show();
                    return;
                } else if (feedbackText.length() < 5) {
                    message.setError(feedbackDialog.getString(R.string.feedback_error_too_short));
                    return;
                } else if (feedbackText.length() > 2000) {
                    message.setError(feedbackDialog.getString(R.string.feedback_error_too_long));
                    return;
                } else {
                    // The queued action gets the application context rather than the dialog's
                    // activity. The dialog is dismissed right after queuing, without waiting for
                    // the send.
                    Context appContext = feedbackDialog.requireActivity().getApplicationContext();
                    ApiClient.runInBackground("feedback-submit", new QueuedAction(feedbackDialog, appContext, cat, feedbackText, 6));
                    feedbackDialog.dismiss();
                    return;
                }
            case 4:
                int zero2 = MainActivity.ZERO;
                Ref.BooleanRef failureHandled = (Ref.BooleanRef) owner;
                MainActivity mainActivity = (MainActivity) arg1;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog = (Dialog) arg2;
                // Marks the failure as handled through the shared flag and clears authInProgress
                // before closing the dialog.
                failureHandled.element = true;
                mainActivity.authInProgress = false;
                dialog.dismiss();
                // When still not signed in, the activity's current intent is passed to
                // handleAuthIntent again. A link it doesn't take leaves the WebView on its start
                // page, as onCreate loads it.
                if (AlarmSyncManager.isSignedIn(mainActivity) || !AlarmSyncManager.handleAuthIntent(mainActivity, mainActivity.getIntent())) {
                    // When already signed in, short-circuit evaluation skips handleAuthIntent and
                    // the start URL loads straight away.
                    mainActivity.web.loadUrl(MainActivity.resolveStartUrl(mainActivity.getIntent()));
                }
                return;
            default:
                int zero3 = SettingsMusicTracksActivity.NO_FLAGS;
                SettingsMusicTracksActivity tracksActivity = (SettingsMusicTracksActivity) owner;
                Intrinsics.checkNotNullParameter(tracksActivity, "this$0");
                String name = (String) arg1;
                Intrinsics.checkNotNullParameter(name, "$name");
                ImageView button = (ImageButton) arg2;
                // Tapping the track that is already playing stops the preview and reloads the
                // list.
                if (Intrinsics.areEqual(tracksActivity.playingTrack, name)) {
                    tracksActivity.stopPreview();
                    tracksActivity.loadTracks();
                    return;
                }
                String path = AppHelpers.findMusicTrackPath(tracksActivity, name);
                // A track whose file path can't be found just triggers a list reload.
                if (path == null) {
                    tracksActivity.loadTracks();
                    return;
                }
                // Any running preview is stopped before the new player is created.
                tracksActivity.stopPreview();
                Object result;
                MediaPlayer mp = null;
                try {
                    mp = new MediaPlayer();
                    mp.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
                    mp.setDataSource(path);
                    mp.setOnCompletionListener(new MediaCompletionListener(tracksActivity, mp));
                    mp.setOnErrorListener(new PreviewErrorListener(tracksActivity, 3));
                    // prepare() is synchronous, so the file is loaded on the calling thread before
                    // start.
                    mp.prepare();
                    mp.start();
                    // The player and track name are recorded, and the icon switches to pause, only
                    // after start succeeds.
                    tracksActivity.player = mp;
                    tracksActivity.playingTrack = name;
                    button.setImageResource(R.drawable.ic_pause);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // The new player is released here unless it had already been stored as the
                    // activity's player.
                    if (mp != null && tracksActivity.player != mp) {
                        mp.release();
                    }
                    result = ErrorReporter.report(th);
                }
                // The failure from ErrorReporter.report is unpacked. A cause clears the track
                // name, stops the preview and shows a short toast.
                Throwable cause = Outcome.exceptionOrNull(result);
                if (cause != null) {
                    tracksActivity.playingTrack = null;
                    tracksActivity.stopPreview();
                    Toast.makeText(tracksActivity, R.string.settings_music_preview_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
