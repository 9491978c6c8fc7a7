/*
 * Fixed about screen: onCreate sets the title text and the installed version once, and the back
 * control closes the screen.
 */
package com.ixrevik.update.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.utils.GetAppVersionName;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title_center)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + GetAppVersionName.getVersion(this));
        // The back control only finishes this screen; there is no other state to save.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
