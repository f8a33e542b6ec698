package app.account;

import android.content.Context;

import access.AccessState;

public final class AccountStatus {
    private AccountStatus() {
    }

    public static AccessState of(Context ctx) {
        return AccessState.of(ctx);
    }
}
