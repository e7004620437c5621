// Stand-in for the SDK's entry point: signs in local accounts, and its billing answers unpaid
// unless a test's own call sets it to pay.
package com.deepsea.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;

import java.util.Map;
import java.util.UUID;

public class SDKEntry {

    private static final SDKEntry INSTANCE = new SDKEntry();

    private boolean ready;
    private boolean billingPays;
    private LoginResult account;
    private LogoutCallback logoutListener;

    public static SDKEntry getSdkInstance() {
        return INSTANCE;
    }

    public void initSdk(Activity activity, boolean landscape, InitCallback callback, boolean debug) {
        account = null;
        billingPays = false;
        ready = true;
        callback.onInitSuccess(0, "");
    }

    public void setSDKLogoutListener(Activity activity, LogoutCallback listener) {
        logoutListener = listener;
    }

    public void login(Activity activity, LoginCallback callback) {
        if (!ready) {
            callback.onLoginError("SDK not initialised");
            return;
        }
        account = new LoginResult(UUID.randomUUID().toString());
        callback.onLoginSuccess(0, account);
    }

    /** For tests only: whether billing pays from now on. */
    public void setBillingPaysForTest(boolean pays) {
        billingPays = pays;
    }

    public void pay(Map<String, Object> params, PayCallback callback, Activity activity) {
        Object uid = params.get("uid");
        if (account == null || !account.getUid().equals(uid)) {
            callback.onPayFailed(1, "uid " + uid + " is not signed in");
        } else if (!billingPays) {
            callback.onPayFailed(2, "unpaid");
        } else {
            callback.onPaySuccess(0, uid + "-" + params.get("game_no"));
        }
    }

    public void logOut() {
        account = null;
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    public void showUserCenter(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(account == null ? "Nobody is signed in" : "uid=" + account.getUid())
                .show();
    }

    public void exitGame(Activity activity, ExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExit(true))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExit(false))
                .show();
    }

    public void sdkOnCreate(Activity activity) {
    }

    public void sdkOnStart(Activity activity) {
    }

    public void sdkOnStop(Activity activity) {
    }

    public void sdkOnPause(Activity activity) {
    }

    public void sdkOnDestroy(Activity activity) {
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
