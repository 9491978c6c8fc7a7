/*
 * Lists redeemable goods with picture, name, point cost and a redeem button. Each row is bound
 * from the Goods at its position. When the item can be bought, the button opens
 * ChangeGoodsActivity with the item's id in the "mallid" extra. Row views are reused through a
 * ViewHolder kept in the tag.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.integration.ChangeGoodsActivity;
import com.ixrevik.activity.integration.ConvertAreaActivity;
import com.ixrevik.bean.Goods;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

public class ConvertListAdapter extends ArrayAdapter {
    private Context mContext;
    private List<Goods> list;

    public ConvertListAdapter(Context context, List<Goods> objects) {
        super(context, 0, objects);
        this.mContext = context;
        this.list = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_convertgoods_data, parent, false);
            holder.mIvGoodsPic = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
            holder.mTvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.mTvGoodsPoints = (TextView) convertView.findViewById(R.id.tv_goods_point);
            holder.mBtChange = (Button) convertView.findViewById(R.id.btChange);
            holder.mIvType = (ImageView) convertView.findViewById(R.id.ivtype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtils.displayLoadingGoods(list.get(position).getPicture(), holder.mIvGoodsPic);
        //判断来自那一块
        if (ConvertAreaActivity.isPlayers) {
            holder.mTvGoodsPoints.setText("球员贝：" + list.get(position).getNeedPoints());
        } else {
            holder.mTvGoodsPoints.setText("部落贝：" + list.get(position).getNeedPoints());
        }

        holder.mTvGoodsName.setText(list.get(position).getName());
        // Unbuyable items get the line colour and buyable ones the red colour; both cases are set
        // so a recycled button does not keep the previous item's colour.
        if (!list.get(position).isCanBuy()){
            holder.mBtChange.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
        }else {
            holder.mBtChange.setBackgroundColor(mContext.getResources().getColor(R.color.high_red));
        }
        // A new listener is attached on every bind so the click uses this call's position, not the
        // position the recycled row was first created for. The buy check is repeated on click, so
        // unbuyable items do nothing.
        holder.mBtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否可以购买 如果可以 进入购买步骤
                if (list.get(position).isCanBuy()){
                    Intent intent = new Intent();
                    intent.setClass(mContext, ChangeGoodsActivity.class);
                    intent.putExtra("mallid",list.get(position).getID());
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsName;
        TextView mTvGoodsPoints;
        Button mBtChange;
        ImageView mIvType;
    }
}
