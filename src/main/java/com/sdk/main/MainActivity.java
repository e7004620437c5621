/*
 * An Android screen that drives a game SDK. onCreate binds five buttons to this listener,
 * initializes the shared SDK instance and registers a logout listener. Clicks are routed to SDK
 * login, payment, logout or user-center calls. A successful login stores the uid that later
 * payment parameters carry. Lifecycle events, activity results and the back key are forwarded to
 * the SDK.
 */
package com.sdk.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.SDKEntry;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;
import com.zybdss0529.lxx.R;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Never reassigned, so every payment sends an empty user name.
     */
    private String uname = "";
    /**
     * Null until a login succeeds with result code 0; a payment made before that puts null under
     * "uid".
     */
    private String uid;
    private SDKEntry sdk;
    private Button login_btn;
    private Button upload_btn;
    private Button pay_btn;
    private Button logOut;
    private Button userCenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        login_btn = findViewById(R.id.login_btn);
        upload_btn = findViewById(R.id.upload_btn);
        pay_btn = findViewById(R.id.pay_btn);
        logOut = findViewById(R.id.logOut);
        userCenter = findViewById(R.id.userCenter);

        login_btn.setOnClickListener(this);
        upload_btn.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        logOut.setOnClickListener(this);
        userCenter.setOnClickListener(this);

        // Must be assigned here, before onStart and the other lifecycle methods forward to it; the
        // platform calls onStart only after onCreate returns.
        sdk = SDKEntry.getSdkInstance();
        sdk.initSdk(this, true, new InitCallback() {
            @Override
            public void onInitSuccess(int resultCode, String errorInfo) {

            }

            @Override
            public void onInitFailed(int resultCode, String errorInfo) {

            }

            @Override
            public void onInitError(String _strError) {

            }
        }, true);

        // Called after initSdk, in the same onCreate pass.
        sdk.sdkOnCreate(this);
        // Only a successful logout is shown to the user; a failed logout does nothing.
        sdk.setSDKLogoutListener(this, new LogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                Toast.makeText(MainActivity.this, "LogoutSuccess",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLogoutFailed() {

            }
        });
    }

    public void onClick(View v) {
        // Any id without a case, including upload_btn's, falls through to default and does
        // nothing.
        switch (v.getId()) {
        case R.id.login_btn: {
            sdk.login(this, new LoginCallback() {

                @Override
                public void onLoginSuccess(int resultCode, LoginResult result) {
                    // A success callback with any code other than 0 leaves uid unchanged and shows
                    // nothing.
                    if (resultCode == 0) {
                        uid = result.getUid();
                        Toast.makeText(MainActivity.this,
                                "LoginSuccessed:uid=" + uid,
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onLoginFailed(int resultCode, String errorInfo) {
                    Toast.makeText(MainActivity.this,
                            "LoginFailed:msg=" + errorInfo, Toast.LENGTH_LONG)
                            .show();
                }

                @Override
                public void onLoginError(String errorInfo) {
                    Toast.makeText(MainActivity.this,
                            "LoginError:msg=" + errorInfo, Toast.LENGTH_LONG)
                            .show();
                }

            });

        }
            break;
        case R.id.pay_btn: {
            // A new map is built on each click, so no values carry over from an earlier order.
            HashMap<String, Object> payParams = new HashMap<String, Object>();
            String pid = "gtest_pay_01";// 产品ID
            payParams(payParams, pid);

            // The activity is passed as the third argument. A pay error produces no message,
            // unlike a pay failure.
            sdk.pay(payParams, new PayCallback() {
                @Override
                public void onPaySuccess(int resultCode, String orderID) {
                    Toast.makeText(MainActivity.this,
                            "code=" + resultCode + ",msg=" + orderID,
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onPayFailed(int resultCode, String errorInfo) {
                    Toast.makeText(MainActivity.this,
                            "PayFailed:msg=" + errorInfo, Toast.LENGTH_LONG)
                            .show();
                }

                @Override
                public void onPayError(String errorInfo) {

                }

            },this);
        }
            break;
        case R.id.logOut: {
            sdk.logOut();
        }
            break;
        case R.id.userCenter: {
            sdk.showUserCenter(this);
        }
            break;
        default:
            break;
        }

    }

    // Fills the test order parameters passed to the SDK payment call.
    private void payParams(HashMap<String, Object> payParams, String pid) {

        payParams.put("uid", uid);
        payParams.put("uname", uname);
        payParams.put("role_id", "11");
        payParams.put("role_name", "solo");
        payParams.put("role_level", "1");
        payParams.put("server_id", "1");
        payParams.put("server_name", "1");
        // Uses the current time in milliseconds as a string, e.g. 1234567 becomes "1234567". Two
        // clicks in the same millisecond would therefore give the same value.
        payParams.put("game_no",
                System.currentTimeMillis() + "");
        payParams.put("pay_money", "1");
        payParams.put("order_desc", "111");
        payParams.put("order_name", "111");
        payParams.put("product_name", "钻石");
        payParams.put("productId", pid);// 产品ID
        payParams.put("ext", "111");
    }

    @Override
    protected void onStart() {
        // Here and in onStop and onDestroy the SDK is called before super; onPause below calls
        // super first.
        sdk.sdkOnStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        sdk.sdkOnStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sdk.sdkOnDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.sdkOnPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever the request code, so the SDK can pick out its own
        // requests.
        sdk.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity is not finished by default. The
        // process ends only when the SDK reports isExit as true; false leaves the app running.
        sdk.exitGame(this, new ExitCallback() {

            @Override
            public void onExit(boolean isExit) {
                if (isExit) {
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the base class handles configuration changes; nothing is forwarded to the SDK.
        super.onConfigurationChanged(newConfig);
    }
}
