/*
 * Overrides only the address lookup that WebViewActivity.onCreate calls, so everything else is
 * inherited unchanged; a present but empty "url" is returned as it is, without the fallback.
 */
package com.ixrevik.activity;

/**
 * 网页 for a link from a message, a push or a mall goods: the same page as WebViewActivity, started
 * with the address under "url" (or "webUrl" from the older message screens) and a "title".
 */
public class NewGuideActivity extends WebViewActivity {

    @Override
    protected String getWebUrl() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = getIntent().getStringExtra("webUrl");
        }
        return url;
    }
}
