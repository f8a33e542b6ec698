// Stand-in for the R8-merged androidx.activity.result.contract.ActivityResultContracts (A1.Q_2): kind 1 RequestPermission, 2 OpenDocument, 5 StartActivityForResult.
package A1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class Q_2 extends ActivityResultContract<Object, Object> {
    private final int kind;
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();

    public Q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 1:
                return permission.createIntent(context, (String) input);
            case 2:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                        .setType("*/*");
            default:
                return (Intent) input;
        }
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 1:
                return permission.parseResult(resultCode, intent);
            case 2:
                return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            default:
                return new g.a_2(resultCode, intent);
        }
    }
}
