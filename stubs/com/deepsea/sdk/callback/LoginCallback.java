// Stand-in for the SDK callback: the methods MainActivity overrides.
package com.deepsea.sdk.callback;

import com.deepsea.login.LoginResult;

public interface LoginCallback {
    void onLoginSuccess(int resultCode, LoginResult result);

    void onLoginFailed(int resultCode, String errorInfo);

    void onLoginError(String errorInfo);
}
