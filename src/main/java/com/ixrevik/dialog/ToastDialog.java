/*
 * Shows a notice with a title, a body text and up to two bonus rows, each shown only when its
 * count is positive. onCreate inflates the layout, looks up the rows and text views by id, and
 * fills them from the values stored by the six-argument constructor.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;

public class ToastDialog extends Dialog {
    private Context context;
    private String content;
    private String title;
    private int groupBei;
    private int playerBei;
    private TextView toastTilteView;
    private TextView groupBeiView;
    private TextView playerBeiView;
    private TextView toastContentView;
    private LinearLayout groupLayout;
    private LinearLayout playerLayout;

    public ToastDialog(Context context) {
        super(context);
    }

    /**
     * groupBei and playerBei are counts shown with a leading plus sign; zero or a negative value
     * hides the matching row.
     */
    public ToastDialog(Context context, int theme, String title, int groupBei, int playerBei, String content) {
        super(context, theme);
        this.content = content;
        this.title = title;
        this.groupBei = groupBei;
        this.playerBei = playerBei;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_dialog);
        groupLayout = (LinearLayout) findViewById(R.id.ll_toast_bu_luo);
        playerLayout = (LinearLayout) findViewById(R.id.ll_toast_player_bei);
        toastTilteView = (TextView) findViewById(R.id.tv_toast_title);
        groupBeiView = (TextView) findViewById(R.id.tv_bu_luo_bei);
        playerBeiView = (TextView) findViewById(R.id.tv_player_bei);
        toastContentView = (TextView) findViewById(R.id.tv_toast_content);
        toastTilteView.setText(title);
        // For example, groupBei 3 shows the row with "+3", while 0 sets the row to GONE so it
        // takes no space in the layout.
        if (groupBei > 0) {
            groupLayout.setVisibility(View.VISIBLE);
            groupBeiView.setText("+" + groupBei);
        } else {
            groupLayout.setVisibility(View.GONE);
        }
        // The player row follows the same rule independently of the group row, so either row, both
        // or neither may show.
        if (playerBei > 0) {
            playerLayout.setVisibility(View.VISIBLE);
            playerBeiView.setText("+" + playerBei);
        } else {
            playerLayout.setVisibility(View.GONE);
        }
        toastContentView.setText(content);
    }

}
