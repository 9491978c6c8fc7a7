/*
 * Shows one player's avatar, name, number, height, weight and age. Below them it shows a grid of
 * tag strings, or a no-data panel when the list is empty. The Players object and the list come
 * from the four-argument constructor and are rendered once in onCreate, after the views are bound.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.adapter.TacticsNewTagAdapter;
import com.ixrevik.bean.Players;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.List;

public class PlayerLocationDialog extends Dialog {


    @InjectView(R.id.iv_player_icon)
    CircularImage mIvPlayerIcon;
    @InjectView(R.id.tv_player_number)
    TextView mTvPlayerNum;
    @InjectView(R.id.tv_player_name)
    TextView mTvPlayerName;
    @InjectView(R.id.tv_player_information)
    TextView mTvPlayerInfor;
    @InjectView(R.id.gv_personal_location)
    MyGridView mGvGoodAtTag;
    @InjectView(R.id.ll_no_data_layout)
    LinearLayout mLlNoData;
    private Players player;
    private List<String> list;
    private Context context;
    private TacticsNewTagAdapter adapter;

    public PlayerLocationDialog(Context context) {
        super(context);
    }

    public PlayerLocationDialog(Context context, int theme, Players player, List<String> list) {
        super(context, theme);
        this.context = context;
        this.player = player;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_location);
        ButterKnife.inject(this);


        // The "!wh200" suffix is appended to the stored picture URL as is before the URL goes to
        // ImageUtils.
        ImageUtils.displayUserImage(player.getUserPic() + "!wh200", mIvPlayerIcon);
        mTvPlayerName.setText(player.getPlayerName());
        mTvPlayerNum.setText(player.getPlayerNumber());
        // Removes ".0" from each value and adds units, with two spaces between the parts. For
        // example, height "180.0", weight "75.0" and age "25" give "180cm  75Kg  25岁".
        String infor = player.getHeight().replace(".0", "") + "cm  " + player.getWeight().replace(".0", "") + "Kg  " + player.getAge().replace(".0", "") + "岁";
        mTvPlayerInfor.setText(infor);



        // An empty list shows the no-data panel and hides the grid; a non-empty list does the
        // reverse.
        if (list.size() > 0) {
            mLlNoData.setVisibility(View.GONE);
            mGvGoodAtTag.setVisibility(View.VISIBLE);
            // adapter starts null, so the first onCreate always builds it over the list. The
            // notify branch runs only when the adapter already exists, and refreshes it after the
            // shared list has changed.
            if (adapter == null) {
                adapter = new TacticsNewTagAdapter(context, list);
                mGvGoodAtTag.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mGvGoodAtTag.setVisibility(View.GONE);
        }

    }
}
