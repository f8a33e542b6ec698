/*
 * Supplies rows to a RecyclerView in one of two modes chosen by the constructor's mode value. In
 * mode 0 the host is a LoopingWheelView and the adapter serves a huge run of two-digit number
 * cells that repeat through the wheel's itemCount. In any other mode the host is a
 * NativeAlarmsActivity whose entries list backs one inflated card per AlarmEntry. The create and
 * bind methods both cast host according to mode, so pairing a host with the wrong mode throws
 * ClassCastException. Card binding pulls derived state from the activity, builds the repeat,
 * cadence and status texts, recolours the card from the entry's ActionCategory and sends clicks
 * back to the activity.
 */
package app.alarm.ui2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.AutoSizeableTextView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.audio.AudioCacheUtils
import app.alarm.category.ActionCategories
import app.alarm.category.ActionCategory
import model.AlarmKind
import app.alarm.ui.AppHelpers
import app.ui.color.ColorBlend
import app.ui.notice.ViewTask
import app.util.buildColor
import com.galradex.aialarm.NativeAlarmsActivity
import com.galradex.aialarm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves either the cells of a looping number wheel (mode 0) or the alarm cards of [NativeAlarmsActivity].
 */
class ItemAdapter(
    val host: KeyEvent.Callback,
    val mode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Int.MAX_VALUE lets the wheel scroll as if it never ends. The real range is applied later, by
     * taking the position modulo the wheel's itemCount in onBindViewHolder.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> Int.MAX_VALUE
        else -> (host as NativeAlarmsActivity).entries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val absIdx = position
        when (mode) {
            0 -> {
                val tvh = holder as TextItemHolder
                val parent = host as LoopingWheelView
                val count = parent.itemCount
                // Folds the position into 0..count-1 even if it were negative. For example, with
                // count 24, position 50 gives 2 and is shown as "02", and -1 would give 23.
                val idx = ((absIdx % count) + count) % count
                tvh.textView.text = String.format("%02d", idx)
                tvh.textView.setOnClickListener {
                    // adapterPosition is read when the click happens, not when the view is bound.
                    // A recycled cell therefore scrolls the wheel to the position it shows now.
                    parent.setCurrentItem(tvh.adapterPosition, true)
                }
            }

            else -> {
                val vh = holder as NativeAlarmViewHolder
                // The element is cast to AlarmEntry, so an entry of any other type throws here.
                val a = (host as NativeAlarmsActivity).entries[absIdx] as AlarmEntry
                val now = System.currentTimeMillis()
                val activity = vh.activity
                // The computed state is read once per bind and drives dimming, the status text
                // override and the snooze pulse below.
                val computed = activity.computeAlarmState(a, now)
                val isPausedOrDone = (computed == AlarmState.PAUSED || computed == AlarmState.DONE)
                val isOnFlag = a.enabled

                // Assigning isChecked does not fire a click listener, so toggleAlarm runs only
                // when the user taps.
                vh.toggle.isChecked = isOnFlag
                vh.itemView.setOnClickListener { activity.openEditor(a) }
                vh.toggle.setOnClickListener { activity.toggleAlarm(a) }

                val liveLang = AudioCacheUtils.getPreferredLanguage(activity)
                val entryLang = a.languageCode
                // Each bind checks the entry for an outdated language. If the entry has a
                // non-blank languageCode that differs from the preferred language, a copy with the
                // live language is saved. The rest of this bind already uses liveLang, so the card
                // shows the new language at once.
                if (!entryLang.isBlank() && entryLang != liveLang) {
                    val migrated = a.copy(languageCode = liveLang)
                    AlarmSyncManager.saveAlarm(activity, migrated)
                    // Only entries that carry a positive serverEntryId are pushed to the server;
                    // entries without one are saved locally.
                    if (migrated.serverEntryId > 0L) {
                        AlarmSyncManager.syncEntry(activity, migrated)
                    }
                    DiagLog.info("NativeAlarms", "language-migrate id=" + a.id + " " + entryLang + "→" + liveLang)
                }

                val slugOrNull = a.personaSlug
                // Blank persona and goal fall back to "friend" and "wake" when building the audio
                // slot key. Later steps use the raw values and do not get these defaults.
                val slug = if (slugOrNull.isBlank()) "friend" else slugOrNull
                val gidOrNull = a.goalId
                val gid = if (gidOrNull.isBlank()) "wake" else gidOrNull
                val slotKey = SlotKey(slug, gid, liveLang)

                val helperW = vh.helper
                // playIfReady takes these as the music mode and fade-in seconds; null means the app default.
                helperW.pathProvider = { a.musicMode }
                helperW.durationProvider = { a.fadeInSecondsOverride }
                // The providers are lambdas over the entry, so the helper reads the music mode and
                // fade-in when playback actually starts.
                helperW.bind(slotKey, true)

                val isReminder = (a.entryKind == AlarmKind.REMINDER)
                if (isReminder) {
                    // Only reminder cards get this listener, which previews the reminder in the
                    // live language through this holder.
                    vh.deleteButton.setOnClickListener {
                        activity.previewReminder(a, liveLang, vh)
                    }
                }

                val countdown = activity.formatCountdown(a, computed, now)
                // Strips a leading "·" separator from the countdown. For example, "· 3h 20m"
                // becomes "3h 20m", and a bare "·" becomes empty and then null, so the status
                // falls through to the next source.
                val remaining: String? = countdown?.let { desc ->
                    desc.removePrefix("· ").removePrefix("·").trim().ifEmpty { null }
                }
                // Only state ordinals 2 and 3 produce fixed override strings; every other state
                // leaves stateOverride null.
                val stateOverride: String? = when (computed.ordinal) {
                    2 -> activity.getString(2131886217)
                    3 -> activity.getString(2131886216)
                    else -> null
                }

                val confMap = activity.conflictMap as Map<*, *>
                // A conflict exists only when conflictMap holds a non-empty collection under this
                // entry's id. A missing key or an empty list counts as no conflict.
                val hadConflict = (confMap[a.id] as Collection<*>?)?.isNotEmpty() == true

                val oneshotAtMs = a.oneshotAt
                val activeMask = a.daysMask
                // Only one-shot entries (oneshotAt > 0) get repeat text. Repeating entries get
                // null here and show the weekday row instead.
                val repeatText: String? = if (oneshotAtMs > 0L) {
                    val oneshotLabel = activity.getString(2131886962)
                    val whenText: String = if (oneshotAtMs > 0L) {
                        val today = Calendar.getInstance()
                        val target = Calendar.getInstance()
                        target.timeInMillis = oneshotAtMs
                        val dateText = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(target.time)
                        // Year and day-of-year are compared separately, so the same day in another
                        // year does not count as today.
                        if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                            today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
                        ) {
                            activity.getString(2131886964) + ", " + dateText
                        } else {
                            // The clone is moved forward one day with add. Calendar carries the
                            // year over, so tomorrow is found correctly on December 31.
                            val tomorrow = today.clone() as Calendar
                            tomorrow.add(Calendar.DAY_OF_YEAR, 1)
                            if (tomorrow.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                                tomorrow.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
                            ) {
                                activity.getString(2131886965) + ", " + dateText
                            } else {
                                dateText
                            }
                        }
                    } else {
                        // Weekday summary from the repeat mask (index 0 = Monday)
                        val days = (0..6).filter { (activeMask shr it and 1) == 1 }
                        when {
                            days.isEmpty() -> activity.getString(2131886962)
                            days.size == 7 -> activity.getString(2131886960)
                            days.size == 5 && days == listOf(0, 1, 2, 3, 4) -> activity.getString(2131886961)
                            days.size == 2 && days == listOf(5, 6) -> activity.getString(2131886966)
                            else -> {
                                val dayNames = listOf(
                                    activity.getString(2131886270), activity.getString(2131886281),
                                    activity.getString(2131886282), activity.getString(2131886280),
                                    activity.getString(2131886262), activity.getString(2131886271),
                                    activity.getString(2131886279)
                                )
                                if (days.zipWithNext().all { it.second == it.first + 1 } && days.size >= 3) {
                                    activity.getString(2131886963, dayNames[days.first()], dayNames[days.last()])
                                } else {
                                    days.joinToString(", ") { dayNames[it] }
                                }
                            }
                        }
                    }
                    // Result has the form "<one-shot label>  ·  <day text>". It is uppercased
                    // later for display.
                    oneshotLabel + "  ·  " + whenText
                } else {
                    null
                }

                val hhmmDisplay = a.hhmm
                val reminderCadence: String? = if (a.entryKind == AlarmKind.REMINDER) {
                    val windowStart = a.windowStartMinute
                    val intervalMin = a.intervalMinutes
                    val windowEnd = a.windowEndMinute
                    // Interval text is used only when the interval is positive and both window
                    // bounds are set; otherwise the single-time form below is used.
                    if (intervalMin > 0 && windowStart != null && windowEnd != null) {
                        // Chooses the string by interval length. For example, 45 gives the minutes
                        // form with argument 45, 120 gives the hours form with argument 2, and 90
                        // gives the hours-and-minutes form with arguments 1 and 30.
                        val every = if (intervalMin < 60) {
                            activity.getString(2131886317, intervalMin)
                        } else {
                            val restMin = intervalMin % 60
                            if (restMin == 0) {
                                activity.getString(2131886315, intervalMin / 60)
                            } else {
                                activity.getString(2131886316, intervalMin / 60, restMin)
                            }
                        }
                        // Window bounds are minutes from midnight. For example, 450 is formatted
                        // as "07:30".
                        val from = String.format("%02d:%02d", windowStart / 60, windowStart % 60)
                        val to = String.format("%02d:%02d", windowEnd / 60, windowEnd % 60)
                        activity.getString(2131886325) + " " + every + "  ·  " + from + "–" + to
                    } else {
                        // Falls back to the window start when hhmm is blank, and to "00:00" if
                        // that is also null.
                        val time = if (hhmmDisplay.isBlank()) {
                            String.format(
                                "%02d:%02d",
                                if (windowStart != null) windowStart / 60 else 0,
                                if (windowStart != null) windowStart % 60 else 0
                            )
                        } else {
                            hhmmDisplay
                        }
                        activity.getString(2131886327) + "  ·  " + time
                    }
                } else {
                    null
                }

                // This label is appended to the summary only when the card is in conflict.
                val ctaLabel = activity.getString(R.string.ui_dismiss)
                val isSnoozed = (computed == AlarmState.SNOOZED)
                val card = vh.itemView
                val ctx: Context = card.context

                // The category is looked up from the raw persona slug, not from the "friend"
                // default used for the slot key.
                val cat = ActionCategory.fromKey(slugOrNull)
                // mutate() gives this card its own drawable state. Without it, recolouring the
                // gradient layers would change every other card that shares the resource.
                val bgX = ctx.getDrawable(2131165340)?.mutate()
                if (bgX is LayerDrawable) {
                    // Layer 1 is a top-to-bottom gradient from the category tint, blended with an
                    // overlay colour, down to transparent. On a conflict both stops are
                    // transparent, which hides the layer.
                    val bg0 = bgX.getDrawable(1)
                    if (bg0 is GradientDrawable) {
                        if (hadConflict) {
                            bg0.setColors(intArrayOf(0, 0))
                        } else {
                            val rightColor: Int = ctx.getColor(cat.colorRes)
                            val overlay = buildColor(66, 0, 255)
                            bg0.setColors(intArrayOf(ColorBlend.blend(rightColor, overlay), 0))
                        }
                        bg0.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    }
                    // Layer 2 is a horizontal band that is transparent at both edges and coloured
                    // in the middle, using the conflict colour or the category colour.
                    val bgY = bgX.getDrawable(2)
                    if (bgY is GradientDrawable) {
                        val mid = if (hadConflict) -2349530 else ctx.getColor(cat.colorRes)
                        bgY.setColors(intArrayOf(0, mid, 0))
                        bgY.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                    }
                    card.background = bgX
                }
                // Paused and done cards are dimmed to 38% opacity. A snooze pulse set further down
                // animates alpha on the same view.
                card.alpha = if (isPausedOrDone) 0.38f else 1f

                val summary: TextView = card.findViewById(R.id.summary)
                ActionCategories.setFontWeight(summary, 600)
                summary.textSize = 10.5f
                summary.setAllCaps(false)
                // Reminders always show the reminder pill. Other entries map their goal id
                // case-insensitively, accepting aliases such as "medication" and "wind_down".
                val personaUC: String? = if (isReminder) {
                    ctx.getString(R.string.alarm_pill_reminder).uppercase(Locale.ROOT)
                } else {
                    val locale = Locale.ROOT
                    val lc = gidOrNull.lowercase(locale)
                    val rid = when (lc) {
                        "wake" -> R.string.persona_short_wake
                        "meds", "medication" -> R.string.persona_short_meds
                        "workout" -> R.string.persona_short_workout
                        "meeting" -> R.string.persona_short_meeting
                        "winddown", "wind_down" -> R.string.persona_short_winddown
                        else -> 0
                    }
                    // An unknown goal id is shown uppercased as is. A blank one becomes null, and
                    // listOfNotNull then drops it from the summary.
                    if (rid != 0) {
                        ctx.getString(rid).uppercase(locale)
                    } else {
                        val up = gidOrNull.uppercase(locale)
                        if (up.isBlank()) null else up
                    }
                }
                // The summary is "CATEGORY  ·  PERSONA", with the dismiss label added when in
                // conflict. Conflicts also switch the text to the fixed conflict colour instead of
                // the category accent.
                if (hadConflict) {
                    val parts = listOfNotNull(cat.label.uppercase(Locale.ROOT), personaUC, ctaLabel.uppercase(Locale.ROOT))
                    summary.text = parts.joinToString("  ·  ")
                    summary.setTextColor(-2349530)
                } else {
                    val parts = listOfNotNull(cat.label.uppercase(Locale.ROOT), personaUC)
                    summary.text = parts.joinToString("  ·  ")
                    summary.setTextColor(AppHelpers.resolveAccentColor(ctx, cat))
                }

                val glyph: ImageView = card.findViewById(R.id.glyph)
                // Maps each of fourteen category ordinals to an icon. An ordinal outside 0..13
                // throws NoWhenBranchMatchedException, so a new category needs a new branch here.
                val iconRes = when (cat.ordinal) {
                    0 -> 2131165457
                    1 -> 2131165460
                    2 -> 2131165454
                    3 -> 2131165453
                    4 -> 2131165455
                    5 -> 2131165463
                    6 -> 2131165462
                    7 -> 2131165456
                    8 -> 2131165458
                    9 -> 2131165450
                    10 -> 2131165461
                    11 -> 2131165452
                    12 -> 2131165451
                    13 -> 2131165459
                    else -> throw NoWhenBranchMatchedException()
                }
                glyph.setImageResource(iconRes)
                // Clearing the tint shows the icon drawable in its own colours.
                glyph.imageTintList = null

                val clock: TextView = card.findViewById(R.id.clock)
                // Resets any typeface left from an earlier bind before applyTextStyle sets the
                // weight.
                clock.setTypeface(null)
                if (isReminder) {
                    // Turns off auto-sizing so the fixed text size below holds. API 27+ has the
                    // platform method; older versions go through AppCompat's AutoSizeableTextView
                    // interface when the view implements it.
                    if (Build.VERSION.SDK_INT >= 27) {
                        clock.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                    } else if (clock is AutoSizeableTextView) {
                        (clock as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                    }
                    clock.setSingleLine(false)
                    clock.setMaxLines(2)
                    clock.setEllipsize(TextUtils.TruncateAt.END)
                    ActionCategories.applyTextStyle(clock, 36, 80, 400, 40)
                    clock.setTextColor(ctx.getColor(2131034246))
                    clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    val customText = a.customText.takeUnless { it.isBlank() }
                    // Reminders show their custom text in curly quotes. Blank text shows a quoted
                    // ellipsis, and long text wraps to two lines ending in "…".
                    clock.text = customText?.let { "“$it”" } ?: "“…”"
                } else {
                    // Alarm cards restore single-line, unellipsized layout, because a recycled
                    // view may last have shown a reminder.
                    clock.setSingleLine(true)
                    clock.setMaxLines(1)
                    clock.setEllipsize(null as TextUtils.TruncateAt?)
                    if (Build.VERSION.SDK_INT >= 27) {
                        clock.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                    } else if (clock is AutoSizeableTextView) {
                        (clock as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                    }
                    ActionCategories.applyTextStyle(clock, 144, 30, 400, 56)
                    clock.setTextColor(ctx.getColor(R.color.ui_text_primary))
                    clock.setText(hhmmDisplay)
                    clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                    clock.post(ViewTask(clock, 0))
                }

                val cadence: TextView = card.findViewById(R.id.reminder_cadence)
                // Only reminders have cadence text. Alarm cards hide the view with GONE, so it
                // takes no space.
                if (reminderCadence != null) {
                    cadence.setVisibility(View.VISIBLE)
                    ActionCategories.setFontWeight(cadence, 500)
                    val tu = reminderCadence.uppercase(Locale.ROOT)
                    cadence.setText(tu)
                    val tint = if (hadConflict) -2349530 else AppHelpers.resolveAccentColor(ctx, cat)
                    cadence.setTextColor(tint)
                } else {
                    cadence.setVisibility(View.GONE)
                }

                val repeatRow: LinearLayout = card.findViewById(R.id.repeat_row)
                val repeatText1: TextView = card.findViewById(R.id.repeat_text)
                // A non-blank one-shot description replaces the weekday row. Otherwise the row is
                // rebuilt from daysMask.
                if ((oneshotAtMs > 0L) && (repeatText != null) && !repeatText.isBlank()) {
                    repeatRow.setVisibility(View.GONE)
                    repeatText1.setVisibility(View.VISIBLE)
                    ActionCategories.setFontWeight(repeatText1, 500)
                    val tu = repeatText.uppercase(Locale.ROOT)
                    repeatText1.setText(tu)
                    val oneShotColor =
                        if (hadConflict) -2349530 else AppHelpers.resolveAccentColor(ctx, cat)
                    repeatText1.setTextColor(oneShotColor)
                } else {
                    repeatText1.setVisibility(View.GONE)
                    repeatRow.setVisibility(View.VISIBLE)
                    // Cells are created fresh on each bind, so old ones must be cleared first.
                    // Otherwise a recycled card would pile up cells.
                    repeatRow.removeAllViews()
                    val letters = listOf(
                        R.string.dow_mon_short, R.string.dow_tue_short,
                        R.string.dow_wed_short, R.string.dow_thu_short,
                        R.string.dow_fri_short, R.string.dow_sat_short,
                        R.string.dow_sun_short
                    )
                    val priColor = if (hadConflict) -2349530 else ctx.getColor(cat.colorRes)
                    val secColor = ctx.getColor(R.color.ui_text_hint)
                    for (i in 0..6) {
                        // Bit i of daysMask is day i, in the order of the letters list, Monday
                        // first. For example, a mask of 31 (bits 0–4) lights Monday through
                        // Friday.
                        val on = (activeMask shr i and 1) == 1
                        val ch = ctx.getString(letters[i])
                        val cell = LinearLayout(ctx)
                        cell.setOrientation(LinearLayout.VERTICAL)
                        cell.setGravity(Gravity.CENTER_HORIZONTAL)

                        val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Density-scaled sizes are held to at least 1 px so they never round down
                        // to zero on low-density screens.
                        val rm = maxOf((ctx.getResources().getDisplayMetrics().density * 9).toInt(), 1)
                        lp.setMarginEnd(rm)
                        cell.setLayoutParams(lp)

                        val tv = TextView(ctx)
                        tv.setText(ch)
                        tv.setIncludeFontPadding(false)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                        ActionCategories.setFontWeight(tv, 500)
                        tv.setTextColor(if (on) priColor else secColor)
                        tv.setAlpha(if (on) 1f else 0.55f)

                        val dot = View(ctx)
                        val wPx = maxOf((ctx.getResources().getDisplayMetrics().density * 14).toInt(), 1)
                        val hPx = maxOf((ctx.getResources().getDisplayMetrics().density * 2).toInt(), 1)
                        val dlp = LinearLayout.LayoutParams(wPx, hPx)
                        val topPx = maxOf((ctx.getResources().getDisplayMetrics().density * 2).toInt(), 1)
                        dlp.topMargin = topPx
                        dot.setLayoutParams(dlp)
                        // Off days keep a transparent underline, so every cell keeps the same
                        // height and spacing.
                        dot.setBackgroundColor(if (on) priColor else 0)
                        cell.addView(tv)
                        cell.addView(dot)
                        repeatRow.addView(cell)
                    }
                }

                val status: TextView = card.findViewById(R.id.status)
                // Status text is chosen in this order: conflict text, then the remaining
                // countdown, then the state override, then an empty string.
                val statusText: String =
                    if (hadConflict) card.getContext().getString(R.string.ui_conflict)
                    else if (remaining != null && !remaining.isBlank()) remaining
                    else if (stateOverride != null && !stateOverride.isBlank()) stateOverride
                    else ""
                // The snooze prefix is added only when snoozed, not in conflict, and the status is
                // non-blank. For example, a status of "5m" becomes "<prefix> · 5m".
                val displayText = if (!isSnoozed || hadConflict || statusText.isBlank()) {
                    statusText
                } else {
                    val snoozedPrefix = card.getContext().getString(R.string.snooze_status_format_short)
                    snoozedPrefix + " · " + statusText
                }

                val statusPulseKey = R.id.status
                // Animators are stored as view tags, keyed by view ids, so they stay with the
                // recycled view and the next bind can find and stop them.
                val pulse = status.getTag(statusPulseKey) as? ValueAnimator
                // With nothing to show, both animators are cancelled and their tags cleared, so a
                // recycled card does not keep pulsing.
                if (displayText.isBlank()) {
                    pulse?.cancel()
                    status.setTag(statusPulseKey, null)
                    (card.getTag(R.id.itemRoot) as? ObjectAnimator)?.cancel()
                    card.setTag(R.id.itemRoot, null)
                    // INVISIBLE rather than GONE keeps the status line's space, so the card height
                    // does not change.
                    status.setVisibility(View.INVISIBLE)
                    status.setAlpha(1f)
                } else {
                    status.setVisibility(View.VISIBLE)
                    status.setText(displayText)
                    ActionCategories.setFontWeight(status, if (hadConflict || isSnoozed) 600 else 400)
                    // Conflict status is shown in all caps with wider letter spacing; other states
                    // use mixed case.
                    status.setAllCaps(hadConflict)
                    status.setLetterSpacing(if (hadConflict) 0.14f else 0.04f)
                    status.setMaxLines(1)
                    status.setEllipsize(TextUtils.TruncateAt.END)
                    val txtColor = when {
                        hadConflict -> -2349530
                        isSnoozed -> card.getContext().getColor(R.color.ui_text_primary)
                        else -> card.getContext().getColor(R.color.ui_text_hint)
                    }
                    status.setTextColor(txtColor)
                    // Any earlier pulse on the status text is stopped and its alpha reset, so the
                    // text starts fully opaque.
                    pulse?.cancel()
                    status.setTag(statusPulseKey, null)
                    status.setAlpha(1f)

                    // Snoozed cards pulse their alpha until the state changes
                    val rowPulseKey = R.id.itemRoot
                    val rowPulse = card.getTag(rowPulseKey) as? ObjectAnimator
                    if (isSnoozed && !hadConflict) {
                        // An animator that is already running is left as it is. Rebinding the same
                        // snoozed card therefore does not restart the pulse from the beginning.
                        if (rowPulse == null || !rowPulse.isStarted()) {
                            val rp = ObjectAnimator.ofFloat(card, "alpha", 1f, 0.60f)
                            rp.setDuration(900)
                            // With REVERSE and INFINITE repeat, alpha moves between 1 and 0.6,
                            // taking 900 ms each way, until it is cancelled.
                            rp.setRepeatCount(ObjectAnimator.INFINITE)
                            rp.setRepeatMode(ObjectAnimator.REVERSE)
                            rp.setInterpolator(AccelerateDecelerateInterpolator())
                            card.setTag(rowPulseKey, rp)
                            rp.start()
                        }
                    } else {
                        // Non-snoozed or conflicting cards stop any pulse left on the recycled
                        // view and drop the tag.
                        rowPulse?.cancel()
                        card.setTag(rowPulseKey, null)
                    }
                }
                val drag: View? = card.findViewById(R.id.drag)
                // The drag handle is enabled only when the saved sort mode is CUSTOM and the
                // "alarm_custom_locked" preference is false. The preference defaults to false.
                val dragOk =
                    ScheduleType.CUSTOM == AudioCacheUtils.getAlarmSortMode(activity) &&
                    !(AudioCacheUtils.getPrefs(activity).getBoolean("alarm_custom_locked", false))
                drag?.visibility = if (dragOk) View.VISIBLE else View.GONE
                // Setting a null listener when dragging is off removes any listener left from an
                // earlier bind of this recycled view.
                drag?.setOnTouchListener(
                    if (dragOk) ItemDragTouchListener(activity, vh) else null
                )
            }
        }
    }

    /**
     * Creates the view for the current mode. The viewType argument is not used, so every row
     * within one mode has the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        0 -> {
            val tv = TextView(parent.context)
            val holderRef = host as LoopingWheelView
            val heightPx = holderRef.itemHeight
            // -1 is MATCH_PARENT for the width. The height is taken from the wheel so that it
            // matches the wheel's own layout of its items.
            val lp = ViewGroup.LayoutParams(-1, heightPx)
            tv.setLayoutParams(lp)
            val gravityPick = holderRef.pad
            // The wheel's pad value is used as horizontal gravity and combined with 16, which is
            // Gravity.CENTER_VERTICAL.
            tv.gravity = gravityPick or 16
            val padPx = (10 * tv.resources.displayMetrics.density).toInt()
            // A 10 dp inset is added only on the side the text aligns to. Any other gravity gets
            // no padding.
            when (gravityPick) {
                Gravity.START -> tv.setPadding(padPx, 0, 0, 0)
                Gravity.END -> tv.setPadding(0, 0, padPx, 0)
            }
            tv.setTextSize(34.0f)
            tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            val holder = TextItemHolder(tv)
            tv.setTextColor(parent.context.getColor(2131035174))
            tv.setLetterSpacing(0.05f)
            tv.setIncludeFontPadding(false)
            // "tnum" selects tabular digits, so all numbers have equal width and do not shift as
            // the wheel scrolls.
            tv.setFontFeatureSettings("tnum")
            holder
        }

        else -> {
            // attachToRoot is false because RecyclerView attaches the card itself.
            val card = LayoutInflater.from(parent.context)
                .inflate(R.layout.native_view_alarm_entry, parent, false)
            val origin = host as NativeAlarmsActivity
            // The holder gets the activity, which the bind code later uses as vh.activity for
            // state lookups and callbacks.
            NativeAlarmViewHolder(origin, card)
        }
    }
}
