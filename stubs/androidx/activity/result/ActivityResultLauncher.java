// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's intent (or permission request) for its activity.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    public final int requestCode;
    private final ActivityResultContract<I, ?> contract;
    private final ActivityResultCallback<?> callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, ?> contract,
            ActivityResultCallback<?> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(I input) {
        // Unlike androidx, launch never asks the contract for a synchronous result first, so a
        // permission request always goes to the platform's requestPermissions.
        Intent intent = contract.createIntent(activity, input);
        if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(
                    ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    public void deliver(int resultCode, Intent data) {
        ((ActivityResultCallback<Object>) callback).onActivityResult(contract.parseResult(resultCode, data));
    }
}
