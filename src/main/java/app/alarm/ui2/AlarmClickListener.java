/*
 * Handles clicks for many screens through one OnClickListener: kind picks the branch, and target
 * and arg hold the two objects that branch casts and uses. Kind 0 serves the alarm editor and
 * chooses among a new audio variant, rotateVariantHead, a RegenerateJob or k6.a_2.c0. The choice
 * depends on tier, the daily limit and whether the saved entry matches the current slot. Kinds 1
 * to 12 mostly pass the tap on to a callback, an activity start, a dialog or a fragment of their
 * owner, and any other kind takes the time-picker default branch. Objects that do not fit the kind
 * fail with ClassCastException at the first cast.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.async.PickerCallback;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.editor.EditorViews;
import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;
import app.entitlement.TierFeature;
import app.ui.notice.Notice;
import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.LoopingTimePicker;
import com.galradex.aialarm.NativeSettingsActivity;
import com.galradex.aialarm.OnboardingActivity;
import com.galradex.aialarm.PermissionWizardActivity;
import com.galradex.aialarm.SettingsMusicTracksActivity;
import com.galradex.aialarm.SettingsReliabilityActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * kind is fixed at construction, so each instance always runs the same branch of onClick.
 */
public final class AlarmClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Builds a kind 0 listener with the editor activity as target and the first button as arg, the
     * types case 0 casts them to.
     */
    public AlarmClickListener(AlarmEditorActivity activity, ImageButton button, ImageButton otherButton) {
        kind = 0;
        this.target = activity;
        this.arg = button;
    }

    /**
     * General form: kind selects the case in onClick, and target and arg must have the types that
     * case casts them to.
     */
    public AlarmClickListener(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(android.view.View it) {
        switch (this.kind) {
            case 0: {
                // 1 when a new variant may be generated now, 0 otherwise
                int i;
                AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) this.target;
                ImageButton imageButton = (ImageButton) this.arg;
                int n = AlarmEditorActivity.DEFAULT_FLAGS;
                // capabilities is read once and reused for the limit check here and the notice
                // check further down.
                TierCapabilities capabilities = EntitlementStore.capabilities(alarmEditorActivity);
                SlotKey slotKey = AlarmEditorActivity.currentSlot(alarmEditorActivity);
                AlarmEntry alarmEntry = alarmEditorActivity.entry;
                // bl is true only for a saved entry in library audio mode whose persona, goal and
                // language all equal the current slot's; a null entry or any mismatch makes it
                // false.
                boolean bl = (alarmEntry != null && Intrinsics.areEqual(alarmEntry.audioMode, "library") && Intrinsics.areEqual(alarmEntry.personaSlug, slotKey.persona) && Intrinsics.areEqual(alarmEntry.goalId, slotKey.goal) && Intrinsics.areEqual(alarmEntry.languageCode, slotKey.language));
                if (capabilities.isAvailable()) {
                    boolean bl2;
                    // Only the free tier is limited: regen_limit_date is compared with today's
                    // date formatted as yyyy-MM-dd, and Locale.US keeps the digits ASCII whatever
                    // the device locale. A match sets i to 0; any other tier gets 1 while
                    // isAvailable() holds.
                    if (Intrinsics.areEqual(capabilities.tier, "free")) {
                        SharedPreferences sharedPreferences = alarmEditorActivity.getSharedPreferences("ai_alarm_prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        String string = sharedPreferences.getString("regen_limit_date", "");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Date date = new Date();
                        String string2 = simpleDateFormat.format(date);
                        Intrinsics.checkNotNullExpressionValue(string2, "format(...)");
                        bl2 = Intrinsics.areEqual(string, string2);
                    } else {
                        bl2 = false;
                    }
                    i = bl2 ? 0 : 1;
                } else {
                    // Unavailable capabilities block generation whatever the tier.
                    i = 0;
                }
                // Four outcomes follow from bl and i. A matching entry with generation allowed
                // builds a new variant, and a matching entry without it calls rotateVariantHead.
                // No match and not allowed goes to k6.a_2.c0, and no match but allowed starts a
                // fresh RegenerateJob.
                if (alarmEntry != null && bl) {
                    int id = alarmEntry.id;
                    String string = alarmEditorActivity.timeString();
                    if (i != 0) {
                        Intrinsics.checkNotNull(imageButton);
                        alarmEditorActivity.startSpinner(imageButton, 10000L);
                        // AudioVariantCoroutine receives the slot's current variantId, the
                        // editor's time string and this entry's id, all read at click time.
                        int variantId = PreviewStateStore.getState(slotKey).variantId;
                        s6.y_2.r(androidx.lifecycle.Z_2.f(alarmEditorActivity), app.coroutines.F_2.b, 0, new AudioVariantCoroutine(alarmEditorActivity, slotKey, variantId, string, id, null), 2);
                    } else {
                        Intrinsics.checkNotNull(imageButton);
                        // The spinner here runs for up to 1000 ms, against 10000 ms on the two
                        // branches that build a new variant or job.
                        alarmEditorActivity.startSpinner(imageButton, 1000L);
                        AudioCacheUtils.rotateVariantHead(alarmEditorActivity, id);
                        AlarmEditorActivity.applyLibraryAudio(alarmEditorActivity);
                        // This branch is also reached when capabilities are unavailable, but the
                        // warning notice shows only for a free tier whose stored regen_limit_date
                        // equals today's date, recomputed the same way as above.
                        if (Intrinsics.areEqual(capabilities.tier, "free")) {
                            SharedPreferences sharedPreferences = alarmEditorActivity.getSharedPreferences("ai_alarm_prefs", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            String string3 = sharedPreferences.getString("regen_limit_date", "");
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date date = new Date();
                            String string4 = simpleDateFormat.format(date);
                            Intrinsics.checkNotNullExpressionValue(string4, "format(...)");
                            if (Intrinsics.areEqual(string3, string4)) {
                                Handler handler = Notice.mainHandler;
                                String message = alarmEditorActivity.getString(2131886846);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                Notice.show(alarmEditorActivity, app.ui.notice.NoticeType.WARN, message);
                            }
                        }
                    }
                } else if (i == 0) {
                    // Reached when the entry is null or does not match the slot and generation is
                    // not allowed; k6.a_2.c0 receives TierFeature.REGENERATE and the editor's
                    // personaSlug.
                    k6.a_2.c0(alarmEditorActivity, TierFeature.REGENERATE, alarmEditorActivity.personaSlug);
                } else {
                    Intrinsics.checkNotNull(imageButton);
                    alarmEditorActivity.startSpinner(imageButton, 10000L);
                    PreviewController previewController = PreviewController.instance;
                    String clockStr = alarmEditorActivity.timeString();
                    // i is reused to hold the slot's variantId, read before invalidate so
                    // RegenerateJob gets the value from click time.
                    i = PreviewStateStore.getState(slotKey).variantId;
                    PreviewStateStore.invalidate(slotKey);
                    // Under PreviewController.lock, any earlier job stored for the same key is
                    // passed to cancel(null) and replaced, so jobsBySlot keeps one job per slot key.
                    synchronized (PreviewController.lock) {
                        LinkedHashMap jobs = PreviewController.jobsBySlot;
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) jobs.get(slotKey.toKeyString());
                        if (job != null) {
                            job.cancel(null);
                        }
                        kotlinx.coroutines.Job newJob = s6.y_2.r(PreviewController.scope, null, 0, new RegenerateJob(slotKey, alarmEditorActivity, clockStr, i, null), 3);
                        jobs.put(slotKey.toKeyString(), newJob);
                    }
                }
                return;
            }
            case 1: {
                // The callback gets the item's value, not the item, and O() is called whether or
                // not onSelected was set.
                ChoiceListFragment choiceListFragment = (ChoiceListFragment) this.target;
                Intrinsics.checkNotNullParameter(choiceListFragment, "this$0");
                ListItem listItem = (ListItem) this.arg;
                Lambda onSelected = choiceListFragment.onSelected;
                if (onSelected != null) {
                    ((Function1) onSelected).invoke(listItem.value);
                }
                choiceListFragment.O();
                return;
            }
            case 2: {
                String string;
                InputDialogFragment frag = (InputDialogFragment) this.arg;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // A null Editable becomes an empty string, so onConfirm always gets non-null text.
                EditText editText = (EditText) this.target;
                Editable it0 = editText.getText();
                if (it0 != null) {
                    string = it0.toString();
                } else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                Function1 callback1 = frag.onConfirm;
                String error = null;
                if (callback1 != null) {
                    error = (String) callback1.invoke(string);
                }
                // A non-null result from onConfirm is set as the field's error and ends the click
                // there. A null result, or no onConfirm at all, passes the same text to
                // frag.onCancel and then calls O().
                if (error != null) {
                    editText.setError(error);
                } else {
                    Lambda onCancel = frag.onCancel;
                    if (onCancel != null) {
                        ((Function1) onCancel).invoke(string);
                    }
                    frag.O();
                }
                return;
            }
            case 3: {
                // The holder's c() value is passed to C0 together with the wheel unless L is true;
                // with B null, only the RecyclerView error is logged.
                RecyclerView wheel = (LoopingWheelView) this.target;
                Intrinsics.checkNotNullParameter(wheel, "this$0");
                int position = ((TextItemHolder) this.arg).c();
                if (!wheel.L) {
                    O2.S_2 layoutManager = wheel.B;
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.C0(wheel, position);
                    }
                }
                return;
            }
            case 4: {
                Context settingsActivity = (NativeSettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // arg is the Class of the activity to open, started with a plain explicit Intent
                // that carries no extras or flags.
                Class targetClass = (Class) this.arg;
                Intrinsics.checkNotNullParameter(targetClass, "$target");
                settingsActivity.startActivity(new Intent(settingsActivity, targetClass));
                return;
            }
            case 5: {
                int n = OnboardingActivity.initialStep;
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                FreePersona persona = (FreePersona) this.arg;
                Intrinsics.checkNotNullParameter(persona, "$p");
                // The slug is assigned first and refreshPersonaSelection is called after, so any
                // state it reads from persona already holds the new value.
                onboardingActivity.persona = persona.slug;
                onboardingActivity.refreshPersonaSelection();
                return;
            }
            case 6: {
                ContentDescription description = (ContentDescription) this.target;
                PermissionWizardFragment fragment = (PermissionWizardFragment) this.arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((Function1) description.openSettings).invoke(fragment.F());
                fragment.O();
                return;
            }
            case 7: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                VerifiableItem item = (VerifiableItem) this.target;
                Intrinsics.checkNotNullParameter(item, "$s");
                PermissionWizardActivity wizardActivity = (PermissionWizardActivity) this.arg;
                Intrinsics.checkNotNullParameter(wizardActivity, "this$0");
                ((Function1) item.open).invoke(wizardActivity);
                // awaitingSettingsReturn is set only after open is invoked, so if open throws the
                // flag keeps its previous value.
                wizardActivity.awaitingSettingsReturn = true;
                return;
            }
            case 8: {
                Persona persona = (Persona) this.target;
                Intrinsics.checkNotNullParameter(persona, "$p");
                AlarmListFragment fragment = (AlarmListFragment) this.arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String slug = persona.slug;
                // A locked persona first releases the media player, then passes
                // TierFeature.PERSONA and the display name to k6.a_2.c0 through the adapter's
                // host; O() is not called on this path.
                if (persona.locked) {
                    fragment.releaseMediaPlayer();
                    EditorViews editorViews = fragment.alarmAdapter;
                    if (editorViews != null) {
                        String name = persona.name;
                        int n = AlarmEditorActivity.DEFAULT_FLAGS;
                        k6.a_2.c0((AlarmEditorActivity) editorViews.host, TierFeature.PERSONA, name);
                    }
                } else {
                    // For an unlocked persona, the editor's slug is set first because the header
                    // reads it back. Header and summary both show the display name, then
                    // editor's disposables run in list order. O() runs even when alarmAdapter is
                    // null.
                    EditorViews editorViews = fragment.alarmAdapter;
                    if (editorViews != null) {
                        Object[] summaryArgs = new Object[1];
                        Object[] headerArgs = new Object[1];
                        AlarmEditorActivity editor = (AlarmEditorActivity) editorViews.host;
                        editor.personaSlug = slug;
                        AlarmEditorActivity.bindPersonaViews((TextView) editorViews.personaName, editor, (ImageView) editorViews.personaAvatar, (LinearLayout) editorViews.personaContainer);
                        TextView header = (TextView) editorViews.personaHeader;
                        headerArgs[0] = editor.personaDisplayName(editor.personaSlug);
                        header.setText(editor.getString(2131886360, headerArgs));
                        summaryArgs[0] = editor.personaDisplayName(slug);
                        String summary = editor.getString(2131886334, summaryArgs);
                        ((TextView) editorViews.summaryText).setText(summary);
                        for (Function0 listener : (ArrayList<Function0>) editor.disposables) {
                            listener.invoke();
                        }
                    }
                    fragment.O();
                }
                return;
            }
            case 9: {
                // Taps are ignored while controller.loading is true.
                PreviewButtonController controller = (PreviewButtonController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                SlotKey slotKey = (SlotKey) this.arg;
                if (!controller.loading) {
                    SlotInfo previewState = PreviewStateStore.getState(slotKey);
                    FetchState ready = FetchState.READY;
                    // Any state other than READY sets autoPlayPending before playIfReady is
                    // called, while a READY slot leaves the flag untouched.
                    if (previewState.state != ready) {
                        controller.autoPlayPending = true;
                    }
                    PreviewController previewController = PreviewController.instance;
                    Function0 pathProvider = controller.pathProvider;
                    // Either provider may be unset, and then a null path or duration is passed on.
                    String path = pathProvider != null ? (String) ((Function0) pathProvider).invoke() : null;
                    Function0 durationProvider = controller.durationProvider;
                    Integer duration = durationProvider != null ? (Integer) ((Function0) durationProvider).invoke() : null;
                    // controller.context, not the clicked view, is the context given to
                    // playIfReady.
                    previewController.playIfReady(controller.context, slotKey, path, duration);
                }
                return;
            }
            case 10: {
                String phrase = null;
                PhraseInputFragment fragment = (PhraseInputFragment) this.arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Editable text = ((EditText) this.target).getText();
                if (text != null) {
                    String raw = text.toString();
                    if (raw != null) {
                        phrase = q6.e_2.J0(raw).toString();
                    }
                }
                if (phrase == null) {
                    phrase = "";
                }
                // An empty phrase is dropped unless allowEmpty is true, and then neither onSubmit
                // nor O() runs. Example: a null Editable gives an empty phrase, so with allowEmpty
                // false the tap does nothing.
                if (phrase.length() != 0 || fragment.allowEmpty) {
                    Lambda onSubmit = fragment.onSubmit;
                    if (onSubmit != null) {
                        ((Function1) onSubmit).invoke(phrase);
                    }
                    fragment.O();
                }
                return;
            }
            case 11: {
                int n = SettingsMusicTracksActivity.NO_FLAGS;
                SettingsMusicTracksActivity tracksActivity = (SettingsMusicTracksActivity) this.target;
                Intrinsics.checkNotNullParameter(tracksActivity, "this$0");
                Object[] formatArgs = new Object[1];
                String name = (String) this.arg;
                formatArgs[0] = name;
                Intrinsics.checkNotNullParameter(name, "$name");
                // The message string 2131886693 takes the track name as its only format argument.
                // ActionClickListener gets the activity and name with kind 1, and the cancel label
                // comes from android.R.string.cancel.
                q3.u_2 builder = new q3.u_2(tracksActivity);
                j.b_2 params = (j.b_2) builder.r;
                params.d = params.a.getText(2131886695);
                params.f = tracksActivity.getString(2131886693, formatArgs);
                ActionClickListener confirmListener = new ActionClickListener(tracksActivity, name, 1);
                Context context = params.a;
                params.g = context.getText(2131886694);
                params.h = confirmListener;
                params.i = context.getText(android.R.string.cancel);
                builder.b().show();
                return;
            }
            case 12: {
                int n = SettingsReliabilityActivity.NO_FLAGS;
                A1.G_2 host = (SettingsReliabilityActivity) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The row's id reaches the new PermissionWizardFragment under the key
                // permission_id, set through I(bundle) before N(host.n(), "permission_info") is
                // called.
                String permissionId = ((ListRow) this.arg).id;
                PermissionWizardFragment fragment = new PermissionWizardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("permission_id", permissionId);
                fragment.I(bundle);
                fragment.N(host.n(), "permission_info");
                return;
            }
            // Serves kind 13 and any other unmatched kind. The callback is optional, hour and
            // minute are read from the picker at tap time, and O() runs either way.
            default: {
                TimePickerSheet sheet = (TimePickerSheet) this.target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                PickerCallback pickerCallback = sheet.pickerCallback;
                if (pickerCallback != null) {
                    LoopingTimePicker picker = (LoopingTimePicker) this.arg;
                    pickerCallback.onTimePicked(picker.getHour(), picker.getMinute());
                }
                sheet.O();
                return;
            }
        }
    }
}
