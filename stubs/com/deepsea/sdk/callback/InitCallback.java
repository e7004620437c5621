// Stand-in for the SDK callback: the methods MainActivity overrides.
package com.deepsea.sdk.callback;

public interface InitCallback {
    void onInitSuccess(int resultCode, String errorInfo);

    void onInitFailed(int resultCode, String errorInfo);

    void onInitError(String errorInfo);
}
