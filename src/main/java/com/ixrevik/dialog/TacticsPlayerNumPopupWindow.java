/*
 * Popup for picking a match format and a tactic. A list shows the PlayerTypeConfig entries, and a
 * grid shows the PlayerTypeDesc entries of the selected one. The constructor inflates the layout,
 * marks the first config and its first description, fills the header text and installs both
 * adapters. A list tap resets every config's marker, marks the tapped one, and refills the shared
 * modelList in place before refreshing the grid. A grid tap reports the child and group positions
 * to the caller and writes the chosen format and tactic into the header.
 */
package com.ixrevik.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.adapter.TacticsMatchTypeAdapter;
import com.ixrevik.adapter.TacticsModelAdapter;
import com.ixrevik.bean.PlayerTypeConfig;
import com.ixrevik.bean.PlayerTypeDesc;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TacticsPlayerNumPopupWindow extends PopupWindow {

    private Context mContext;
    private View view;
    private ExpendedListView listView;
    private MyGridView gridView;

    /**
     * The one list handed to the grid adapter when it is created. List taps clear and refill this
     * instance instead of replacing it.
     */
    private List<PlayerTypeDesc> modelList = new ArrayList<>();
    private TacticsModelAdapter gvAdapter;
    /**
     * Index of the selected config. It starts at 0 to match the first entry marked at
     * construction, and grid taps pass it as the group position.
     */
    private int currentLvPosition = 0;
    private TacticsMatchTypeAdapter adapter;

    private TextView mTvXiaLa;

    // 加入接口回调
    private OnItemClickListener itemClickListener;

    /**
     * listenerX handles taps on the header text view. typeBeans must hold at least one config
     * whose description list has at least one item, since the first of each is read before any
     * size check.
     */
    public TacticsPlayerNumPopupWindow(Context context, View.OnClickListener listenerX,
                                       final OnItemClickListener itemClickListener, final List<PlayerTypeConfig> typeBeans) {
        super(context);

        this.mContext = context;
        this.itemClickListener = itemClickListener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_popup_window, null);
        listView = (ExpendedListView) view.findViewById(R.id.listView);
        gridView = (MyGridView) view.findViewById(R.id.gv_tactics_model);
        mTvXiaLa = (TextView) view.findViewById(R.id.tv_xiala);
        mTvXiaLa.setOnClickListener(listenerX);

        // Marks the first config with "red"; list taps later set every entry to "default" and the
        // tapped one back to "red".
        typeBeans.get(0).setIsRed("red");//默认选中当前第一个列表Item
        modelList.addAll(typeBeans.get(0).getPlayerTypeDesc());

        typeBeans.get(0).getPlayerTypeDesc().get(0).setBgChange("red");
        // The header starts as the first config's type followed by "人制", a space and its first
        // tactic's name. For example, a type of 5 gives text beginning "5人制 ".
        mTvXiaLa.setText(typeBeans.get(0).getPlayerType() + "人制" + " " + typeBeans.get(0).getPlayerTypeDesc().get(0).getPlayerTypeName());

        if (typeBeans.size() > 0) {

            if (adapter == null) {
                adapter = new TacticsMatchTypeAdapter(context, typeBeans);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        setGvAdapter();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored first because the grid handler reads it later to pick the config.
                currentLvPosition = i;
                // Clears every config's marker before marking the tapped one, so exactly one entry
                // carries "red".
                setLvAdapter(typeBeans);
                typeBeans.get(i).setIsRed("red");
                adapter.notifyDataSetChanged();
                // Shows only the format, since no tactic of the newly chosen config has been
                // picked yet.
                mTvXiaLa.setText(typeBeans.get(currentLvPosition).getPlayerType() + "人制");
                modelList.clear();
                modelList.addAll(typeBeans.get(i).getPlayerTypeDesc());

                // modelList now holds the tapped config's descriptions, so this notifies the
                // existing grid adapter, or creates one if none exists yet.
                setGvAdapter();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reports the child position first, then the group. For example, tapping the third
                // tile while the second config is selected calls onItemClick(2, 1), and the header
                // then shows that config's type with "人制" and the tapped description's name.
                itemClickListener.onItemClick(i, currentLvPosition);
                String renzhi = typeBeans.get(currentLvPosition).getPlayerType() + "人制";
                String model = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(i).getPlayerTypeName();
                mTvXiaLa.setText(renzhi + " " + model);
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup takes focus and ignores touches outside it. The background is a plain drawable
        // in the theme background colour.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.pop_anim);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.theme_background));
        this.setBackgroundDrawable(dw);
    }

    /**
     * Creates the grid adapter once and only notifies afterwards. With an empty list no adapter
     * is created, and an existing one is notified so the grid empties too.
     */
    private void setGvAdapter() {
        if (modelList.size() > 0) {
            if (gvAdapter == null) {
                gvAdapter = new TacticsModelAdapter(mContext, modelList);
                gridView.setAdapter(gvAdapter);
            } else {
                gvAdapter.notifyDataSetChanged();
            }
        } else if (gvAdapter != null) {
            gvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets every config's marker to "default" and touches no adapter; the list click handler
     * notifies the adapter afterwards.
     */
    private void setLvAdapter(List<PlayerTypeConfig> typeBeans) {
        for (int i = 0; i < typeBeans.size(); i++) {
            typeBeans.get(i).setIsRed("default");
        }
    }

    /**
     * Positions arrive as the grid index first, then the list index.
     */
    public interface OnItemClickListener {
        void onItemClick(int childPosition, int groupPosition);
    }
}
