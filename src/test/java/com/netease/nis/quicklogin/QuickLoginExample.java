/*
 * Runs one whole one-pass login under Robolectric, as an app would, and prints what the page
 * shows. It fakes the SIM line number and builds a UnifyUiConfig with a custom "other login" view.
 * It calls onePass with a token listener that only prints. It then builds the login activity from
 * the intent that onePass started and reads the title, masked number and privacy text. Finally it
 * clicks login, accepts the privacy dialog, clicks again and quits. onePass must come before
 * getNextStartedActivity, because the activity is built from the intent that call queued.
 */
package com.netease.nis.quicklogin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 示例：接入方 app 拉起中国移动一键登录页并走完一次登录（mvn -q test -Dtest=QuickLoginExample）
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The operator page masks this number as the first three digits, four stars and the last
        // four digits: "13812345678" becomes "138****5678".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13812345678");
        TextView otherLogin = new TextView(app);
        otherLogin.setText("其他方式登录");
        UnifyUiConfig uiConfig = new UnifyUiConfig()
                .setNavTitle("易盾一键登录")
                .setLoginBtnText("本机号码一键登录")
                .setProtocolText("用户服务协议")
                .setProtocolLink("https://example.com/terms")
                .addCustomView(otherLogin, 0, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        System.out.println("custom view clicked");
                    }
                });
        LoginUiHelper.getInstance().onePass(app, uiConfig, new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String requestId, String accessToken) {
                System.out.println("onGetTokenSuccess: requestId=" + requestId + " token=" + accessToken);
            }

            @Override
            public void onGetMobileNumberError(String requestId, String msg) {
                System.out.println("onGetMobileNumberError: requestId=" + requestId + " msg=" + msg);
            }

            @Override
            public void onCancelGetToken() {
                System.out.println("onCancelGetToken");
            }
        });

        Intent intent = shadowOf(app).getNextStartedActivity();
        CmccLoginActivity activity = Robolectric.buildActivity(CmccLoginActivity.class, intent).setup().get();
        System.out.println("nav title: " + ((TextView) activity.findViewById(R.id.yd_tv_navigation)).getText());
        System.out.println("masked number: " + ((TextView) activity.findViewById(R.id.yd_et_number)).getText());
        System.out.println("privacy line: " + ((TextView) activity.findViewById(R.id.yd_tv_privacy)).getText());

        View loginButton = activity.findViewById(R.id.yd_btn_oauth);
        // The privacy box starts unticked here, so this click gets no token and instead leads to
        // the alert dialog read on the next line.
        loginButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // The positive button ticks the privacy box. Idling the main looper then runs the tasks it
        // posted, which is when the login goes ahead.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        loginButton.performClick();

        // Without quitActivity the page stays open even after a token arrives; this call finishes
        // it.
        LoginUiHelper.getInstance().quitActivity();
        System.out.println("page finished: " + activity.isFinishing());
    }
}
