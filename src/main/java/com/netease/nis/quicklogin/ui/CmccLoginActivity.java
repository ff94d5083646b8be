/*
 * Restyles the login screen that the operator SDK's GenLoginAuthActivity inflates, using a
 * UnifyUiConfig and a token listener read from the LoginUiHelper singleton in onCreate. initViews
 * validates the layout, applies dialog or orientation settings, then paints the background, status
 * bar, navigation, logo, slogan, masked number, login button and privacy area, and finally
 * attaches caller-supplied custom views. While styling the content it walks the superclass's view
 * tree: it copies the operator's masked number into this screen's number field and hides the
 * operator's checkbox and login area, and this screen's own button forwards clicks to that hidden
 * area. The lifecycle overrides forward to the config's callbacks and pause, resume or release the
 * optional background video. The token listener is static, so it is shared by every instance until
 * finish() clears it.
 */
package com.netease.nis.quicklogin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.CommonUtils;
import com.netease.nis.quicklogin.utils.ErrorReporter;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.utils.ResourceHelper;
import com.netease.nis.quicklogin.utils.SloganText;
import com.netease.nis.quicklogin.utils.ViewUtils;
import com.netease.nis.quicklogin.view.FastClickButton;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 一键登录Activity（中国移动）
 */

public class CmccLoginActivity extends GenLoginAuthActivity {
    /**
     * Static, so a later instance's onCreate overwrites it and any instance's finish() nulls it;
     * the back icon uses it to signal cancellation and prepareLayout uses it to report a missing
     * layout.
     */
    private static QuickLoginTokenListener tokenListener;
    /**
     * Filled from LoginUiHelper in onCreate; when it is null, initViews finishes the activity
     * before anything is styled, and the lifecycle overrides skip their callbacks.
     */
    private UnifyUiConfig uiConfig;
    private ResourceHelper resourceHelper;
    /**
     * Either the config's own loading view, moved into rootLayout by prepareLayout, or the
     * layout's built-in yd_rl_loading; it is hidden at first and shown by a login click only when
     * the privacy box is ticked.
     */
    private ViewGroup loadingView;
    /**
     * Created only in setupBackground when a video URL and a loading image are both configured and
     * no gif is set; every lifecycle use checks it for null, and onDestroy sets it back to null.
     */
    private PlayerView videoPlayer;
    /**
     * The superclass's own privacy checkbox, found during the view scan in setupContent and ticked
     * in setupPrivacy; the weak reference does not keep that view alive.
     */
    private WeakReference<CheckBox> hiddenCheckBox;
    private RelativeLayout rootLayout;
    private RelativeLayout navigationLayout;
    private RelativeLayout bodyLayout;
    /**
     * Request id from LoginUiHelper, passed back to the token listener when the layout cannot be
     * found.
     */
    private String requestId;
    private TextView sloganView;
    private EditText maskNumberView;
    private TextView privacyText;
    private FastClickButton loginButton;
    private CheckBox privacyCheckBox;

    /**
     * Handed to LoginUiHelper so code outside the activity can close it, set its privacy box or
     * remove custom views. Every target is held weakly, and each method does nothing once its
     * target has been collected.
     */
    private static class ViewCallback implements LoginUiHelper.ActivityCallback {

        private final WeakReference<CmccLoginActivity> activityRef;
        private final WeakReference<CheckBox> checkBoxRef;
        private final WeakReference<RelativeLayout> rootLayoutRef;
        private final WeakReference<RelativeLayout> navigationLayoutRef;
        private final WeakReference<RelativeLayout> bodyLayoutRef;

        public ViewCallback(CmccLoginActivity activity, CheckBox checkBox, RelativeLayout rootLayout, RelativeLayout navigationLayout, RelativeLayout bodyLayout) {
            activityRef = new WeakReference(activity);
            checkBoxRef = new WeakReference(checkBox);
            rootLayoutRef = new WeakReference(rootLayout);
            navigationLayoutRef = new WeakReference(navigationLayout);
            bodyLayoutRef = new WeakReference(bodyLayout);
        }


        @Override
        public void finishActivity() {
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }

        }

        @Override
        public void setPrivacyChecked(boolean isChecked) {
            if (checkBoxRef.get() != null) {
                checkBoxRef.get().setChecked(isChecked);
            }
        }

        @Override
        public void removeCustomView(int viewType, View view) {

            // Uses the same type codes as addCustomView: 1 means the navigation bar and 0 the
            // body. Any other code, not only 2, removes the view from the root layout.
            if (viewType == 1) {
                if (navigationLayoutRef.get() != null) {
                    navigationLayoutRef.get().removeView(view);
                }
            } else if (viewType == 0) {
                if (bodyLayoutRef.get() != null) {
                    bodyLayoutRef.get().removeView(view);
                }
            } else {
                if (rootLayoutRef.get() != null) {
                    rootLayoutRef.get().removeView(view);
                }
            }
        }
    }

    /**
     * Runs last in initViews, so each custom view is appended after the styled views in its
     * container. A null list is skipped, and so is any holder whose view is null.
     */
    private void applyCustomViews() {
        ArrayList<LoginUiHelper.CustomViewHolder> customViewHolders = uiConfig.getCustomViewHolders();
        if (customViewHolders == null) {
            return;
        }
        for (LoginUiHelper.CustomViewHolder customViewHolder : customViewHolders) {
            if (customViewHolder.view != null) {
                addCustomView(customViewHolder);
            }
        }
    }

    private void initViews() {

        // The three containers come from the layout this SDK supplies; prepareLayout treats a
        // missing root as a fatal error.
        rootLayout =  findViewById(R.id.yd_rl_root);
        navigationLayout = findViewById(R.id.yd_rl_navigation);
        bodyLayout =  findViewById(R.id.yd_rl_body);
        // Without a config nothing can be styled, so the screen closes at once.
        if (uiConfig == null) {
            finish();
            return;
        }
        // When this fails, prepareLayout has already reported the error and called finish(), so
        // nothing more is set up.
        if (!prepareLayout()) {
            return;
        }

        maskNumberView = findViewById(R.id.yd_et_number);
        sloganView = findViewById(R.id.yd_tv_brand);
        privacyText = findViewById(R.id.yd_tv_privacy);
        loginButton = findViewById(R.id.yd_btn_oauth);
        privacyCheckBox = findViewById(R.id.yd_cb_privacy);

        // Registered before styling, so the helper can reach the checkbox and containers as soon
        // as they exist.
        LoginUiHelper.getInstance().setActivityCallback(new ViewCallback(this,privacyCheckBox,rootLayout,navigationLayout,bodyLayout));
        // Dialog mode sizes and places the window; the screen orientation is set only in
        // full-screen mode.
        if (uiConfig.isDialogMode()) {
            ViewUtils.setDialogMode(this, uiConfig.getDialogWidth(), uiConfig.getDialogHeight(), uiConfig.getDialogX(), uiConfig.getDialogY(), uiConfig.isBottomDialog());
        } else {
            ViewUtils.setScreenOrientation(this, uiConfig.isLandscape());
        }
        // The background comes first because a gif or video is inserted at index 0 of rootLayout,
        // under everything that the later steps style or add.
        setupBackground();
        setupStatusBar();
        setupContent();
        // The shadow is added only when a video player exists. Index 1 places it just above the
        // video at index 0 and below the rest of the layout.
        if (uiConfig.getBackgroundShadow() != null && videoPlayer != null) {
            rootLayout.addView(uiConfig.getBackgroundShadow(), 1);
        }
        applyCustomViews();
    }

    /**
     * The drawable wins over the resource name in each pair. A static image is used only when no
     * gif is configured, and it goes on the root's parent while the root is made transparent so
     * the image shows through.
     */
    private void setupBackground() {
        String image = uiConfig.getBackgroundImage();
        Drawable imageDraw = uiConfig.getBackgroundImageDrawable();
        String gif = uiConfig.getBackgroundGif();
        Drawable gifDraw = uiConfig.getBackgroundGifDrawable();

        if ((!TextUtils.isEmpty(image) || imageDraw != null) && TextUtils.isEmpty(gif) && gifDraw == null) {
            View rootView = findViewById(R.id.yd_rl_root);
            rootView.setBackgroundColor(Color.TRANSPARENT);
            View contentView = (View) rootView.getParent();
            if (imageDraw != null) {
                contentView.setBackground(imageDraw);
            } else {
                contentView.setBackgroundResource(resourceHelper.getDrawableId(image));
            }
        }
        String video = uiConfig.getBackgroundVideo();
        String videoImage = uiConfig.getBackgroundVideoImage();
        Drawable videoImageDraw = uiConfig.getBackgroundVideoImageDrawable();
        // A gif takes precedence; the video branch is reached only when neither a gif name nor a
        // gif drawable is set.
        if (!TextUtils.isEmpty(gif) || gifDraw != null) {
            // With fitsSystemWindows off, the root no longer pads itself for the system bars, so
            // the full-size gif can fill the window behind them.
            rootLayout.setFitsSystemWindows(false);
            GifView gifView = new GifView(this);
            if (gifDraw != null) {
                gifView.setGifDrawable(gifDraw);
            } else{
                gifView.setGifResId(resourceHelper.getDrawableId(gif));
            }
            gifView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            rootLayout.addView(gifView, 0);
        } else if (!TextUtils.isEmpty(video) && (!TextUtils.isEmpty(videoImage) || videoImageDraw != null)) {
            rootLayout.setFitsSystemWindows(false);
            videoPlayer = new PlayerView(this);
            videoPlayer.setVideoURI(Uri.parse(video));
            if (uiConfig.getBackgroundVideoImageDrawable() != null) {
                videoPlayer.setLoadingImageDrawable(videoImageDraw);
            } else {
                // The loading image is shown by the player while the video is not yet playing; the
                // drawable is preferred when both are given.
                videoPlayer.setLoadingImageResId(resourceHelper.getDrawableId(videoImage));
            }
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Playback starts here, and onStart restarts it if it is not playing when the activity
            // becomes visible again.
            videoPlayer.playVideo();
            rootLayout.addView(videoPlayer, 0);

        }
    }




    /**
     * The text always comes from SloganText.value. Throughout this class a zero config value means
     * unset: the sp size wins over the dp size, and a zero X offset centres the view horizontally.
     */
    private void setupSlogan() {

        if (sloganView != null) {
            sloganView.setText(SloganText.value);
            // TextView.setTextSize(float) uses sp units, while the dp variant below names its unit
            // explicitly.
            if (uiConfig.getSloganSize() != 0) {
                sloganView.setTextSize(uiConfig.getSloganSize());
            } else if (uiConfig.getSloganDpSize() != 0) {
                sloganView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getSloganDpSize());
            }
            if (uiConfig.getSloganColor() != 0) {
                sloganView.setTextColor(uiConfig.getSloganColor());
            }
            if (uiConfig.getSloganTopYOffset() != 0) {
                ViewUtils.setTopYOffset(sloganView, uiConfig.getSloganTopYOffset());
            }
            if (uiConfig.getSloganBottomYOffset() != 0) {
                ViewUtils.setBottomYOffset(sloganView, uiConfig.getSloganBottomYOffset());
            }
            if (uiConfig.getSloganXOffset() != 0) {
                ViewUtils.setXOffset(sloganView, uiConfig.getSloganXOffset());
            } else {
                ViewUtils.centerHorizontal(sloganView);
            }
        }
    }

    /**
     * Called only when the operator's login area was found and hidden in setupContent; otherwise
     * the button keeps its XML look and gets no click listener. Width and height are given in dp
     * and converted to pixels.
     */
    private void setupLoginButton() {
        if (loginButton != null) {
            // Turns off the default upper-casing, so the configured text shows as written.
            loginButton.setAllCaps(false);
            if (uiConfig.getLoginBtnWidth() != 0) {
                loginButton.getLayoutParams().width = ViewUtils.dip2px(this, uiConfig.getLoginBtnWidth());
            }
            if (uiConfig.getLoginBtnHeight() != 0) {
                loginButton.getLayoutParams().height = ViewUtils.dip2px(this, uiConfig.getLoginBtnHeight());
            }
            if (!TextUtils.isEmpty(uiConfig.getLoginBtnText())) {
                loginButton.setText(uiConfig.getLoginBtnText());
            }
            if (uiConfig.getLoginBtnTextColor() != 0) {
                loginButton.setTextColor(uiConfig.getLoginBtnTextColor());
            }
            if (uiConfig.getLoginBtnTextSize() != 0) {
                loginButton.setTextSize(uiConfig.getLoginBtnTextSize());
            } else if (uiConfig.getLoginBtnTextDpSize() != 0) {
                loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getLoginBtnTextDpSize());
            }
            if (uiConfig.getLoginBtnTopYOffset() != 0) {
                ViewUtils.setTopYOffset(loginButton, uiConfig.getLoginBtnTopYOffset());
            }
            if (uiConfig.getLoginBtnBottomYOffset() != 0) {
                ViewUtils.setBottomYOffset(loginButton, uiConfig.getLoginBtnBottomYOffset());
            }
            if (uiConfig.getLoginBtnXOffset() != 0) {
                ViewUtils.setXOffset(loginButton, uiConfig.getLoginBtnXOffset());
            } else {
                ViewUtils.centerHorizontal(loginButton);
            }
            // A configured Drawable wins over a background resource name; with neither, the XML
            // background stays.
            if (uiConfig.getLoginBtnBackgroundDrawable() != null) {
                loginButton.setBackground(uiConfig.getLoginBtnBackgroundDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLoginBtnBackgroundRes())) {
                loginButton.setBackground(resourceHelper.getDrawable(uiConfig.getLoginBtnBackgroundRes()));
            }
        }
    }

    /**
     * Sizes, positions and fills the logo. When only one dimension is set, the other defaults to
     * 70dp: width 0 and height 50 give a 70dp by 50dp logo. When both are zero, the layout's own
     * size is kept.
     */
    private void setupLogo() {
        ImageView logoView = findViewById(R.id.yd_iv_logo);
        if (logoView != null) {
            int logoWidth = uiConfig.getLogoWidth();
            int logoHeight = uiConfig.getLogoHeight();
            if (logoWidth != 0 || logoHeight != 0) {
                RelativeLayout.LayoutParams logoParams;
                if (logoWidth == 0) {
                    logoParams = new RelativeLayout.LayoutParams(ViewUtils.dip2px(this, 70), ViewUtils.dip2px(this, logoHeight));
                } else if (logoHeight == 0) {
                    logoParams = new RelativeLayout.LayoutParams(ViewUtils.dip2px(this, logoWidth), ViewUtils.dip2px(this, 70));
                } else {
                    logoParams = new RelativeLayout.LayoutParams(ViewUtils.dip2px(this, logoWidth), ViewUtils.dip2px(this, logoHeight));
                }
                // Fresh params carry none of the XML layout rules; the offset and centring calls
                // below come after this replacement.
                logoView.setLayoutParams(logoParams);
            }

            if (uiConfig.getLogoTopYOffset() != 0) {
                ViewUtils.setTopYOffset(logoView, uiConfig.getLogoTopYOffset());
            }
            if (uiConfig.getLogoBottomYOffset() != 0) {
                ViewUtils.setBottomYOffset(logoView, uiConfig.getLogoBottomYOffset());
            }
            if (uiConfig.getLogoXOffset() != 0) {
                ViewUtils.setXOffset(logoView, uiConfig.getLogoXOffset());
            } else {
                ViewUtils.centerHorizontal(logoView);
            }

            if (uiConfig.getLogoIconDrawable() != null) {
                logoView.setImageDrawable(uiConfig.getLogoIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getLogoIconName())) {
                logoView.setImageResource(resourceHelper.getDrawableId(uiConfig.getLogoIconName()));
            }

            // INVISIBLE keeps the logo's space, so views placed relative to it do not move.
            if (uiConfig.isHideLogo()) {
                logoView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Called after the view scan in setupContent, so the view already holds the number copied from
     * the operator's screen when the listener receives its text.
     */
    private void setupMaskNumber() {
        if (maskNumberView != null) {
            if (uiConfig.getMaskNumberSize() != 0) {
                maskNumberView.setTextSize(uiConfig.getMaskNumberSize());
            } else if (uiConfig.getMaskNumberDpSize() != 0) {
                maskNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getMaskNumberDpSize());
            }
            if (uiConfig.getMaskNumberColor() != 0) {
                maskNumberView.setTextColor(uiConfig.getMaskNumberColor());
            }
            if (uiConfig.getMaskNumberTypeface() != null) {
                maskNumberView.setTypeface(uiConfig.getMaskNumberTypeface());
            }
            if (uiConfig.getMaskNumberTopYOffset() != 0) {
                ViewUtils.setTopYOffset(maskNumberView, uiConfig.getMaskNumberTopYOffset());
            }
            if (uiConfig.getMaskNumberBottomYOffset() != 0) {
                ViewUtils.setBottomYOffset(maskNumberView, uiConfig.getMaskNumberBottomYOffset());
            }
            // The background here can only be given by resource name; there is no Drawable option
            // for this view.
            if (!TextUtils.isEmpty(uiConfig.getMaskNumberBackgroundRes())) {
                maskNumberView.setBackground(resourceHelper.getDrawable(uiConfig.getMaskNumberBackgroundRes()));
            }
            if (uiConfig.getMaskNumberXOffset() != 0) {
                ViewUtils.setXOffset(maskNumberView, uiConfig.getMaskNumberXOffset());
            } else {
                ViewUtils.centerHorizontal(maskNumberView);
            }
            // The caller's listener may change the view; any exception it throws is printed and
            // ignored so styling continues.
            if (uiConfig.getMaskNumberListener() != null) {
                try {
                    uiConfig.getMaskNumberListener().onGetMaskNumber(maskNumberView, maskNumberView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Styles the navigation bar, the back icon and the title. Unlike most sizes in this class, the
     * bar height and the icon width and height are applied with no zero check, converted from dp.
     */
    private void setupNavigation() {
        if (navigationLayout != null) {

            if (uiConfig.getNavBackgroundColor() != 0) {
                navigationLayout.setBackgroundColor(uiConfig.getNavBackgroundColor());
            }

            // INVISIBLE keeps the bar's height in the layout.
            if (uiConfig.isHideNav()) {
                navigationLayout.setVisibility(View.INVISIBLE);
            }
            RelativeLayout.LayoutParams navigationParams = (RelativeLayout.LayoutParams) navigationLayout.getLayoutParams();
            navigationParams.height = ViewUtils.dip2px(this, uiConfig.getNavHeight());
            navigationLayout.setLayoutParams(navigationParams);

        }

        ImageView backIconView = findViewById(R.id.yd_iv_navigation);
        if (backIconView != null) {
            if (uiConfig.isHideBackIcon()) {
                backIconView.setVisibility(View.INVISIBLE);
            }

            if (uiConfig.getNavBackIconDrawable() != null) {
                backIconView.setImageDrawable(uiConfig.getNavBackIconDrawable());
            } else if (!TextUtils.isEmpty(uiConfig.getNavBackIcon())) {
                backIconView.setImageResource(resourceHelper.getDrawableId(uiConfig.getNavBackIcon()));
            }
            RelativeLayout.LayoutParams backIconParams = (RelativeLayout.LayoutParams) backIconView.getLayoutParams();
            backIconParams.width = ViewUtils.dip2px(this, uiConfig.getNavBackIconWidth());
            backIconParams.height = ViewUtils.dip2px(this, uiConfig.getNavBackIconHeight());
            // With gravity 0 in dialog mode, the icon sits at the right. Otherwise only
            // Gravity.RIGHT puts it on the right, and any other value, including 0 in full-screen
            // mode, puts it on the left.
            if (uiConfig.getNavBackIconGravity() == 0 && uiConfig.isDialogMode()) {
                backIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                backIconParams.addRule(uiConfig.getNavBackIconGravity() != Gravity.RIGHT ?
                        RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // The margin is applied only on the left, whichever side the icon is aligned to.
            if (uiConfig.getNavBackIconMargin() != 0) {
                backIconParams.setMargins(ViewUtils.dip2px(this, uiConfig.getNavBackIconMargin()), 0, 0, 0);
            }
            backIconView.setLayoutParams(backIconParams);
            // Reports element 3 with state 0, tells the listener the user cancelled, and closes.
            // The cancel call must come before finish(), because finish() nulls the static
            // listener.
            backIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClickEvent(3, 0);
                    if (tokenListener != null) {
                        tokenListener.onCancelGetToken();
                    }
                    finish();
                }
            });
        }

        TextView navTitleView = findViewById(R.id.yd_tv_navigation);
        if (navTitleView != null) {
            if (!TextUtils.isEmpty(uiConfig.getNavTitle())) {
                navTitleView.setText(uiConfig.getNavTitle());
            }
            if (uiConfig.getNavTitleColor() != 0) {
                navTitleView.setTextColor(uiConfig.getNavTitleColor());
            }
            if (uiConfig.getNavTitleSize() != 0) {
                navTitleView.setTextSize(uiConfig.getNavTitleSize());
            } else if (uiConfig.getNavTitleDpSize() != 0) {
                navTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getNavTitleDpSize());
            }
            if (uiConfig.isNavTitleBold()) {
                navTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // setCompoundDrawables uses the drawable's existing bounds, so the configured drawable
            // must already have bounds set to be drawn.
            if (uiConfig.getNavTitleDrawable() != null) {
                navTitleView.setCompoundDrawables(uiConfig.getNavTitleDrawable(), null, null, null);
                // The padding is passed to the view as raw pixels with no dp conversion.
                if (uiConfig.getNavTitleDrawablePadding() != 0) {
                    navTitleView.setCompoundDrawablePadding(uiConfig.getNavTitleDrawablePadding());
                }
            }
        }
    }



    /**
     * Both values are passed on even when they are zero or false.
     */
    private void setupStatusBar() {
        ViewUtils.setStatusBarColor(this, uiConfig.getStatusBarColor());
        ViewUtils.setStatusBarDarkMode(this, uiConfig.isStatusBarDarkColor());
    }

    /**
     * Styles the content of the inflated screen, which is the first child of the window's content
     * frame. The navigation, logo and slogan are styled first; a scan of all descendants then
     * takes over the operator's number and checkbox; the masked number is styled after the scan,
     * then the login button and the privacy area.
     */
    private void setupContent() {
        ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
        String gif = uiConfig.getBackgroundGif();
        Drawable gifDraw = uiConfig.getBackgroundGifDrawable();
        String video = uiConfig.getBackgroundVideo();
        // Broader than the video check in setupBackground: a video URL alone turns off
        // fitsSystemWindows here, even if no player was created.
        if (!TextUtils.isEmpty(gif) || gifDraw != null || !TextUtils.isEmpty(video)) {
            rootView.setFitsSystemWindows(false);
        }

        setupNavigation();
        setupLogo();
        setupSlogan();

        // The scan covers every descendant of the root, including the operator's views as well as
        // this SDK's own ones.
        ArrayList<View> views = ViewUtils.getAllChildViews(rootView);

        for (View view : views) {
            // Move the operator's masked number into our number view and hide the original
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // Any text containing four asterisks, other than this screen's number field, is
                // treated as the operator's masked number. Its whole parent row is hidden once the
                // text is copied across.
                if (!TextUtils.isEmpty(text) && text.contains("****") && view.getId() != R.id.yd_et_number
                        && findViewById(R.id.yd_et_number) != null) {
                    ((EditText) findViewById(R.id.yd_et_number)).setText(text);
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).setVisibility(View.GONE);
                    }
                }
            }
            // Hide the operator's own privacy check box but keep a reference to it
            if (view instanceof CheckBox && view.getId() != R.id.yd_cb_privacy) {
                // The checkbox's grandparent, which holds its row, is hidden. If the scan finds
                // several checkboxes, every row is hidden and only the last box is kept.
                CheckBox checkBox = (CheckBox) view;
                ViewGroup area = (ViewGroup) checkBox.getParent().getParent();
                if (area != null) {
                    area.setVisibility(View.GONE);
                }
                hiddenCheckBox = new WeakReference(checkBox);
            }
        }
        setupMaskNumber();


        // The operator's login area is taken to be the third child of the root. It is replaced
        // only when that child is a RelativeLayout with exactly one child.
        ViewGroup buttonArea = null;
        if (rootView.getChildCount() >= 3 && rootView.getChildAt(2) instanceof ViewGroup) {
            buttonArea = (ViewGroup) rootView.getChildAt(2);
        }
        // The operator's login area is hidden; our button forwards the click to it
        if (buttonArea instanceof RelativeLayout && buttonArea.getChildCount() == 1) {
            // GONE hides the area, but performClick still runs its click listener, which is how
            // this screen's button triggers the operator's login.
            buttonArea.setVisibility(View.GONE);
            setupLoginButton();
            if (loginButton != null) {
                final ViewGroup finalButtonArea = buttonArea;
                loginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the box ticked, the click shows the loading view if configured,
                        // reports element 4 with state 1, and forwards the click to the hidden
                        // operator area.
                        if (privacyCheckBox.isChecked()) {
                            if (uiConfig.getLoadingVisible() && loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            reportClickEvent(4, 1);

                            loginButton.setPrivacyChecked(true);
                            finalButtonArea.performClick();
                        } else {
                            // Unticked path: reports element 4 with state 0 and gives the login
                            // listener a chance to handle the refusal; returning true from
                            // onDisagreePrivacy suppresses the built-in dialog.
                            loadingView.setVisibility(View.GONE);
                            loginButton.setPrivacyChecked(false);
                            reportClickEvent(4, 0);
                            LoginListener loginListener = uiConfig.getLoginListener();
                            LinearLayout llProtocol = findViewById(R.id.yd_ll_protocol);
                            TextView privacyTextView = null;
                            if (llProtocol != null) {
                                privacyTextView = llProtocol.findViewById(R.id.yd_tv_privacy);
                            }

                            // Without the privacy text view no dialog is built; a long toast asks
                            // the user to agree instead.
                            if (privacyTextView != null) {
                                try {
                                    if (loginListener == null || !loginListener.onDisagreePrivacy(privacyTextView, loginButton)) {
                                        // The message is the configured dialog text when set;
                                        // otherwise CommonUtils builds it from the config around
                                        // two fixed phrases.
                                        AlertDialog alertDialog = new AlertDialog.Builder(CmccLoginActivity.this)
                                                .setMessage(TextUtils.isEmpty(uiConfig.getPrivacyDialogText())
                                                        ? CommonUtils.buildPrivacyText(0, uiConfig, "请您仔细阅读", "，点击“确认”，表示您已经阅读并同意以上协议") : uiConfig.getPrivacyDialogText())
                                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Ticking the box fires the checkbox listener, which
                                                        // reports element 2 with state 1. With auto-login
                                                        // on, the repeated click then takes the ticked path
                                                        // and proceeds.
                                                        privacyCheckBox.setChecked(true);
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                        if (uiConfig.getPrivacyDialogAuto()) {
                                                            loginButton.performClick();
                                                        }
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }).create();
                                        // The dialog is not shown once the activity is finishing;
                                        // its window is still sized afterwards.
                                        if (!CmccLoginActivity.this.isFinishing()) {
                                            alertDialog.show();
                                        }
                                        Window dialogWindow = alertDialog.getWindow();
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                                        int screenWidth = ViewUtils.getScreenWidth(CmccLoginActivity.this);
                                        // Width is 95% of the screen width: a 1080-pixel screen
                                        // gives 1026.
                                        lp.width = (int) (screenWidth * 0.95);
                                        lp.gravity = Gravity.CENTER;
                                        dialogWindow.setAttributes(lp);
                                        ((TextView) alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                                        ((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                                uiConfig.getPrivacyDialogTextSize() != 0 ? uiConfig.getPrivacyDialogTextSize() : 13);
                                    }
                                } catch (Exception e) {
                                    // Any failure while building or styling the dialog is printed
                                    // and the click simply ends.
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.yd_privacy_agree, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

            }
        }

        // Privacy setup runs last, after the scan has found the operator's hidden checkbox that it
        // ticks.
        setupPrivacy();
    }

    /**
     * Configures the checkbox, its images and listener, and the privacy text and its placement. It
     * does nothing when the protocol row is missing from the layout.
     */
    private void setupPrivacy() {

        LinearLayout llProtocol = findViewById(R.id.yd_ll_protocol);
        if (llProtocol != null) {
            RelativeLayout checkBoxRoot = llProtocol.findViewById(R.id.yd_rl_privacy);
            if (uiConfig.isHidePrivacyCheckBox()) {
                if (checkBoxRoot != null) {
                    checkBoxRoot.setVisibility(View.GONE);
                }
            } else {
                // Gravity is applied only when the checkbox is shown and a nonzero gravity is
                // configured.
                if (uiConfig.getCheckBoxGravity() != 0) {
                    LinearLayout.LayoutParams checkBoxRootParams = (LinearLayout.LayoutParams) checkBoxRoot.getLayoutParams();
                    checkBoxRootParams.gravity = uiConfig.getCheckBoxGravity();
                    checkBoxRoot.setLayoutParams(checkBoxRootParams);
                }
            }
            if (uiConfig.getPrivacyCheckBoxWidth() != 0) {
                privacyCheckBox.getLayoutParams().width = ViewUtils.dip2px(this, uiConfig.getPrivacyCheckBoxWidth());
            }
            if (uiConfig.getPrivacyCheckBoxHeight() != 0) {
                privacyCheckBox.getLayoutParams().height = ViewUtils.dip2px(this, uiConfig.getPrivacyCheckBoxHeight());
            }
            // The operator's own hidden box is ticked regardless of this screen's box; the login
            // click handler is what checks this screen's box before forwarding.
            if (CommonUtils.isReferenceValid(hiddenCheckBox)) {
                hiddenCheckBox.get().setChecked(true);
            }
            // The initial state is set before the listener is attached, so this first setChecked
            // reports no click event. In each state a configured Drawable wins over an image name.
            if (uiConfig.isPrivacyState()) {
                privacyCheckBox.setChecked(true);
                if (uiConfig.getCheckedImageDrawable() != null) {
                    privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
                } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
                }
            } else {
                privacyCheckBox.setChecked(false);
                if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                    privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
                } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
                }
            }

            // Each change swaps the checkbox image and reports element 2 with state 1 for ticked
            // or 0 for unticked.
            privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        reportClickEvent(2, 1);
                        if (uiConfig.getCheckedImageDrawable() != null) {
                            privacyCheckBox.setBackground(uiConfig.getCheckedImageDrawable());
                        } else if (!TextUtils.isEmpty(uiConfig.getCheckedImageName())) {
                            privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getCheckedImageName()));
                        }
                    } else {
                        reportClickEvent(2, 0);
                        if (uiConfig.getUnCheckedImageNameDrawable() != null) {
                            privacyCheckBox.setBackground(uiConfig.getUnCheckedImageNameDrawable());
                        } else if (!TextUtils.isEmpty(uiConfig.getUnCheckedImageName())) {
                            privacyCheckBox.setBackgroundResource(resourceHelper.getDrawableId(uiConfig.getUnCheckedImageName()));
                        }
                    }
                }
            });
            if (privacyText != null) {
                privacyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the privacy text report element 1 with state 0.
                        reportClickEvent(1, 0);
                    }
                });
                if (uiConfig.getPrivacyLineSpacingAdd() != 0) {
                    // The extra line spacing is given in dp; a multiplier that is not positive
                    // falls back to 1.0.
                    privacyText.setLineSpacing(ViewUtils.dip2px(this, uiConfig.getPrivacyLineSpacingAdd()), uiConfig.getPrivacyLineSpacingMul() > 0 ? uiConfig.getPrivacyLineSpacingMul() : 1.0f);
                }
                // The text is built before the size and margins are applied to the same view.
                CommonUtils.setPrivacyText(0, uiConfig, privacyText);
                if (uiConfig.getPrivacySize() != 0) {
                    privacyText.setTextSize(uiConfig.getPrivacySize());
                } else if (uiConfig.getPrivacyDpSize() != 0) {
                    privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.getPrivacyDpSize());
                }
                if (uiConfig.getPrivacyTextMarginLeft() != 0) {
                    ViewUtils.setMarginLeft(privacyText, uiConfig.getPrivacyTextMarginLeft());
                }
                // A top offset is used only when no bottom offset is set, and the status bar
                // height is added to it: an offset of 20 with a status bar of 24 gives 44.
                if (uiConfig.getPrivacyTopYOffset() != 0 && uiConfig.getPrivacyBottomYOffset() == 0) {
                    int statusHeight = ViewUtils.getStatusBarHeight(this);
                    ViewUtils.setTopYOffset(llProtocol, uiConfig.getPrivacyTopYOffset() + statusHeight);
                }
                // When both offsets are set, only the bottom offset is applied.
                if (uiConfig.getPrivacyBottomYOffset() != 0) {
                    ViewUtils.setBottomYOffset(llProtocol, uiConfig.getPrivacyBottomYOffset());
                }
                // The whole protocol row is shifted horizontally by the left margin; when it is
                // zero, ViewUtils resets the row's horizontal position instead.
                if (uiConfig.getPrivacyMarginLeft() != 0) {
                    ViewUtils.setXOffset(llProtocol, uiConfig.getPrivacyMarginLeft());
                } else {
                    ViewUtils.resetHorizontalPosition(llProtocol);
                }
                if (uiConfig.getPrivacyMarginRight() != 0) {
                    ViewUtils.setMarginRight(privacyText, uiConfig.getPrivacyMarginRight());
                }
                if (uiConfig.isPrivacyTextGravityCenter()) {
                    privacyText.setGravity(Gravity.CENTER);
                }
                if (uiConfig.getPrivacyTextLayoutGravity() != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyText.getLayoutParams();
                    layoutParams.gravity = uiConfig.getPrivacyTextLayoutGravity();
                    privacyText.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Returns false after closing the screen when the SDK's root layout is missing: it notifies
     * the token listener with the request id, records error code -3 and sends the error report.
     * Otherwise it chooses the loading view and returns true.
     */
    private boolean prepareLayout() {
        if (rootLayout == null) {
            if (tokenListener != null) {
                tokenListener.onGetMobileNumberError(requestId, "移动接口添加易盾布局文件失败");
            }
            ErrorReporter.getInstance().addError(-3, "移动添加易盾布局文件失败");
            ErrorReporter.getInstance().report();
            finish();
            return false;
        } else if (uiConfig != null && uiConfig.getLoadingView() != null) {
            // The config's loading view is moved into the root; if addView throws, for example
            // because the view still has another parent, the error is printed and setup goes on.
            loadingView = uiConfig.getLoadingView();
            loadingView.bringToFront();
            try {
                rootLayout.addView(loadingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Kept hidden until a login click with the privacy box ticked shows it.
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = findViewById(R.id.yd_rl_loading);
        }

        return true;
    }

    /**
     * The custom transition is applied right after super.finish(), which is when
     * overridePendingTransition takes effect. Both ids are resolved whenever either name is set.
     */
    @Override
    public void finish() {
        super.finish();
        if (uiConfig != null) {
            if (!TextUtils.isEmpty(uiConfig.getActivityEnterAnimation()) || !TextUtils.isEmpty(uiConfig.getActivityExitAnimation())) {
                ResourceHelper resHelper = ResourceHelper.getInstance(getApplicationContext());
                overridePendingTransition(resHelper.getAnimId(uiConfig.getActivityEnterAnimation()), resHelper.getAnimId(uiConfig.getActivityExitAnimation()));
            }
        }
        // Nulls the shared static listener, so no event reaches it after this screen closes.
        if (tokenListener != null) {
            tokenListener = null;
        }
    }

    /**
     * Passes activity results on to the config's callback, which may need them for screens it
     * started; exceptions are printed and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uiConfig != null&&uiConfig.getActivityResultCallbacks()!=null) {
                uiConfig.getActivityResultCallbacks().onActivityResult(requestCode,resultCode,data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The config, listener and request id are read from LoginUiHelper before anything else uses
     * them. The caller's onCreate callback runs before the views are built, and any exception from
     * it or from initViews is caught, leaving whatever was already set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiConfig = LoginUiHelper.getInstance().getUiConfig();
        tokenListener = LoginUiHelper.getInstance().getTokenListener();
        requestId = LoginUiHelper.getInstance().getRequestId();

        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onCreate(this);
            }
            resourceHelper = ResourceHelper.getInstance(getApplicationContext());
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing the three containers detaches config-owned views such as custom and loading views.
     * The video player is suspended, its listeners are dropped and the field is nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onDestroy(this);
            }
            if (rootLayout != null) {
                rootLayout.removeAllViews();
            }
            if (navigationLayout!= null) {
                navigationLayout.removeAllViews();
            }
            if (bodyLayout!= null) {
                bodyLayout.removeAllViews();
            }
            if (videoPlayer != null) {
                videoPlayer.suspend();
                videoPlayer.setOnErrorListener(null);
                videoPlayer.setOnPreparedListener(null);
                videoPlayer.setOnCompletionListener(null);
                videoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When back is disabled, the back key-up is consumed so the superclass never sees it; other
     * keys pass through.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && uiConfig != null && !uiConfig.getBackPressedAvailable()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only a playing video is paused; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onPause(this);
            }
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the time in milliseconds when the screen resumes.
        Logger.d("onePass [timeEnd]" + System.currentTimeMillis());
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onResume(this);
            }
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                videoPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStart(this);
            }
            // playVideo is used here, as in setupBackground, because onStop fully stops playback
            // rather than pausing it.
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                videoPlayer.playVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (uiConfig != null && uiConfig.getActivityLifecycleCallbacks() != null) {
                uiConfig.getActivityLifecycleCallbacks().onStop(this);
            }
            // Stopping playback here is why onStart has to call playVideo again.
            if (videoPlayer != null) {
                videoPlayer.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A view can have only one parent, so it is first removed from any earlier container. Type 1
     * goes into the navigation bar, 0 into the body and 2 into the root; any other type is not
     * added but still gets the click listener.
     */
    private void addCustomView(LoginUiHelper.CustomViewHolder holder) {
        if (holder.view.getParent() != null && (holder.view.getParent() instanceof ViewGroup)) {
            ((ViewGroup) holder.view.getParent()).removeView(holder.view);
        }
        if (holder.type == 1) {
            navigationLayout.addView(holder.view);
        } else if (holder.type == 0) {
            bodyLayout.addView(holder.view);
        } else if (holder.type == 2) {
            rootLayout.addView(holder.view);
        }

        if (holder.view != null) {
            holder.view.setOnClickListener(new CustomViewClickListener(this, holder));
        }
    }


    /**
     * Holds the activity weakly and the holder strongly; a click passes the application context
     * and the holder's view to the holder's listener, and any exception is printed.
     */
    private static class CustomViewClickListener implements View.OnClickListener {
        private final WeakReference<CmccLoginActivity> activityRef;
        private final LoginUiHelper.CustomViewHolder item;

        public CustomViewClickListener(CmccLoginActivity activity, LoginUiHelper.CustomViewHolder item) {
            activityRef = new WeakReference(activity);
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            LoginUiHelper.CustomViewListener listener = item.listener;
            if (listener != null) {
                try {
                    listener.onClick(activityRef.get().getApplicationContext(), item.view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Element codes used by the callers: 1 privacy text, 2 privacy checkbox, 3 back icon, 4 login
     * button. State is 1 for a ticked box or a login with consent and 0 otherwise; listener
     * exceptions are printed and ignored.
     */
    private void reportClickEvent(int element, int state) {
        try {
            if (uiConfig != null && uiConfig.getClickEventListener() != null) {
                uiConfig.getClickEventListener().onClick(element, state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
