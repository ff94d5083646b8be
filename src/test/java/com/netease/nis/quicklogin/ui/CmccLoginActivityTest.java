/*
 * Drives the login activity under Robolectric through the operator page from start to finish. Each
 * test calls onePass with a UnifyUiConfig and the shared token listener, then builds the activity
 * from the intent onePass started. start returns the controller for lifecycle checks; open returns
 * the created activity. The listener writes each callback into a list, so tests can check payloads
 * and order against the current request id. setUp fakes the line number that the operator page
 * masks.
 */
package com.netease.nis.quicklogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.utils.ViewUtils;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CmccLoginActivityTest {
    /**
     * Collects "token <id> <token>", "error <id>" and "cancel". JUnit creates a new test instance
     * for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;

    private final QuickLoginTokenListener tokenListener = new QuickLoginTokenListener() {
        @Override
        public void onGetTokenSuccess(String requestId, String accessToken) {
            events.add("token " + requestId + " " + accessToken);
        }

        @Override
        public void onGetMobileNumberError(String requestId, String msg) {
            events.add("error " + requestId);
        }

        @Override
        public void onCancelGetToken() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13812345678");
    }

    /**
     * setup() runs create, start and resume, so the returned controller holds a page that is
     * already visible and its later steps go from pause onward.
     */
    private ActivityController<CmccLoginActivity> start(UnifyUiConfig uiConfig) {
        LoginUiHelper.getInstance().onePass(app, uiConfig, tokenListener);
        return Robolectric.buildActivity(CmccLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private CmccLoginActivity open(UnifyUiConfig uiConfig) {
        return start(uiConfig).get();
    }

    /**
     * Reads the id of the latest onePass call, so it must be called after open or start to match
     * the payloads of that run.
     */
    private String requestId() {
        return LoginUiHelper.getInstance().getRequestId();
    }

    @Test
    public void pageOpensStyledByConfig() {
        CmccLoginActivity activity = open(new UnifyUiConfig().setNavTitle("登录").setProtocolText("用户协议").setProtocolLink("https://example.com/terms"));

        assertEquals("登录", ((TextView) activity.findViewById(R.id.yd_tv_navigation)).getText().toString());
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.yd_et_number)).getText().toString());
        // The operator page's root holds the inflated Yidun layout followed by its own number,
        // login and privacy areas. The loop expects the activity to hide those last three so that
        // only the Yidun layout shows.
        ViewGroup operatorPage = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.GONE, operatorPage.getChildAt(i).getVisibility());
        }
        TextView privacy = activity.findViewById(R.id.yd_tv_privacy);
        // The text puts the built-in operator terms first, then the configured protocol text, both
        // in book-title marks.
        assertEquals("登录即同意《中国移动认证服务条款》和《用户协议》并授权获取本机号码", privacy.getText().toString());
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        // There are two spans in text order: the operator terms come first, so the configured link
        // is at index 1.
        assertEquals(2, links.length);
        assertEquals("https://example.com/terms", links[1].getURL());
    }

    @Test
    public void loginWithPrivacyTickedDeliversTokenAndQuitClosesPage() {
        CmccLoginActivity activity = open(new UnifyUiConfig().setPrivacyState(true));

        // With the box ticked beforehand, one click shows the loading view and gives exactly one
        // token event. The page still stays open until quitActivity is called.
        activity.findViewById(R.id.yd_btn_oauth).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.yd_rl_loading).getVisibility());
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("token " + requestId() + " "));
        assertFalse(activity.isFinishing());
        LoginUiHelper.getInstance().quitActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginUntickedAsksForPrivacy() {
        final List<TextView> disagreed = new ArrayList<>();
        // A LoginListener that returns true from onDisagreePrivacy takes over the unticked case,
        // so no alert dialog is created.
        CmccLoginActivity handled = open(new UnifyUiConfig().setLoginListener(new LoginListener() {
            @Override
            public boolean onDisagreePrivacy(TextView privacyView, Button loginButton) {
                disagreed.add(privacyView);
                return true;
            }
        }));
        handled.findViewById(R.id.yd_btn_oauth).performClick();
        assertEquals(handled.findViewById(R.id.yd_tv_privacy), disagreed.get(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // In the same test, a second page with the auto privacy dialog shows the dialog on an
        // unticked click and gives no token until it is accepted.
        CmccLoginActivity activity = open(new UnifyUiConfig().setPrivacyDialogAuto(true));
        activity.findViewById(R.id.yd_btn_oauth).performClick();
        assertTrue(events.isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("《中国移动认证服务条款》"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the tasks posted on accept. After that the box is ticked and the token event
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((CheckBox) activity.findViewById(R.id.yd_cb_privacy)).isChecked());
        assertTrue(events.get(0).startsWith("token " + requestId()));
    }

    @Test
    public void backIconCancelsAndBackKeyCanBeSwallowed() {
        CmccLoginActivity activity = open(new UnifyUiConfig());
        // The back icon reports cancel and finishes the page.
        activity.findViewById(R.id.yd_iv_navigation).performClick();
        assertEquals("cancel", events.get(0));
        assertTrue(activity.isFinishing());

        CmccLoginActivity locked = open(new UnifyUiConfig().setBackPressedAvailable(false));
        // With back disabled, onKeyUp returns true, which consumes the key, and the page does not
        // finish.
        assertTrue(locked.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(locked.isFinishing());
    }

    @Test
    public void customViewsArePlacedClickedAndRemoved() {
        final List<View> clicked = new ArrayList<>();
        LoginUiHelper.CustomViewListener listener = new LoginUiHelper.CustomViewListener() {
            @Override
            public void onClick(Context context, View view) {
                clicked.add(view);
            }
        };
        View body = new View(app);
        View navigation = new View(app);
        View root = new View(app);
        // The position argument chooses the parent: 0 is the body, 1 the navigation bar and 2 the
        // root.
        CmccLoginActivity activity = open(new UnifyUiConfig().addCustomView(body, 0, listener)
                .addCustomView(navigation, 1, listener).addCustomView(root, 2, listener));

        assertEquals(activity.findViewById(R.id.yd_rl_body), body.getParent());
        assertEquals(activity.findViewById(R.id.yd_rl_navigation), navigation.getParent());
        assertEquals(activity.findViewById(R.id.yd_rl_root), root.getParent());
        navigation.performClick();
        assertEquals(navigation, clicked.get(0));
        // removeCustomView takes the same position used to add the view and detaches it from that
        // parent.
        LoginUiHelper.getInstance().removeCustomView(0, body);
        assertNull(body.getParent());
        // setPrivacyChecked reaches the box on the page that is already open.
        LoginUiHelper.getInstance().setPrivacyChecked(true);
        assertTrue(((CheckBox) activity.findViewById(R.id.yd_cb_privacy)).isChecked());
    }

    @Test
    public void dialogModeLandscapeAndBackgrounds() {
        // Width and height are given in dp and applied as pixels through dip2px. A bottom dialog
        // sets the window gravity to BOTTOM.
        CmccLoginActivity dialog = open(new UnifyUiConfig().setDialogMode(true).setDialogWidth(300).setDialogHeight(400).setBottomDialog(true));
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(ViewUtils.dip2px(dialog, 300), window.width);
        assertEquals(ViewUtils.dip2px(dialog, 400), window.height);
        assertEquals(Gravity.BOTTOM, window.gravity);

        CmccLoginActivity landscape = open(new UnifyUiConfig().setLandscape(true));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());

        CmccLoginActivity gif = open(new UnifyUiConfig().setBackgroundGifDrawable(new ColorDrawable()));
        // The GIF background goes in as the root's first child, so it is drawn beneath the other
        // views.
        assertTrue(((ViewGroup) gif.findViewById(R.id.yd_rl_root)).getChildAt(0) instanceof GifView);
        CmccLoginActivity video = open(new UnifyUiConfig().setBackgroundVideo("android.resource://com.netease.nis.quicklogin/1")
                .setBackgroundVideoImageDrawable(new ColorDrawable()));
        assertTrue(((ViewGroup) video.findViewById(R.id.yd_rl_root)).getChildAt(0) instanceof PlayerView);
    }

    @Test
    public void appCallbacksGetTheRightValues() {
        final List<String> calls = new ArrayList<>();
        ActivityLifecycleCallbacks lifecycle = new ActivityLifecycleCallbacks() {
            @Override
            public void onCreate(Activity activity) {
                calls.add("create");
            }

            @Override
            public void onStart(Activity activity) {
                calls.add("start");
            }

            @Override
            public void onResume(Activity activity) {
                calls.add("resume");
            }

            @Override
            public void onPause(Activity activity) {
                calls.add("pause");
            }

            @Override
            public void onStop(Activity activity) {
                calls.add("stop");
            }

            @Override
            public void onDestroy(Activity activity) {
                calls.add("destroy");
            }
        };
        // The result callback checks identity with ==, which proves the activity passes on the
        // same Intent object it received.
        final Intent data = new Intent();
        ActivityController<CmccLoginActivity> controller = start(new UnifyUiConfig().setActivityLifecycleCallbacks(lifecycle)
                .setClickEventListener(new ClickEventListener() {
                    @Override
                    public void onClick(int viewType, int code) {
                        calls.add("click " + viewType + " " + code);
                    }
                }).setActivityResultCallbacks(new ActivityResultCallbacks() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent result) {
                        calls.add("result " + requestCode + " " + resultCode + " " + (result == data));
                    }
                }));
        CmccLoginActivity activity = controller.get();
        activity.findViewById(R.id.yd_tv_privacy).performClick();
        activity.findViewById(R.id.yd_btn_oauth).performClick();
        ((CheckBox) activity.findViewById(R.id.yd_cb_privacy)).setChecked(true);
        // The expected list reads as viewType then code. Privacy text gives "1 0"; login while
        // unticked gives "4 0"; ticking the box gives "2 1"; login while ticked gives "4 1"; the
        // back icon gives "3 0".
        activity.findViewById(R.id.yd_btn_oauth).performClick();
        activity.onActivityResult(7, Activity.RESULT_OK, data);
        activity.findViewById(R.id.yd_iv_navigation).performClick();
        controller.pause().stop().destroy();

        // Lifecycle callbacks wrap the clicks, and the forwarded result reports resultCode
        // RESULT_OK as -1.
        assertEquals("[create, start, resume, click 1 0, click 4 0, click 2 1, click 4 1, result 7 -1 true, click 3 0, pause, stop, destroy]",
                calls.toString());
    }

    @Test
    public void operatorPageWithoutYidunLayoutReportsError() {
        LoginUiHelper.getInstance().onePass(app, new UnifyUiConfig(), tokenListener);
        // Resets the operator page's static layout id to 0 and its listener to null. The page
        // built next therefore has no Yidun layout, so the activity reports an error with the
        // current request id and finishes.
        GenLoginAuthActivity.loginAuth(app, CmccLoginActivity.class, 0, null);
        CmccLoginActivity activity = Robolectric.buildActivity(CmccLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("error " + requestId(), events.get(0));
        assertTrue(activity.isFinishing());
    }
}
