/*
 * Robolectric tests press MainActivity's buttons and back key and check the toasts and dialogs
 * that the SDK entry produces. JUnit makes a new instance per test, so each test gets its own
 * set-up activity from the two fields. The click helper feeds login and userCenter, and later
 * assertions compare against the uid and dialog text they return.
 */
package com.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.Button;

import com.deepsea.sdk.SDKEntry;
import com.zybdss0529.lxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private String click(int id) {
        activity.findViewById(id).performClick();
        // Runs work posted to the main thread, so that callback toasts exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String login() {
        // A toast of LoginSuccessed:uid=abc gives abc.
        return click(R.id.login_btn).replace("LoginSuccessed:uid=", "");
    }

    private String userCenter() {
        click(R.id.userCenter);
        // Returns the message of the newest alert dialog, which is the one the user-center click
        // opened.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void launchShowsButtonsAndSurvivesLifecycle() {
        int[] ids = {R.id.login_btn, R.id.upload_btn, R.id.pay_btn,
                R.id.logOut, R.id.userCenter};
        String words = "";
        for (int id : ids) {
            words += ((Button) activity.findViewById(id)).getText() + ",";
        }
        // Each label is followed by a comma, hence the trailing one.
        assertEquals("Login,Upload,Pay,Logout,User center,", words);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // This holds only if the activity handles the orientation change itself; otherwise
        // Robolectric recreates the activity and get would return a new instance.
        assertSame(activity, controller.get());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
    }

    @Test
    public void payNeedsLoginAndPaidBilling() {
        // Before any login the request carries a null uid, which the failure text shows.
        assertEquals("PayFailed:msg=uid null is not signed in", click(R.id.pay_btn));
        String uid = login();
        assertEquals("PayFailed:msg=unpaid", click(R.id.pay_btn));
        SDKEntry.getSdkInstance().setBillingPaysForTest(true);
        // The order id starts with the signed-in uid and a dash, and only that prefix is checked.
        assertTrue(click(R.id.pay_btn).startsWith("code=0,msg=" + uid + "-"));
    }

    @Test
    public void logoutEndsWhatUserCenterShows() {
        assertEquals("Nobody is signed in", userCenter());
        assertEquals("uid=" + login(), userCenter());
        // setSDKLogoutListener ran at launch, so the logout is heard.
        assertEquals("LogoutSuccess", click(R.id.logOut));
        assertEquals("Nobody is signed in", userCenter());
    }

    @Test
    public void backAsksAndCancelKeepsActivity() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
        // Cancel must close the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
    }
}
