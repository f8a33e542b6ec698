/*
 * Opens one of three ChoiceListFragment pickers for AlarmEditorActivity, chosen by the index given
 * at construction: 0 for the snooze interval, 1 for the fade-in length, and any other value for
 * music. Each branch builds a TextBinder over the label view and the callback, and turns the
 * editor's options into ListItem entries with string values. It marks the current setting as
 * selectedValue and wraps the binder in a CallbackLambda as onSelected. The callback's target must
 * be the AlarmEditorActivity, because each branch casts it.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.TextView;

import com.galradex.aialarm.AlarmEditorActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.alarm.async.CallbackLambda;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.editor.MusicLabelCallback;
import app.music.MusicSource;
import app.music.MusicTrack;

public final class PickerClickListener implements View.OnClickListener {
    public final MusicLabelCallback callback;
    public final int index;
    public final TextView view;

    public PickerClickListener(int index, TextView textView, MusicLabelCallback musicLabelCallback) {
        this.index = index;
        this.callback = musicLabelCallback;
        this.view = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView = this.view;
        MusicLabelCallback musicLabelCallback = this.callback;
        int index = this.index;
        i6.h.e(musicLabelCallback, "$cb");
        switch (index) {
            case 0:
                // The binder's first argument matches the branch index: 0 here, and 1 and 2 in the
                // branches below.
                TextBinder textBinder = new TextBinder(0, textView, musicLabelCallback);
                int snoozeBaseIndex = AlarmEditorActivity.BASE_INDEX;
                AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) musicLabelCallback.target;
                Iterable iterable = alarmEditorActivity.intervalOptions;
                ArrayList arrayList = new ArrayList(U5.n_2.o0(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each snooze option becomes an item labelled by snoozeLabel and valued by its
                    // number as text; for example, 10 gives the value "10".
                    int intValue = ((Number) it.next()).intValue();
                    arrayList.add(new ListItem(alarmEditorActivity.snoozeLabel(intValue), String.valueOf(intValue), null, 60));
                }
                A1.W_2 supportFragmentManager = alarmEditorActivity.n();
                i6.h.d(supportFragmentManager, "getSupportFragmentManager(...)");
                String string = alarmEditorActivity.getString(2131886369);
                i6.h.d(string, "getString(...)");
                // selectedValue uses the same text form as the item values, so the current minutes
                // compare as strings.
                String valueOf = String.valueOf(alarmEditorActivity.snoozeMinutes);
                CallbackLambda callbackLambda = new CallbackLambda(alarmEditorActivity, 25, textBinder);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = string;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = valueOf;
                choiceListFragment.onSelected = callbackLambda;
                // Each picker is shown under its own tag: snooze_picker_editor, ed_fade_in_picker
                // or music_picker_editor.
                choiceListFragment.N(supportFragmentManager, "snooze_picker_editor");
                return;
            case 1:
                TextBinder fadeInBinder = new TextBinder(1, textView, musicLabelCallback);
                AlarmEditorActivity fadeInEditor = (AlarmEditorActivity) musicLabelCallback.target;
                // Resolves the current fade-in from the editor's own override first, then the
                // loaded entry's override, then the app default. For example, with no editor
                // override and an entry override of 30, the selected value is "30".
                Integer override = fadeInEditor.fadeInSecondsOverride;
                int fadeInSeconds;
                if (override == null) {
                    AlarmEntry alarm = fadeInEditor.entry;
                    override = alarm != null ? alarm.fadeInSecondsOverride : null;
                    if (override == null) {
                        fadeInSeconds = AudioCacheUtils.getDefaultFadeInSeconds(fadeInEditor);
                    } else {
                        fadeInSeconds = override;
                    }
                } else {
                    fadeInSeconds = override;
                }
                Iterable shortIntervals = fadeInEditor.shortIntervals;
                ArrayList fadeInItems = new ArrayList(U5.n_2.o0(shortIntervals));
                Iterator intervalIterator = shortIntervals.iterator();
                while (intervalIterator.hasNext()) {
                    int seconds = ((Number) intervalIterator.next()).intValue();
                    // Zero or negative seconds get the off label, and positive values get a label
                    // formatted with the number. In both cases, the number is kept as the item
                    // value.
                    if (seconds <= 0) {
                        String offLabel = fadeInEditor.getString(2131886309);
                        i6.h.d(offLabel, "getString(...)");
                        fadeInItems.add(new ListItem(offLabel, String.valueOf(seconds), null, 60));
                    } else {
                        String secondsLabel = fadeInEditor.getString(2131886310, Integer.valueOf(seconds));
                        i6.h.d(secondsLabel, "getString(...)");
                        fadeInItems.add(new ListItem(secondsLabel, String.valueOf(seconds), null, 60));
                    }
                }
                A1.W_2 fadeInFragmentManager = fadeInEditor.n();
                i6.h.d(fadeInFragmentManager, "getSupportFragmentManager(...)");
                String fadeInTitle = fadeInEditor.getString(2131886311);
                i6.h.d(fadeInTitle, "getString(...)");
                String fadeInValue = String.valueOf(fadeInSeconds);
                CallbackLambda fadeInCallback = new CallbackLambda(fadeInEditor, 23, fadeInBinder);
                ChoiceListFragment fadeInFragment = new ChoiceListFragment();
                fadeInFragment.title = fadeInTitle;
                fadeInFragment.items = fadeInItems;
                fadeInFragment.selectedValue = fadeInValue;
                fadeInFragment.onSelected = fadeInCallback;
                fadeInFragment.N(fadeInFragmentManager, "ed_fade_in_picker");
                return;
            default:
                TextBinder musicBinder = new TextBinder(2, textView, musicLabelCallback);
                int musicBaseIndex = AlarmEditorActivity.BASE_INDEX;
                AlarmEditorActivity musicEditor = (AlarmEditorActivity) musicLabelCallback.target;
                ArrayList musicItems = new ArrayList();
                String defaultLabel = musicEditor.getString(2131886337, musicEditor.musicModeLabel(AudioCacheUtils.getDefaultMusicMode(musicEditor)));
                i6.h.d(defaultLabel, "getString(...)");
                // The first two items are fixed: "__use_default__", labelled with the default
                // music mode, and "off".
                musicItems.add(new ListItem(defaultLabel, "__use_default__", null, 60));
                String offLabel = musicEditor.getString(2131886335);
                i6.h.d(offLabel, "getString(...)");
                musicItems.add(new ListItem(offLabel, "off", null, 60));
                // Tracks come from U5.l.G0 applied to the built-in list and to all tracks. Each
                // item uses the track's display name as its label and its slug as its value.
                for (MusicTrack musicTrack : (ArrayList<MusicTrack>) U5.l.G0(MusicSource.builtInTracks(), MusicSource.allTracks(musicEditor))) {
                    musicItems.add(new ListItem(musicTrack.displayName, musicTrack.slug, null, 60));
                }
                A1.W_2 musicFragmentManager = musicEditor.n();
                i6.h.d(musicFragmentManager, "getSupportFragmentManager(...)");
                String musicTitle = musicEditor.getString(2131886336);
                i6.h.d(musicTitle, "getString(...)");
                // A null musicMode selects the default item, so this key must equal the first
                // item's value.
                String str = musicEditor.musicMode;
                if (str == null) {
                    str = "__use_default__";
                }
                CallbackLambda musicCallback = new CallbackLambda(musicEditor, 24, musicBinder);
                ChoiceListFragment musicFragment = new ChoiceListFragment();
                musicFragment.title = musicTitle;
                musicFragment.items = musicItems;
                musicFragment.selectedValue = str;
                musicFragment.onSelected = musicCallback;
                musicFragment.N(musicFragmentManager, "music_picker_editor");
                return;
        }
    }
}
