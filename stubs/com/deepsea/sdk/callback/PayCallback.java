// Stand-in for the SDK callback: the methods MainActivity overrides.
package com.deepsea.sdk.callback;

public interface PayCallback {
    void onPaySuccess(int resultCode, String orderID);

    void onPayFailed(int resultCode, String errorInfo);

    void onPayError(String errorInfo);
}
