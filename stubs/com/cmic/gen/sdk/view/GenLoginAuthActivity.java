/*
 * 中国移动认证SDK登录页的替身（stand-in）：运营商SDK不在任何仓库中提供，登录服务不重建。
 * 它只按调用方读取的顺序搭出运营商页面（易盾布局、掩码号码、登录区、隐私勾选框），
 * 并在勾选后点击登录区时交出一个随机 token，不访问任何网络。
 */
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.UUID;

public class GenLoginAuthActivity extends Activity {
    private static int layoutResId;
    private static GenTokenListener tokenListener;

    public interface GenTokenListener {
        void onGetToken(String token);
    }

    public static void loginAuth(Context context, Class<? extends GenLoginAuthActivity> page, int layoutResId, GenTokenListener listener) {
        GenLoginAuthActivity.layoutResId = layoutResId;
        GenLoginAuthActivity.tokenListener = listener;
        Intent intent = new Intent(context, page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        if (layoutResId != 0) {
            LayoutInflater.from(this).inflate(layoutResId, page, true);
        }

        String number = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
        TextView numberView = new TextView(this);
        numberView.setText(number != null && number.length() >= 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : "");
        LinearLayout numberArea = new LinearLayout(this);
        numberArea.addView(numberView);
        page.addView(numberArea);

        final CheckBox checkBox = new CheckBox(this);
        RelativeLayout loginArea = new RelativeLayout(this);
        TextView loginText = new TextView(this);
        loginText.setText("本机号码一键登录");
        loginArea.addView(loginText);
        loginArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked() && tokenListener != null) {
                    tokenListener.onGetToken(UUID.randomUUID().toString());
                }
            }
        });
        page.addView(loginArea);

        LinearLayout checkBoxArea = new LinearLayout(this);
        checkBoxArea.addView(checkBox);
        LinearLayout privacyArea = new LinearLayout(this);
        privacyArea.addView(checkBoxArea);
        page.addView(privacyArea);
        setContentView(page);
    }
}
