/*
 * Builds an editable row for each FeeList entry, with an amount field, a paid toggle, a delete
 * button, an add-player button and a player grid. Typed amounts are written straight back into the
 * entry. Toggles and clicks go to the three callbacks given at construction, and each callback is
 * told the row position. removeItem deletes an entry and refreshes the list. Every getView call
 * inflates a new row, so listeners and visibility are set afresh each time.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixrevik.R;
import com.ixrevik.bean.FeeList;
import com.ixrevik.view.MyGridView;

import java.util.List;

public class TeamFinanceIncomeAdapter extends ArrayAdapter {
    private List<FeeList> list;
    private Context mContext;
    private TeamFinanceIncomeAdapter.OnClickListener listener;
    private TeamFinanceIncomeAdapter.OnItemClickListener itemClickListener;
    private TeamFinanceIncomeAdapter.OnCheckedChangeListener checkedChangeListener;

    public TeamFinanceIncomeAdapter(Context context, List<FeeList> list, TeamFinanceIncomeAdapter.OnClickListener listener,
                                    TeamFinanceIncomeAdapter.OnItemClickListener itemClickListener,
                                    TeamFinanceIncomeAdapter.OnCheckedChangeListener checkedChangeListener) {
        super(context, 0, list);
        this.mContext = context;
        this.list = list;
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Removing from the list the adapter was built on and then notifying makes the rows rebind.
     * Later entries move up one place, and their listeners capture the new positions.
     */
    public void removeItem(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TeamFinanceIncomeAdapter.ViewHolder holder = new TeamFinanceIncomeAdapter.ViewHolder();

        // 用item_teanfinance_income布局作为每个item的布局
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_teanfinance_income, parent, false);
        holder.mEtMoney = (EditText) view1.findViewById(R.id.et_money);
        holder.mTbIsPay = (ToggleButton) view1.findViewById(R.id.tb_pay);
        holder.mTvDelete = (TextView) view1.findViewById(R.id.delete);
        holder.mIvAdd = (LinearLayout) view1.findViewById(R.id.iv_add_player);
        holder.mGvPlayer = (MyGridView) view1.findViewById(R.id.player_attendance_layout);
        view1.setTag(holder);

        if (list.get(position).getMoney() !=null && !list.get(position).getMoney().equals("")){
            // "100.0" shows as "100"; only a trailing ".0" is removed.
            holder.mEtMoney.setText(list.get(position).getMoney().replaceAll("\\.0$",""));
        }else {
            holder.mEtMoney.setText("");
        }

        // The add button and the delete button both call listener.onClick with the row position,
        // so the receiver can tell them apart only by the view passed in.
        holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view, position);
            }
        });

        // getIsPayed must be non-null; only "1" checks the toggle.
        if(list.get(position).getIsPayed().equals("1")){
            holder.mTbIsPay.setChecked(true);
        }
        else {
            holder.mTbIsPay.setChecked(false);
        }

        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view, position);
            }
        });

        // The change listener is attached after setChecked, so setting the initial state reports
        // no change; only later toggles do.
        holder.mTbIsPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedChangeListener.checkChange(b, position);
            }
        });

        // The watcher is added after the initial setText, so that text is not written back. Each
        // later edit stores the trimmed text, so " 50 " is stored as "50".
        holder.mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                list.get(position).setMoney(editable.toString().trim());
            }
        });

        // Grid taps report the cell index and id together with the row position.
        holder.mGvPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gvPosition, long id) {
                itemClickListener.itemClick(view, gvPosition, id, position);
            }
        });

        // A null player list leaves both views at their layout defaults, and an empty list shows
        // the add button. A single entry is cleared, which hides the grid and shows the add
        // button. Two or more entries feed a TeamFeePlayerGvAdapter and hide the add button.
        if (list.get(position).getPlayerList() !=null) {
            if (list.get(position).getPlayerList().size() > 0) {
                if(list.get(position).getPlayerList().size() == 1){
                    list.get(position).getPlayerList().clear();
                    holder.mGvPlayer.setVisibility(View.GONE);
                    holder.mIvAdd.setVisibility(View.VISIBLE);
                } else {
                    holder.mGvPlayer.setAdapter(new TeamFeePlayerGvAdapter(mContext, list.get(position).getPlayerList()));
                    holder.mIvAdd.setVisibility(View.GONE);
                }
            } else {
                holder.mIvAdd.setVisibility(View.VISIBLE);
            }
        }

        return view1;
    }

    class ViewHolder {
        EditText mEtMoney;
        ToggleButton mTbIsPay;
        TextView mTvDelete;
        LinearLayout mIvAdd;
        MyGridView mGvPlayer;
    }

    public interface OnClickListener{
        public void onClick(View view, int index);
    }

    public interface OnItemClickListener{
        /**
         * position is the grid cell, and index is the FeeList row.
         */
        public void itemClick(View view, int position, long id, int index);
    }

    public interface OnCheckedChangeListener{
        /**
         * b is the toggle's new checked state.
         */
        public void checkChange(boolean b, int position);
    }
}
