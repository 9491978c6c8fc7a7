/*
 * Shows a titled text document read from the app's assets and, for one particular title, a panel
 * of four clause links. Callers build the launch intent with getStartIntent, and onCreate reads
 * the same two extras back. A missing fileName or a failed read closes the screen at once. Each
 * clause link opens InsuranceClauseActivity with a fixed heading and one of four document URLs.
 */
package com.ixrevik.update.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ImportantNotificationActivity extends BaseActivity {

    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_title)
    TextView tvContentTitle;
    @InjectView(R.id.ll_clause)
    LinearLayout llClause;

    private String title;
    private String fileName;

    /**
     * Document addresses for the four clause links, kept percent-encoded and handed on unchanged.
     */
    private String aUrl = "http://admin.sportsapp.example/Doc/%E4%BD%93%E8%82%B2%E5%81%A5%E8%BA%AB%E8%BF%90%E5%8A%A8%E4%BA%BA%E8%BA%AB%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E4%BF%9D%E9%99%A9%EF%BC%882013%E7%89%88%EF%BC%89%E6%9D%A1%E6%AC%BE.pdf";
    private String bUrl = "http://admin.sportsapp.example/Doc/%E9%99%84%E5%8A%A0%E7%B4%A7%E6%80%A5%E5%8C%BB%E7%96%97%E6%95%91%E6%8F%B4%E4%BF%9D%E9%99%A9A%E6%AC%BE%E6%9D%A1%E6%AC%BE.pdf";
    private String cUrl = "http://admin.sportsapp.example/Doc/%E9%99%84%E5%8A%A0%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E5%8C%BB%E7%96%97%E4%BF%9D%E9%99%A9%EF%BC%882013%E7%89%88%EF%BC%89%E6%9D%A1%E6%AC%BE.pdf";
    private String dUrl = "http://admin.sportsapp.example/Doc/%E9%99%84%E5%8A%A0%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E4%BD%8F%E9%99%A2%E6%B4%A5%E8%B4%B4%E4%BF%9D%E9%99%A9%E6%9D%A1%E6%AC%BE.pdf";

    /**
     * The extra keys set here must match the ones onCreate reads.
     */
    public static Intent getStartIntent(Context context, String title, String fileName) {
        Intent intent = new Intent(context, ImportantNotificationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fileName", fileName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_notification);
        ButterKnife.inject(this);
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("fileName");
        tvTitle.setText(title);
        tvContentTitle.setText(title);
        // Only that exact title shows the clause panel; any other title hides it.
        if(title.equals("重要告知")) {
            llClause.setVisibility(View.VISIBLE);
        } else {
            llClause.setVisibility(View.GONE);
        }
        if(fileName != null) {
            InputStream is = null;
            try {
                is = getAssets().open(fileName);
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = br.readLine();
                // Each line is appended with a CRLF, so line endings become CRLF and a non-empty
                // file ends with one. For example, a file holding a\nb shows as a\r\nb\r\n.
                while (line != null) {
                    sb.append(line);
                    sb.append("\r\n");
                    line = br.readLine();
                }
                tvContent.setText(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            } finally {
                // Closing runs on success and failure alike, and an error while closing is
                // ignored.
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each clause id maps to its own heading and URL field; ids outside these four do nothing.
     */
    @OnClick({R.id.tv_clause_a, R.id.tv_clause_b, R.id.tv_clause_c, R.id.tv_clause_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clause_a:
                startActivity(InsuranceClauseActivity.getStartIntent(ImportantNotificationActivity.this,
                        "体育健身运动人身意外伤害保险（2013版）条款", aUrl));
                break;
            case R.id.tv_clause_b:
                startActivity(InsuranceClauseActivity.getStartIntent(ImportantNotificationActivity.this,
                        "附加紧急医疗救援保险A款条款", bUrl));
                break;
            case R.id.tv_clause_c:
                startActivity(InsuranceClauseActivity.getStartIntent(ImportantNotificationActivity.this,
                        "附加意外伤害医疗保险（2013版）条款", cUrl));
                break;
            case R.id.tv_clause_d:
                startActivity(InsuranceClauseActivity.getStartIntent(ImportantNotificationActivity.this,
                        "附加意外伤害住院津贴保险条款", dUrl));
                break;
        }
    }
}
