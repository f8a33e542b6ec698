/*
 * RecyclerView adapter that draws AlarmListFragment's rows as a mix of divider headers and persona
 * chips. A row with no persona is a divider and gets the divider layout in a HeaderViewHolder;
 * every other row gets the chip layout in an ItemViewHolder. Binding a chip picks an icon and a
 * colour from the ActionCategory of the persona's slug, marks the chip selected when the slug
 * equals the fragment's query, dims locked personas and attaches click and long-click listeners
 * that act on the fragment. Rows are read from the fragment on every call, so the fragment must
 * notify the adapter after it changes them.
 */
package app.alarm.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.category.ActionCategories;
import app.alarm.category.ActionCategory;
import com.galradex.aialarm.R;
import i6.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class PersonaListAdapter extends RecyclerView.Adapter {
    public final AlarmListFragment host;
    /**
     * Fixed at 1, so it never equals the chip type 0 that getItemViewType returns.
     */
    public final int dividerViewType;

    public PersonaListAdapter(AlarmListFragment alarmListFragment) {
        this.host = alarmListFragment;
        this.dividerViewType = 1;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.host.rows).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((PersonaRow) ((List) this.host.rows).get(i)).persona == null ? this.dividerViewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        PersonaRow personaRow = (PersonaRow) ((List) this.host.rows).get(i);
        if (itemHolder instanceof ItemViewHolder) {
            Persona persona = personaRow.persona;
            if (persona != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) itemHolder;
                Context context = itemViewHolder.itemView.getContext();
                String str = persona.slug;
                ActionCategory actionCategory = ActionCategory.fromKey(str);
                int iconRes;
                // Maps each category ordinal to an icon. The fourteen cases cover ordinals 0 to 13
                // and any other ordinal throws, so a new ActionCategory constant needs its own
                // case here.
                switch (actionCategory.ordinal()) {
                    case 0:
                        iconRes = 2131165457;
                        break;
                    case 1:
                        iconRes = 2131165460;
                        break;
                    case 2:
                        iconRes = 2131165454;
                        break;
                    case 3:
                        iconRes = 2131165453;
                        break;
                    case 4:
                        iconRes = 2131165455;
                        break;
                    case 5:
                        iconRes = 2131165463;
                        break;
                    case 6:
                        iconRes = 2131165462;
                        break;
                    case 7:
                        iconRes = 2131165456;
                        break;
                    case 8:
                        iconRes = 2131165458;
                        break;
                    case 9:
                        iconRes = 2131165450;
                        break;
                    case 10:
                        iconRes = 2131165461;
                        break;
                    case 11:
                        iconRes = 2131165452;
                        break;
                    case 12:
                        iconRes = 2131165451;
                        break;
                    case 13:
                        iconRes = 2131165459;
                        break;
                    default:
                        throw new A1.A_2(0);
                }
                itemViewHolder.iconView.setImageResource(iconRes);
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the upper-casing the same on every device language; a Turkish
                // locale, for example, would otherwise turn "i" into a dotted capital.
                String strUpperCase = persona.name.toUpperCase(locale);
                Intrinsics.d(strUpperCase, "toUpperCase(...)");
                TextView textView = itemViewHolder.labelView;
                textView.setText(strUpperCase);
                ActionCategories.setFontWeight(textView, 600);
                textView.setLetterSpacing(0.1f);
                // This is the same fragment as host, because onCreateViewHolder builds each
                // ItemViewHolder with host.
                AlarmListFragment alarmListFragment = itemViewHolder.fragment;
                boolean selected = str.equals(alarmListFragment.query);
                int color = context.getColor(actionCategory.colorRes);
                // mutate() gives this chip its own drawable state, so the stroke set below does
                // not change other views that use bg_cat_chip.
                Drawable drawable = context.getDrawable(R.drawable.bg_cat_chip);
                Drawable drawableMutate = drawable != null ? drawable.mutate() : null;
                GradientDrawable gradientDrawable = drawableMutate instanceof GradientDrawable ? (GradientDrawable) drawableMutate : null;
                View view = itemViewHolder.rowView;
                if (gradientDrawable != null) {
                    // The width is density times 1.5 when selected and 1.0 otherwise, truncated to
                    // int: at density 2.75 that gives 4 px selected and 2 px unselected. If the
                    // drawable is not a GradientDrawable, the background is left as it was.
                    gradientDrawable.setStroke((int) (selected ? context.getResources().getDisplayMetrics().density * 1.5f : context.getResources().getDisplayMetrics().density * 1.0f), selected ? color : context.getColor(R.color.border));
                    view.setBackground(gradientDrawable);
                }
                textView.setTextColor(selected ? color : context.getColor(R.color.text));
                view.setAlpha(persona.locked ? 0.4f : 1.0f);
                view.setOnClickListener(new AlarmClickListener(persona, 8, alarmListFragment));
                view.setOnLongClickListener(new PersonaLongClickListener(persona, alarmListFragment));
                return;
            }
        }
        // An ItemViewHolder whose row has a null persona also reaches this point, fails this check
        // and stays unbound.
        if (itemHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) itemHolder;
            String text = personaRow.dividerText;
            Intrinsics.e(text, "text");
            headerViewHolder.titleView.setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.e(viewGroup, "parent");
        // The type comes from getItemViewType. Inflating with attachToRoot false leaves it to
        // RecyclerView to add the view to the parent.
        if (i == this.dividerViewType) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_divider, viewGroup, false);
            Intrinsics.checkNotNull(viewInflate);
            return new HeaderViewHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_persona_chip, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate2);
        return new ItemViewHolder(this.host, viewInflate2);
    }
}
