/*
 * Tests two view helpers on their own, without a login page. One test shows that FastClickButton
 * drops a quick repeat click only while its privacy state is ticked. The other shows that the
 * ViewUtils offset setters swap RelativeLayout rules and set margins converted from dp, and that
 * the top offset still sets a margin on non-relative params.
 */
package com.netease.nis.quicklogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.nis.quicklogin.utils.ViewUtils;
import com.netease.nis.quicklogin.view.FastClickButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fastClickButtonDropsQuickSecondClickOnlyWhilePrivacyChecked() {
        // A one-element array lets the anonymous listener change the count.
        final int[] clicks = {0};
        FastClickButton button = new FastClickButton(app, null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        // Unticked: the first and second clicks both go through. Ticked: an immediate third click
        // returns false and skips the listener. After the clock moves on 2 seconds, a fourth click
        // goes through. That gives 3 calls in total.
        assertTrue(button.performClick());
        assertTrue(button.performClick());
        button.setPrivacyChecked(true);
        assertFalse(button.performClick());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(button.performClick());
        assertEquals(3, clicks[0]);
    }

    @Test
    public void offsetsSetTheRulesAndMarginsTheyName() {
        View view = new View(app);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(10, 10);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
        // A top offset replaces ALIGN_PARENT_BOTTOM with ALIGN_PARENT_TOP. An x offset replaces
        // CENTER_HORIZONTAL with ALIGN_PARENT_LEFT. Each sets its margin from dp.
        ViewUtils.setTopYOffset(view, 20);
        ViewUtils.setXOffset(view, 30);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(0, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(ViewUtils.dip2px(app, 20), params.topMargin);
        assertEquals(ViewUtils.dip2px(app, 30), params.leftMargin);
        // A bottom offset clears the top rule. resetHorizontalPosition restores centering and sets
        // the left margin back to 0.
        ViewUtils.setBottomYOffset(view, 40);
        ViewUtils.resetHorizontalPosition(view);
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(ViewUtils.dip2px(app, 40), params.bottomMargin);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(0, params.leftMargin);

        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(10, 10);
        view.setLayoutParams(linear);
        // With LinearLayout params there are no rules to change, but the top margin is still set.
        ViewUtils.setTopYOffset(view, 20);
        assertEquals(ViewUtils.dip2px(app, 20), linear.topMargin);
    }
}
