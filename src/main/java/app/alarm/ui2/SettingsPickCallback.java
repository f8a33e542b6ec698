/*
 * One-argument callback for the data settings screen: kind 0 turns a chosen set of id strings into
 * an export of those ids, and any other kind launches exportLauncher with a list of three MIME
 * types and shows a toast if launching throws.
 */
package app.alarm.ui2;

import android.widget.Toast;

import collections.CollectionJoiner;
import com.galradex.aialarm.SettingsDataActivity;
import errors.ErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.Results;
import text.NumberParser;

import java.util.ArrayList;
import java.util.Set;

public final class SettingsPickCallback extends Lambda implements Function1 {
   public final int kind;
   public final SettingsDataActivity activity;

   public SettingsPickCallback(SettingsDataActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object input) {
      SettingsDataActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            Set chosen = (Set) input;
            ArrayList ids = new ArrayList<>();
            for (String value : (Iterable<String>) chosen) {
               // Strings that do not parse as integers are dropped without notice; duplicates
               // collapse in toSet.
               Integer id = NumberParser.parseIntOrNull(value);
               if (id != null) {
                  ids.add(id);
               }
            }

            Set idSet = CollectionJoiner.toSet(ids);
            // If nothing parseable was chosen, a toast is shown and no export starts.
            if (idSet.isEmpty()) {
               Toast.makeText(activity, 2131886134, 0).show();
            } else {
               activity.exportData(idSet);
            }

            return Unit.INSTANCE;
         }
         default: {
            Object launched;
            try {
               // The input argument is ignored in this branch; only a thrown launch error triggers
               // the toast below.
               activity.exportLauncher.launch(new String[]{"application/json", "text/plain", "*/*"});
               launched = Unit.INSTANCE;
            } catch (Throwable e) {
               launched = ErrorReporter.failure(e);
            }

            if (Results.exceptionOrNull(launched) != null) {
               Toast.makeText(activity, 2131886142, 0).show();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
