/*
 * Shows the income and expense lines of a finance record read-only, each row with a type name, a
 * sign and the amount as text. The kept list is the same one handed to ArrayAdapter, and the
 * overridden count and item methods read it directly. Rows are recycled through a ViewHolder tag.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Change;

import java.util.ArrayList;
import java.util.List;

public class FianceDatailAdapter extends ArrayAdapter {
    private Context context;
    private List<Change> list = new ArrayList<>();


    public FianceDatailAdapter(Context context, int resource, List<Change> data) {
        super(context, 0, data);
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expend_datail, parent, false);
            holder.expendTypeNameView = (TextView) convertView.findViewById(R.id.tv_expend_name);      //收支类型名字
            holder.expendTypeView = (TextView) convertView.findViewById(R.id.tv_expend_type);          //收支类型状态
            holder.expendEditText = (TextView) convertView.findViewById(R.id.et_expend);              //收入或支出钱数
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        holder.expendTypeNameView.setText(list.get(position).getTypeName());
        // Here the type arrives as text. "-1" gives a green dash and "1" gives a plus in the
        // header color. Any other value leaves the sign view as it was, which on a recycled row is
        // the earlier entry's sign.
        if (list.get(position).getTypeInOrExpend().equals("-1")) {
            holder.expendTypeView.setText("—");
            holder.expendTypeView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (list.get(position).getTypeInOrExpend().equals("1")) {
            holder.expendTypeView.setText("+");
            holder.expendTypeView.setTextColor(context.getResources().getColor(R.color.header));
        }
        // The sign is shown in its own view, so every minus in the amount is removed: "-120.00"
        // shows as "120.00".
        holder.expendEditText.setText(list.get(position).getChangeMoney().replace("-", ""));
        return convertView;
    }

    class ViewHolder {
        TextView expendTypeView;
        TextView expendTypeNameView;
        TextView expendEditText;
    }
}
