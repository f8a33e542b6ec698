package app.alarm.category;

import com.galradex.aialarm.R;

import java.util.Locale;

/**
 * Persona categories. The list, card and clip-row icon tables go by ordinal, so the order here
 * must stay as it is. FRIEND is the fallback for an unknown slug.
 */
public enum ActionCategory {
    MAMA("Mama", R.color.ui_attention),
    DRILL_SGT("Sergeant", R.color.status_error_text),
    FRIEND("Friend", R.color.accent),
    COACH("Coach", R.color.status_warning),
    GALACTIC_DAD("Galactic Dad", R.color.status_info),
    ZEN_MASTER("Zen Master", R.color.ui_ok),
    NARRATOR("Wise Narrator", R.color.ui_selection),
    GRANNY("Granny", R.color.coral_ink_faint),
    ORACLE("Oracle", R.color.status_info_text),
    BOSS("Boss", R.color.ui_heading),
    TEACHER("Teacher", R.color.status_ok),
    CHEERLEADER("Cheerleader", R.color.profile_status_saved),
    BUTLER("Butler", R.color.on_surface_variant),
    PAPA("Papa", R.color.list_section_header);

    public static final Object Companion = new Object();

    public final String label;
    public final int colorRes;

    ActionCategory(String label, int colorRes) {
        this.label = label;
        this.colorRes = colorRes;
    }

    /** The category of a persona slug, with the same aliases as the editor's persona names. */
    public static ActionCategory fromKey(String slug) {
        switch (slug == null ? "" : slug.toLowerCase(Locale.ROOT)) {
            case "mama": return MAMA;
            case "drill_sgt":
            case "drill_sergeant":
            case "sergeant": return DRILL_SGT;
            case "coach": return COACH;
            case "galactic_dad": return GALACTIC_DAD;
            case "zenmaster":
            case "zen_master": return ZEN_MASTER;
            case "narrator":
            case "wise_narrator": return NARRATOR;
            case "granny": return GRANNY;
            case "oracle": return ORACLE;
            case "boss": return BOSS;
            case "teacher": return TEACHER;
            case "cheerleader": return CHEERLEADER;
            case "butler": return BUTLER;
            case "papa": return PAPA;
            default: return FRIEND;
        }
    }
}
