/*
 * Holds the options for the one-tap login page as plain mutable fields. Each option is filled
 * through a setter that returns this, so calls can be chained, and read back through a matching
 * getter. No setter validates, converts or copies its argument: strings, drawables, views and
 * listeners are kept by reference exactly as given, and unset fields keep Java defaults except for
 * a few initialized ones. Custom views are the one collection: addCustomView wraps each view, type
 * and listener in a LoginUiHelper.CustomViewHolder and appends it to a list created on first use.
 * CommonUtils reads protocolText and protocolLink from this object when it builds the privacy
 * sentence.
 */
package com.netease.nis.quicklogin.helper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.MaskNumberListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;

/**
 * 一键登录页面配置
 */
public class UnifyUiConfig {
    /**
     * Enter and exit animation settings are kept as Strings exactly as passed in; this class
     * neither resolves nor checks them, and both stay null until their setters run.
     */
    private String activityEnterAnimation;
    private String activityExitAnimation;
    /**
     * Lifecycle and activity-result callbacks are held by reference only; a new config has
     * neither, so both getters return null until set.
     */
    private ActivityLifecycleCallbacks activityLifecycleCallbacks;
    private ActivityResultCallbacks activityResultCallbacks;
    /**
     * Starts true, unlike the other booleans here, which default to false; a config that never
     * calls setBackPressedAvailable reports back presses as available.
     */
    private boolean backPressedAvailable = true;
    /**
     * Background media come as pairs of a String name and a Drawable for the gif, the still image
     * and the video cover image; within a pair the two fields are independent, so setting one
     * neither clears nor overrides the other here.
     */
    private String backgroundGif;
    private Drawable backgroundGifDrawable;
    private String backgroundImage;
    private Drawable backgroundImageDrawable;
    /**
     * Caller-built View kept by reference; getBackgroundShadow hands back that same instance, not
     * a copy.
     */
    private View backgroundShadow;
    private String backgroundVideo;
    private String backgroundVideoImage;
    private Drawable backgroundVideoImageDrawable;
    /**
     * bottomDialog and dialogMode are separate flags, both false by default; turning one on does
     * not change the other in this class.
     */
    private boolean bottomDialog;
    /**
     * Plain int gravity, 0 until set; no value is checked against any allowed set.
     */
    private int checkBoxGravity;
    /**
     * Checked and unchecked box images each exist as a String name and a Drawable; all four start
     * null and are stored without lookup.
     */
    private Drawable checkedImageDrawable;
    private String checkedImageName;
    /**
     * Listener whose interface passes a view type and a code to the caller; null until set.
     */
    private ClickEventListener clickEventListener;
    /**
     * Dialog width, height and x/y position all start at 0 and accept any int, negative values
     * included; nothing here scales, clamps or converts them.
     */
    private int dialogHeight;
    private boolean dialogMode;
    private int dialogWidth;
    private int dialogX;
    private int dialogY;
    /**
     * Hide flags for the back icon, logo, nav bar and privacy checkbox all default to false.
     */
    private boolean hideBackIcon;
    private boolean hideLogo;
    private boolean hideNav;
    private boolean hidePrivacyCheckBox;
    /**
     * Orientation flag, false by default; it is only stored here.
     */
    private boolean landscape;
    /**
     * Custom loading ViewGroup held by reference; null until setLoadingView is called.
     */
    private ViewGroup loadingView;
    /**
     * Second field with a true default, alongside backPressedAvailable.
     */
    private boolean loadingVisible = true;
    /**
     * The login button background exists both as a Drawable and as a String resource name; the two
     * are stored side by side and this class does not pick one.
     */
    private Drawable loginBtnBackgroundDrawable;
    private String loginBtnBackgroundRes;
    /**
     * Top and bottom Y offsets are separate fields with no cross-check, so a caller may set both,
     * either or neither; all start at 0.
     */
    private int loginBtnBottomYOffset;
    private int loginBtnHeight;
    private String loginBtnText;
    private int loginBtnTextColor;
    /**
     * Text size is held twice, once as loginBtnTextDpSize and once as loginBtnTextSize; each
     * setter writes only its own field, so setting one leaves the other at its previous value (0
     * on a new config).
     */
    private int loginBtnTextDpSize;
    private int loginBtnTextSize;
    private int loginBtnTopYOffset;
    private int loginBtnWidth;
    private int loginBtnXOffset;
    /**
     * Listener whose interface receives the privacy TextView and login Button and returns a
     * boolean; null until set.
     */
    private LoginListener loginListener;
    /**
     * Logo geometry fields (offsets, width, height) start at 0; as with the login button, both a
     * top and a bottom Y offset exist with no rule between them.
     */
    private int logoBottomYOffset;
    private int logoHeight;
    /**
     * Logo image as a Drawable and as a String name, stored independently.
     */
    private Drawable logoIconDrawable;
    private String logoIconName;
    private int logoTopYOffset;
    private int logoWidth;
    private int logoXOffset;
    /**
     * Masked-number styling: a String background name, a color int, two size fields and an
     * optional Typeface, all at Java defaults (null or 0) until set.
     */
    private String maskNumberBackgroundRes;
    private int maskNumberBottomYOffset;
    private int maskNumberColor;
    private int maskNumberDpSize;
    /**
     * Listener given the EditText that shows the masked number and the masked string itself; null
     * until set.
     */
    private MaskNumberListener maskNumberListener;
    private int maskNumberSize;
    private int maskNumberTopYOffset;
    private Typeface maskNumberTypeface;
    private int maskNumberXOffset;
    /**
     * Back icon as a String name and as a Drawable; independent fields like the other image pairs.
     */
    private String navBackIcon;
    private Drawable navBackIconDrawable;
    private int navBackIconGravity;
    /**
     * Back icon height and width default to 25 and nav height to 45, the only non-zero int
     * defaults in the class; nothing here converts these numbers to any unit.
     */
    private int navBackIconHeight = 25;
    private int navBackIconMargin;
    private int navBackIconWidth = 25;
    private int navBackgroundColor;
    private int navHeight = 45;
    /**
     * Title text is null until set; the bold flag is false by default.
     */
    private String navTitle;
    private boolean navTitleBold;
    private int navTitleColor;
    /**
     * Title size exists as navTitleDpSize and navTitleSize, two independent fields both starting
     * at 0.
     */
    private int navTitleDpSize;
    /**
     * Title Drawable and its padding int are held as given; the padding starts at 0.
     */
    private Drawable navTitleDrawable;
    private int navTitleDrawablePadding;
    private int navTitleSize;
    /**
     * Privacy block: offsets, margins, checkbox size, text sizes and line spacing all start at
     * Java defaults and are stored unchecked.
     */
    private int privacyBottomYOffset;
    private int privacyCheckBoxHeight;
    private int privacyCheckBoxWidth;
    /**
     * The privacy dialog flag defaults to false and its text to null; the text size starts at 0.
     */
    private boolean privacyDialogAuto;
    private String privacyDialogText;
    private int privacyDialogTextSize;
    /**
     * Like the other text elements, privacy text has both a Dp size and a plain size field that do
     * not affect each other.
     */
    private int privacyDpSize;
    private int privacyLineSpacingAdd;
    /**
     * Only float field in the class; it stays 0.0f until setPrivacyLineSpacingMul is called, while
     * privacyLineSpacingAdd is an int starting at 0.
     */
    private float privacyLineSpacingMul;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacySize;
    /**
     * Privacy state starts false on a new config.
     */
    private boolean privacyState;
    /**
     * The boolean centering flag and the int layout gravity are separate settings; setting one
     * does not alter the other.
     */
    private boolean privacyTextGravityCenter;
    private int privacyTextLayoutGravity;
    private int privacyTextMarginLeft;
    private int privacyTopYOffset;
    /**
     * Slogan fields follow the same scheme as the logo: top and bottom Y offsets, an x offset, a
     * color and two size fields, all 0 until set.
     */
    private int sloganBottomYOffset;
    private int sloganColor;
    private int sloganDpSize;
    private int sloganSize;
    private int sloganTopYOffset;
    private int sloganXOffset;
    /**
     * The status bar color int starts at 0 and the dark flag at false.
     */
    private int statusBarColor;
    private boolean statusBarDarkColor;
    /**
     * Unchecked box image name and its Drawable counterpart; the Drawable field is named
     * unCheckedImageNameDrawable, and its accessors use that same name.
     */
    private String unCheckedImageName;
    private Drawable unCheckedImageNameDrawable;
    /**
     * App protocol title and link read by CommonUtils.buildPrivacyText: the title is wrapped in 《》
     * and linked to protocolLink, but only when the title is non-empty.
     */
    private String protocolText;
    private String protocolLink;
    /**
     * Stays null until the first addCustomView call; there is no setter, so adding is the only way
     * to fill it.
     */
    private ArrayList<LoginUiHelper.CustomViewHolder> customViewHolders;

    /**
     * Creates the list on first use, then appends one holder per call in call order. Nothing is
     * checked or de-duplicated: a null view or listener is stored as given, and adding the same
     * view twice yields two holders. Example: addCustomView(a, 1, l).addCustomView(b, 2, null)
     * leaves holders [a/1/l, b/2/null].
     */
    public UnifyUiConfig addCustomView(View view, int type, LoginUiHelper.CustomViewListener listener) {
        if (customViewHolders == null) {
            customViewHolders = new ArrayList<>();
        }
        LoginUiHelper.CustomViewHolder holder = new LoginUiHelper.CustomViewHolder();
        holder.view = view;
        holder.type = type;
        holder.listener = listener;
        customViewHolders.add(holder);
        return this;
    }

    /**
     * Returns null when addCustomView was never called, otherwise the list object itself, so a
     * caller that adds or removes entries changes this config.
     */
    public ArrayList<LoginUiHelper.CustomViewHolder> getCustomViewHolders() {
        return customViewHolders;
    }

    public String getActivityEnterAnimation() {
        return activityEnterAnimation;
    }

    /**
     * Every setter in this class follows this form: assign the field and return this, so a page
     * can be configured in one chain such as new UnifyUiConfig().setNavTitle(t).setHideLogo(true).
     * Setters can be called in any order, and a later call to the same setter overwrites the
     * earlier value.
     */
    public UnifyUiConfig setActivityEnterAnimation(String activityEnterAnimation) {
        this.activityEnterAnimation = activityEnterAnimation;
        return this;
    }

    public String getActivityExitAnimation() {
        return activityExitAnimation;
    }

    public UnifyUiConfig setActivityExitAnimation(String activityExitAnimation) {
        this.activityExitAnimation = activityExitAnimation;
        return this;
    }

    public ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public UnifyUiConfig setActivityLifecycleCallbacks(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.activityLifecycleCallbacks = activityLifecycleCallbacks;
        return this;
    }

    public ActivityResultCallbacks getActivityResultCallbacks() {
        return activityResultCallbacks;
    }

    public UnifyUiConfig setActivityResultCallbacks(ActivityResultCallbacks activityResultCallbacks) {
        this.activityResultCallbacks = activityResultCallbacks;
        return this;
    }

    /**
     * Uses a get prefix rather than is; returns true on a new config.
     */
    public boolean getBackPressedAvailable() {
        return backPressedAvailable;
    }

    public UnifyUiConfig setBackPressedAvailable(boolean backPressedAvailable) {
        this.backPressedAvailable = backPressedAvailable;
        return this;
    }

    public String getBackgroundGif() {
        return backgroundGif;
    }

    public UnifyUiConfig setBackgroundGif(String backgroundGif) {
        this.backgroundGif = backgroundGif;
        return this;
    }

    public Drawable getBackgroundGifDrawable() {
        return backgroundGifDrawable;
    }

    public UnifyUiConfig setBackgroundGifDrawable(Drawable backgroundGifDrawable) {
        this.backgroundGifDrawable = backgroundGifDrawable;
        return this;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public UnifyUiConfig setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
        return this;
    }

    public Drawable getBackgroundImageDrawable() {
        return backgroundImageDrawable;
    }

    public UnifyUiConfig setBackgroundImageDrawable(Drawable backgroundImageDrawable) {
        this.backgroundImageDrawable = backgroundImageDrawable;
        return this;
    }

    public View getBackgroundShadow() {
        return backgroundShadow;
    }

    /**
     * The View is kept by reference, so changes the caller later makes to it are seen through
     * getBackgroundShadow.
     */
    public UnifyUiConfig setBackgroundShadow(View backgroundShadow) {
        this.backgroundShadow = backgroundShadow;
        return this;
    }

    public String getBackgroundVideo() {
        return backgroundVideo;
    }

    public UnifyUiConfig setBackgroundVideo(String backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
        return this;
    }

    public String getBackgroundVideoImage() {
        return backgroundVideoImage;
    }

    public UnifyUiConfig setBackgroundVideoImage(String backgroundVideoImage) {
        this.backgroundVideoImage = backgroundVideoImage;
        return this;
    }

    public Drawable getBackgroundVideoImageDrawable() {
        return backgroundVideoImageDrawable;
    }

    public UnifyUiConfig setBackgroundVideoImageDrawable(Drawable backgroundVideoImageDrawable) {
        this.backgroundVideoImageDrawable = backgroundVideoImageDrawable;
        return this;
    }

    public boolean isBottomDialog() {
        return bottomDialog;
    }

    /**
     * Sets only bottomDialog; dialogMode keeps its own value.
     */
    public UnifyUiConfig setBottomDialog(boolean bottomDialog) {
        this.bottomDialog = bottomDialog;
        return this;
    }

    public int getCheckBoxGravity() {
        return checkBoxGravity;
    }

    public UnifyUiConfig setCheckBoxGravity(int checkBoxGravity) {
        this.checkBoxGravity = checkBoxGravity;
        return this;
    }

    public Drawable getCheckedImageDrawable() {
        return checkedImageDrawable;
    }

    public UnifyUiConfig setCheckedImageDrawable(Drawable checkedImageDrawable) {
        this.checkedImageDrawable = checkedImageDrawable;
        return this;
    }

    public String getCheckedImageName() {
        return checkedImageName;
    }

    public UnifyUiConfig setCheckedImageName(String checkedImageName) {
        this.checkedImageName = checkedImageName;
        return this;
    }

    public ClickEventListener getClickEventListener() {
        return clickEventListener;
    }

    /**
     * Replaces any earlier listener; passing null removes it from this config.
     */
    public UnifyUiConfig setClickEventListener(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
        return this;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public UnifyUiConfig setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    /**
     * Sets only dialogMode; width, height and position are separate setters and remain 0 unless
     * set.
     */
    public UnifyUiConfig setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
        return this;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public UnifyUiConfig setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public int getDialogX() {
        return dialogX;
    }

    public UnifyUiConfig setDialogX(int dialogX) {
        this.dialogX = dialogX;
        return this;
    }

    public int getDialogY() {
        return dialogY;
    }

    public UnifyUiConfig setDialogY(int dialogY) {
        this.dialogY = dialogY;
        return this;
    }

    public boolean isHideBackIcon() {
        return hideBackIcon;
    }

    public UnifyUiConfig setHideBackIcon(boolean hideBackIcon) {
        this.hideBackIcon = hideBackIcon;
        return this;
    }

    public boolean isHideLogo() {
        return hideLogo;
    }

    public UnifyUiConfig setHideLogo(boolean hideLogo) {
        this.hideLogo = hideLogo;
        return this;
    }

    public boolean isHideNav() {
        return hideNav;
    }

    public UnifyUiConfig setHideNav(boolean hideNav) {
        this.hideNav = hideNav;
        return this;
    }

    public boolean isHidePrivacyCheckBox() {
        return hidePrivacyCheckBox;
    }

    public UnifyUiConfig setHidePrivacyCheckBox(boolean hidePrivacyCheckBox) {
        this.hidePrivacyCheckBox = hidePrivacyCheckBox;
        return this;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public UnifyUiConfig setLandscape(boolean landscape) {
        this.landscape = landscape;
        return this;
    }

    public ViewGroup getLoadingView() {
        return loadingView;
    }

    /**
     * Stores the ViewGroup by reference; passing null clears a previously set view.
     */
    public UnifyUiConfig setLoadingView(ViewGroup loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /**
     * Returns true until setLoadingVisible(false) is called.
     */
    public boolean getLoadingVisible() {
        return loadingVisible;
    }

    public UnifyUiConfig setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        return this;
    }

    public Drawable getLoginBtnBackgroundDrawable() {
        return loginBtnBackgroundDrawable;
    }

    public UnifyUiConfig setLoginBtnBackgroundDrawable(Drawable loginBtnBackgroundDrawable) {
        this.loginBtnBackgroundDrawable = loginBtnBackgroundDrawable;
        return this;
    }

    public String getLoginBtnBackgroundRes() {
        return loginBtnBackgroundRes;
    }

    public UnifyUiConfig setLoginBtnBackgroundRes(String loginBtnBackgroundRes) {
        this.loginBtnBackgroundRes = loginBtnBackgroundRes;
        return this;
    }

    public int getLoginBtnBottomYOffset() {
        return loginBtnBottomYOffset;
    }

    public UnifyUiConfig setLoginBtnBottomYOffset(int loginBtnBottomYOffset) {
        this.loginBtnBottomYOffset = loginBtnBottomYOffset;
        return this;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public UnifyUiConfig setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public UnifyUiConfig setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public UnifyUiConfig setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public int getLoginBtnTextDpSize() {
        return loginBtnTextDpSize;
    }

    /**
     * Writes loginBtnTextDpSize only; loginBtnTextSize is unaffected, so both can hold values at
     * once.
     */
    public UnifyUiConfig setLoginBtnTextDpSize(int loginBtnTextDpSize) {
        this.loginBtnTextDpSize = loginBtnTextDpSize;
        return this;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public UnifyUiConfig setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public int getLoginBtnTopYOffset() {
        return loginBtnTopYOffset;
    }

    public UnifyUiConfig setLoginBtnTopYOffset(int loginBtnTopYOffset) {
        this.loginBtnTopYOffset = loginBtnTopYOffset;
        return this;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public UnifyUiConfig setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public int getLoginBtnXOffset() {
        return loginBtnXOffset;
    }

    public UnifyUiConfig setLoginBtnXOffset(int loginBtnXOffset) {
        this.loginBtnXOffset = loginBtnXOffset;
        return this;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    /**
     * Replaces any earlier listener; null leaves the field as on a new config.
     */
    public UnifyUiConfig setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public int getLogoBottomYOffset() {
        return logoBottomYOffset;
    }

    public UnifyUiConfig setLogoBottomYOffset(int logoBottomYOffset) {
        this.logoBottomYOffset = logoBottomYOffset;
        return this;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public UnifyUiConfig setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public Drawable getLogoIconDrawable() {
        return logoIconDrawable;
    }

    public UnifyUiConfig setLogoIconDrawable(Drawable logoIconDrawable) {
        this.logoIconDrawable = logoIconDrawable;
        return this;
    }

    public String getLogoIconName() {
        return logoIconName;
    }

    public UnifyUiConfig setLogoIconName(String logoIconName) {
        this.logoIconName = logoIconName;
        return this;
    }

    public int getLogoTopYOffset() {
        return logoTopYOffset;
    }

    public UnifyUiConfig setLogoTopYOffset(int logoTopYOffset) {
        this.logoTopYOffset = logoTopYOffset;
        return this;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public UnifyUiConfig setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public int getLogoXOffset() {
        return logoXOffset;
    }

    public UnifyUiConfig setLogoXOffset(int logoXOffset) {
        this.logoXOffset = logoXOffset;
        return this;
    }

    public String getMaskNumberBackgroundRes() {
        return maskNumberBackgroundRes;
    }

    public UnifyUiConfig setMaskNumberBackgroundRes(String maskNumberBackgroundRes) {
        this.maskNumberBackgroundRes = maskNumberBackgroundRes;
        return this;
    }

    public int getMaskNumberBottomYOffset() {
        return maskNumberBottomYOffset;
    }

    public UnifyUiConfig setMaskNumberBottomYOffset(int maskNumberBottomYOffset) {
        this.maskNumberBottomYOffset = maskNumberBottomYOffset;
        return this;
    }

    public int getMaskNumberColor() {
        return maskNumberColor;
    }

    public UnifyUiConfig setMaskNumberColor(int maskNumberColor) {
        this.maskNumberColor = maskNumberColor;
        return this;
    }

    public int getMaskNumberDpSize() {
        return maskNumberDpSize;
    }

    public UnifyUiConfig setMaskNumberDpSize(int maskNumberDpSize) {
        this.maskNumberDpSize = maskNumberDpSize;
        return this;
    }

    public MaskNumberListener getMaskNumberListener() {
        return maskNumberListener;
    }

    /**
     * Replaces any earlier listener; null leaves the field as on a new config.
     */
    public UnifyUiConfig setMaskNumberListener(MaskNumberListener maskNumberListener) {
        this.maskNumberListener = maskNumberListener;
        return this;
    }

    public int getMaskNumberSize() {
        return maskNumberSize;
    }

    public UnifyUiConfig setMaskNumberSize(int maskNumberSize) {
        this.maskNumberSize = maskNumberSize;
        return this;
    }

    public int getMaskNumberTopYOffset() {
        return maskNumberTopYOffset;
    }

    public UnifyUiConfig setMaskNumberTopYOffset(int maskNumberTopYOffset) {
        this.maskNumberTopYOffset = maskNumberTopYOffset;
        return this;
    }

    public Typeface getMaskNumberTypeface() {
        return maskNumberTypeface;
    }

    /**
     * Typeface held by reference; null leaves the field as on a new config.
     */
    public UnifyUiConfig setMaskNumberTypeface(Typeface maskNumberTypeface) {
        this.maskNumberTypeface = maskNumberTypeface;
        return this;
    }

    public int getMaskNumberXOffset() {
        return maskNumberXOffset;
    }

    public UnifyUiConfig setMaskNumberXOffset(int maskNumberXOffset) {
        this.maskNumberXOffset = maskNumberXOffset;
        return this;
    }

    public String getNavBackIcon() {
        return navBackIcon;
    }

    public UnifyUiConfig setNavBackIcon(String navBackIcon) {
        this.navBackIcon = navBackIcon;
        return this;
    }

    public Drawable getNavBackIconDrawable() {
        return navBackIconDrawable;
    }

    public UnifyUiConfig setNavBackIconDrawable(Drawable navBackIconDrawable) {
        this.navBackIconDrawable = navBackIconDrawable;
        return this;
    }

    public int getNavBackIconGravity() {
        return navBackIconGravity;
    }

    public UnifyUiConfig setNavBackIconGravity(int navBackIconGravity) {
        this.navBackIconGravity = navBackIconGravity;
        return this;
    }

    /**
     * Returns 25 on a new config because of the field initializer.
     */
    public int getNavBackIconHeight() {
        return navBackIconHeight;
    }

    public UnifyUiConfig setNavBackIconHeight(int navBackIconHeight) {
        this.navBackIconHeight = navBackIconHeight;
        return this;
    }

    public int getNavBackIconMargin() {
        return navBackIconMargin;
    }

    public UnifyUiConfig setNavBackIconMargin(int navBackIconMargin) {
        this.navBackIconMargin = navBackIconMargin;
        return this;
    }

    public int getNavBackIconWidth() {
        return navBackIconWidth;
    }

    public UnifyUiConfig setNavBackIconWidth(int navBackIconWidth) {
        this.navBackIconWidth = navBackIconWidth;
        return this;
    }

    public int getNavBackgroundColor() {
        return navBackgroundColor;
    }

    public UnifyUiConfig setNavBackgroundColor(int navBackgroundColor) {
        this.navBackgroundColor = navBackgroundColor;
        return this;
    }

    /**
     * Returns 45 on a new config; a later setNavHeight overwrites it, 0 included.
     */
    public int getNavHeight() {
        return navHeight;
    }

    public UnifyUiConfig setNavHeight(int navHeight) {
        this.navHeight = navHeight;
        return this;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public UnifyUiConfig setNavTitle(String navTitle) {
        this.navTitle = navTitle;
        return this;
    }

    public boolean isNavTitleBold() {
        return navTitleBold;
    }

    public UnifyUiConfig setNavTitleBold(boolean navTitleBold) {
        this.navTitleBold = navTitleBold;
        return this;
    }

    public int getNavTitleColor() {
        return navTitleColor;
    }

    public UnifyUiConfig setNavTitleColor(int navTitleColor) {
        this.navTitleColor = navTitleColor;
        return this;
    }

    public int getNavTitleDpSize() {
        return navTitleDpSize;
    }

    public UnifyUiConfig setNavTitleDpSize(int navTitleDpSize) {
        this.navTitleDpSize = navTitleDpSize;
        return this;
    }

    public Drawable getNavTitleDrawable() {
        return navTitleDrawable;
    }

    public UnifyUiConfig setNavTitleDrawable(Drawable navTitleDrawable) {
        this.navTitleDrawable = navTitleDrawable;
        return this;
    }

    public int getNavTitleDrawablePadding() {
        return navTitleDrawablePadding;
    }

    public UnifyUiConfig setNavTitleDrawablePadding(int navTitleDrawablePadding) {
        this.navTitleDrawablePadding = navTitleDrawablePadding;
        return this;
    }

    public int getNavTitleSize() {
        return navTitleSize;
    }

    public UnifyUiConfig setNavTitleSize(int navTitleSize) {
        this.navTitleSize = navTitleSize;
        return this;
    }

    public int getPrivacyBottomYOffset() {
        return privacyBottomYOffset;
    }

    public UnifyUiConfig setPrivacyBottomYOffset(int privacyBottomYOffset) {
        this.privacyBottomYOffset = privacyBottomYOffset;
        return this;
    }

    public int getPrivacyCheckBoxHeight() {
        return privacyCheckBoxHeight;
    }

    public UnifyUiConfig setPrivacyCheckBoxHeight(int privacyCheckBoxHeight) {
        this.privacyCheckBoxHeight = privacyCheckBoxHeight;
        return this;
    }

    public int getPrivacyCheckBoxWidth() {
        return privacyCheckBoxWidth;
    }

    public UnifyUiConfig setPrivacyCheckBoxWidth(int privacyCheckBoxWidth) {
        this.privacyCheckBoxWidth = privacyCheckBoxWidth;
        return this;
    }

    /**
     * Uses a get prefix like getBackPressedAvailable; false until set.
     */
    public boolean getPrivacyDialogAuto() {
        return privacyDialogAuto;
    }

    public UnifyUiConfig setPrivacyDialogAuto(boolean privacyDialogAuto) {
        this.privacyDialogAuto = privacyDialogAuto;
        return this;
    }

    public String getPrivacyDialogText() {
        return privacyDialogText;
    }

    public UnifyUiConfig setPrivacyDialogText(String privacyDialogText) {
        this.privacyDialogText = privacyDialogText;
        return this;
    }

    public int getPrivacyDialogTextSize() {
        return privacyDialogTextSize;
    }

    public UnifyUiConfig setPrivacyDialogTextSize(int privacyDialogTextSize) {
        this.privacyDialogTextSize = privacyDialogTextSize;
        return this;
    }

    public int getPrivacyDpSize() {
        return privacyDpSize;
    }

    public UnifyUiConfig setPrivacyDpSize(int privacyDpSize) {
        this.privacyDpSize = privacyDpSize;
        return this;
    }

    public int getPrivacyLineSpacingAdd() {
        return privacyLineSpacingAdd;
    }

    public UnifyUiConfig setPrivacyLineSpacingAdd(int privacyLineSpacingAdd) {
        this.privacyLineSpacingAdd = privacyLineSpacingAdd;
        return this;
    }

    /**
     * Returns 0.0f until set.
     */
    public float getPrivacyLineSpacingMul() {
        return privacyLineSpacingMul;
    }

    public UnifyUiConfig setPrivacyLineSpacingMul(float privacyLineSpacingMul) {
        this.privacyLineSpacingMul = privacyLineSpacingMul;
        return this;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public UnifyUiConfig setPrivacyMarginLeft(int privacyMarginLeft) {
        this.privacyMarginLeft = privacyMarginLeft;
        return this;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public UnifyUiConfig setPrivacyMarginRight(int privacyMarginRight) {
        this.privacyMarginRight = privacyMarginRight;
        return this;
    }

    public int getPrivacySize() {
        return privacySize;
    }

    public UnifyUiConfig setPrivacySize(int privacySize) {
        this.privacySize = privacySize;
        return this;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    /**
     * Sets only the stored flag; nothing here ties it to hidePrivacyCheckBox.
     */
    public UnifyUiConfig setPrivacyState(boolean privacyState) {
        this.privacyState = privacyState;
        return this;
    }

    public boolean isPrivacyTextGravityCenter() {
        return privacyTextGravityCenter;
    }

    public UnifyUiConfig setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) {
        this.privacyTextGravityCenter = privacyTextGravityCenter;
        return this;
    }

    public int getPrivacyTextLayoutGravity() {
        return privacyTextLayoutGravity;
    }

    public UnifyUiConfig setPrivacyTextLayoutGravity(int privacyTextLayoutGravity) {
        this.privacyTextLayoutGravity = privacyTextLayoutGravity;
        return this;
    }

    public int getPrivacyTextMarginLeft() {
        return privacyTextMarginLeft;
    }

    public UnifyUiConfig setPrivacyTextMarginLeft(int privacyTextMarginLeft) {
        this.privacyTextMarginLeft = privacyTextMarginLeft;
        return this;
    }

    public int getPrivacyTopYOffset() {
        return privacyTopYOffset;
    }

    public UnifyUiConfig setPrivacyTopYOffset(int privacyTopYOffset) {
        this.privacyTopYOffset = privacyTopYOffset;
        return this;
    }

    public int getSloganBottomYOffset() {
        return sloganBottomYOffset;
    }

    public UnifyUiConfig setSloganBottomYOffset(int sloganBottomYOffset) {
        this.sloganBottomYOffset = sloganBottomYOffset;
        return this;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    public UnifyUiConfig setSloganColor(int sloganColor) {
        this.sloganColor = sloganColor;
        return this;
    }

    public int getSloganDpSize() {
        return sloganDpSize;
    }

    public UnifyUiConfig setSloganDpSize(int sloganDpSize) {
        this.sloganDpSize = sloganDpSize;
        return this;
    }

    public int getSloganSize() {
        return sloganSize;
    }

    public UnifyUiConfig setSloganSize(int sloganSize) {
        this.sloganSize = sloganSize;
        return this;
    }

    public int getSloganTopYOffset() {
        return sloganTopYOffset;
    }

    public UnifyUiConfig setSloganTopYOffset(int sloganTopYOffset) {
        this.sloganTopYOffset = sloganTopYOffset;
        return this;
    }

    public int getSloganXOffset() {
        return sloganXOffset;
    }

    public UnifyUiConfig setSloganXOffset(int sloganXOffset) {
        this.sloganXOffset = sloganXOffset;
        return this;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public UnifyUiConfig setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public boolean isStatusBarDarkColor() {
        return statusBarDarkColor;
    }

    public UnifyUiConfig setStatusBarDarkColor(boolean statusBarDarkColor) {
        this.statusBarDarkColor = statusBarDarkColor;
        return this;
    }

    public String getUnCheckedImageName() {
        return unCheckedImageName;
    }

    public UnifyUiConfig setUnCheckedImageName(String unCheckedImageName) {
        this.unCheckedImageName = unCheckedImageName;
        return this;
    }

    public Drawable getUnCheckedImageNameDrawable() {
        return unCheckedImageNameDrawable;
    }

    public UnifyUiConfig setUnCheckedImageNameDrawable(Drawable unCheckedImageNameDrawable) {
        this.unCheckedImageNameDrawable = unCheckedImageNameDrawable;
        return this;
    }

    /**
     * CommonUtils treats null and the empty string alike via TextUtils.isEmpty: either one leaves
     * the connector and the app protocol out of the privacy sentence.
     */
    public String getProtocolText() {
        return protocolText;
    }

    /**
     * Can be called before or after setProtocolLink, because CommonUtils reads both values only
     * when it builds the text.
     */
    public UnifyUiConfig setProtocolText(String protocolText) {
        this.protocolText = protocolText;
        return this;
    }

    public String getProtocolLink() {
        return protocolLink;
    }

    /**
     * The link goes into a URLSpan as given, without any check; it takes effect only when
     * protocolText is non-empty.
     */
    public UnifyUiConfig setProtocolLink(String protocolLink) {
        this.protocolLink = protocolLink;
        return this;
    }
}
