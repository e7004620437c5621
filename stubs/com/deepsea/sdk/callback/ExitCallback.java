// Stand-in for the SDK callback: the methods MainActivity overrides.
package com.deepsea.sdk.callback;

public interface ExitCallback {
    void onExit(boolean isExit);
}
