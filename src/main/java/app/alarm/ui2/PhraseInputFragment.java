/*
 * Dialog fragment for typing a short phrase, with a live word count. bindViews sets the title,
 * hint and starting text, then calls updateWordCount once. It also registers a WordCountWatcher,
 * which calls updateWordCount again after every edit. That method sets the count label, the
 * label's color and whether the submit button is enabled. The trimmed phrase is held to at most 8
 * words and 50 characters, and empty input is accepted only when allowEmpty is true.
 */
package app.alarm.ui2;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.alarm.actions.ActionClickListener;
import app.collections.CollectionErrors;
import app.alarm.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Lambda;
import app.lists.ListFactory;
import app.strings.StringChecks;
import app.strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhraseInputFragment extends BaseDialogFragment {
    /**
     * When true, the submit button can be enabled even though the trimmed text is empty.
     */
    public boolean allowEmpty;
    public Lambda onSubmit;
    /**
     * Starting text placed in the input field when the views are bound; the caret then goes to its
     * end.
     */
    public String text = "";
    public int titleRes = 2131886933;

    public int hintRes = 2131886931;

    public static final void updateWordCount(EditText text, TextView view, PhraseInputFragment phraseInputFragment, Button button) {
        String raw;
        Editable editableText = text.getText();
        if (editableText != null) {
            raw = editableText.toString();
        } else {
            raw = null;
        }
        // Both the word count and the length check use the trimmed text; a null Editable counts as
        // empty.
        String string = StringUtils.trim(raw == null ? "" : raw).toString();
        String input = string.toString();
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(input);
        // Whitespace split that keeps trailing empty parts
        List words;
        // With no whitespace the whole input is a single part. For empty input that part is blank,
        // so the count below comes out as 0.
        if (!matcher.find()) {
            words = ListFactory.listOf(input.toString());
        } else {
            // The split is done by hand and keeps every part, including empty ones. For example,
            // "a b c" gives three parts and a count of 3.
            ArrayList parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            words = parts;
        }
        int wordCount;
        if (words.isEmpty()) {
            wordCount = 0;
        } else {
            Iterator iterator = words.iterator();
            wordCount = 0;
            while (iterator.hasNext()) {
                // Only parts that are not blank add to the count.
                if (!StringChecks.isBlank((String) iterator.next()) && ++wordCount < 0) {
                    CollectionErrors.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Shows the current word count next to the limit of 8.
        view.setText(phraseInputFragment.requireContext().getString(2131886936, wordCount, 8));
        // Nine words, or a single word of 51 characters, makes the phrase too long.
        boolean tooLong = wordCount > 8 || string.length() > 50;
        view.setTextColor(phraseInputFragment.getResources().getColor(tooLong ? 2131034266 : 2131034242));
        // Enabling needs non-empty trimmed text, unless allowEmpty is set, and is refused for any
        // phrase that is too long. An alpha of 0.45 dims the disabled button.
        button.setEnabled((phraseInputFragment.allowEmpty || string.length() > 0) && !tooLong);
        button.setAlpha(button.isEnabled() ? 1.0f : 0.45f);
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final void bindViews(View view) {
        EditText input = (EditText) view.findViewById(2131297070);
        TextView textView = (TextView) view.findViewById(2131297073);
        Button cancel = (Button) view.findViewById(2131297069);
        Button details = (Button) view.findViewById(2131297071);
        TextView textView2 = (TextView) view.findViewById(2131297072);
        if (textView2 != null) {
            textView2.setText(getString(this.titleRes));
        }
        input.setHint(this.hintRes);
        input.setText(this.text);
        CharSequence current = input.getText();
        input.setSelection(current != null ? current.length() : 0);
        // The first call makes the label and button match the preset text before any edit is made.
        updateWordCount(input, textView, this, details);
        input.addTextChangedListener(new WordCountWatcher(input, textView, this, details));
        cancel.setOnClickListener(new ActionClickListener(10, this));
        details.setOnClickListener(new AlarmClickListener(input, 10, this));
        input.requestFocus();
        // The posted task runs later from the view's message queue, after bindViews has returned.
        input.post(new UiUpdateTask(this, 5, input));
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final int getTheme() {
        return 2131952232;
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final View inflateContent(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492911, container, false);
        return view;
    }
}
