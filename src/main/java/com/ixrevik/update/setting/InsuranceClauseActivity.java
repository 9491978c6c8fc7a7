/*
 * Reuses WebViewActivity unchanged and only builds its start intent. The clause title goes under
 * title and the address under webView, which are the keys WebViewActivity's own code has to read.
 */
package com.ixrevik.update.setting;

import android.content.Context;
import android.content.Intent;

import com.ixrevik.activity.WebViewActivity;

/**
 * 保险条款: one clause document (a PDF address) shown as a web page under the clause's title.
 */
public class InsuranceClauseActivity extends WebViewActivity {

    public static Intent getStartIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, InsuranceClauseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webView", url);
        return intent;
    }
}
