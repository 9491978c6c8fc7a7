/*
 * Shows a points mall with a player tab and a clan tab over one grid. onCreate binds the views,
 * sends one goods request and wires the listeners. The reply comes back through mHandler, and
 * dealData writes both point totals, sorts the goods into playerList and clanList by mall type,
 * and shows the player goods. The tabs copy one of those lists into mList, the list the grid
 * adapter holds. Tapping a cell opens a GoodsDialog for that goods, which leads on to the exchange
 * screen or a web page.
 */
package com.ixrevik.activity.integration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.NewGuideActivity;
import com.ixrevik.adapter.ConvertListAdapter;
import com.ixrevik.bean.ConvertGoods;
import com.ixrevik.bean.Goods;
import com.ixrevik.bean.GoodsList;
import com.ixrevik.bean.ReqConvertGoods;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.dialog.GoodsDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.IxreVik;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ConvertAreaActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_convert_player)
    TextView mTvPlayer;
    @InjectView(R.id.v_convert_player)
    View mViewPlayer;
    @InjectView(R.id.ll_convert_player)
    LinearLayout mLlPlayer;
    @InjectView(R.id.ll_convert_clan)
    LinearLayout mLlClan;
    @InjectView(R.id.tv_convert_clan)
    TextView mTvClan;
    @InjectView(R.id.v_convert_clan)
    View mViewClan;
    @InjectView(R.id.mv_convert_view)
    MyGridView mvGridView;
    @InjectView(R.id.tv_convert_clanConvert)
    TextView mTvClanConvert;
    @InjectView(R.id.tv_convert_playerConvert)
    TextView mTvPlayerConvert;
    @InjectView(R.id.bt_convert_history)
    TextView mBtConvertHistory;
    /**
     * Built on the first setAdapter call and reused afterwards; it holds mList, not playerList or
     * clanList.
     */
    private ConvertListAdapter adapter;
    private List<Goods> clanList;
    private List<Goods> playerList;
    /**
     * setAdapter refills this same object rather than swapping the reference, which is why
     * notifyDataSetChanged is enough to show the other tab's goods.
     */
    private List<Goods> mList;
    /**
     * Static, so its value is shared by every instance of this activity and can be read from other
     * classes; true while the player tab is selected, false for the clan tab.
     */
    public static boolean isPlayers = true;
    private GoodsDialog goodsDialog;
    /**
     * Goods of the cell last tapped; the dialog's click listener reads its ID, URL and name when a
     * button is pressed.
     */
    private Goods goods = new Goods();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_area);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // both the reply handling and initListener use the bound fields.
        ButterKnife.inject(this);
        // The player tab shows first, also when an earlier visit left the clan tab chosen.
        isPlayers = true;
        playerList = new ArrayList<Goods>();
        clanList = new ArrayList<Goods>();
        mList = new ArrayList<Goods>();
        loadData();
        initListener();
    }

    /**
     * Builds a new dialog around the current goods on each call. tv_exchange starts
     * ChangeGoodsActivity with the goods ID as "mallid", and tv_gen_web starts NewGuideActivity
     * with the official URL and name as "url" and "title". Either way the dialog is dismissed;
     * other ids do nothing.
     */
    private void setDialog() {
        goodsDialog = new GoodsDialog(ConvertAreaActivity.this, R.style.MyDialogStyle, goods, new GoodsDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_exchange:
                        Intent intent = new Intent();
                        intent.setClass(ConvertAreaActivity.this, ChangeGoodsActivity.class);
                        intent.putExtra("mallid",goods.getID());
                        startActivity(intent);
                        goodsDialog.dismiss();
                        break;
                    case R.id.tv_gen_web:
                        Intent goodsIntent = new Intent(ConvertAreaActivity.this,NewGuideActivity.class);
                        goodsIntent.putExtra("url",goods.getOfficialUrl());
                        goodsIntent.putExtra("title",goods.getName());
                        startActivity(goodsIntent);
                        goodsDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * RequestRev is given mHandler, so the result of service "mallindex220" for this member and
     * team arrives later as a message, not as a return value.
     */
    private void loadData() {
        ReqConvertGoods bean = new ReqConvertGoods();
        ReqHeader header = new ReqHeader();
        ConvertGoods body = new ConvertGoods();
        header.setServicename("mallindex220");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamid(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getConvertList(bean);
    }

    /**
     * Mall type "0" goes to clanList and "1" to playerList; any other type is left out. For types
     * 1, 0, 1, 2, playerList gets two goods, clanList gets one, and the last is dropped. Goods are
     * appended because the lists are not cleared here.
     */
    private void dealData(GoodsList data) {
        mTvPlayerConvert.setText(data.getAccountPoints());
        mTvClanConvert.setText(data.getTeamPoints());
        for (int i = 0; i < data.getPointsMallList().size(); i++) {
            if (data.getPointsMallList().get(i).getMallType().equals("0")) {
                clanList.add(data.getPointsMallList().get(i));
            } else if (data.getPointsMallList().get(i).getMallType().equals("1")) {
                playerList.add(data.getPointsMallList().get(i));
            }
        }
        setAdapter(playerList);
    }

    /**
     * The first call creates the adapter and attaches it to the grid; later calls only notify it,
     * since it already holds mList.
     */
    private void setAdapter(List<Goods> list) {
        mList.clear();
        mList.addAll(list);
        if (adapter == null) {
            adapter = new ConvertListAdapter(this, mList);
            mvGridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtConvertHistory.setOnClickListener(this);
        mLlPlayer.setOnClickListener(this);
        mLlClan.setOnClickListener(this);
        mvGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goods = mList.get(position);
                setDialog();
                displayDialog(goodsDialog);
                IxreVik.setLookGoodsNumber(ConvertAreaActivity.this,"mall",goods.getID());
            }
        });
    }

    /**
     * Only what 10086 is handled, with obj taken as the GoodsList reply; other messages are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10086:
                    GoodsList data = (GoodsList) msg.obj;
                    dealData(data);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The two tab cases mirror each other. The chosen tab gets high_red text and a visible
        // high_red underline, the other gets text_color text and an invisible line_color
        // underline. The chosen list is then loaded into the grid.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_convert_player:
                isPlayers = true;
                mTvPlayer.setTextColor(getResources().getColor(R.color.high_red));
                mViewPlayer.setVisibility(View.VISIBLE);
                mViewPlayer.setBackgroundColor(getResources().getColor(R.color.high_red));
                mTvClan.setTextColor(getResources().getColor(R.color.text_color));
                mViewClan.setVisibility(View.INVISIBLE);
                mViewClan.setBackgroundColor(getResources().getColor(R.color.line_color));
                setAdapter(playerList);
                break;
            case R.id.ll_convert_clan:
                isPlayers = false;
                mTvPlayer.setTextColor(getResources().getColor(R.color.text_color));
                mViewPlayer.setVisibility(View.INVISIBLE);
                mViewClan.setVisibility(View.VISIBLE);
                mViewPlayer.setBackgroundColor(getResources().getColor(R.color.line_color));
                mTvClan.setTextColor(getResources().getColor(R.color.high_red));
                mViewClan.setBackgroundColor(getResources().getColor(R.color.high_red));
                setAdapter(clanList);
                break;
            case R.id.bt_convert_history:
                Intent intent = new Intent();
                intent.setClass(this, ExchangeRecodListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
