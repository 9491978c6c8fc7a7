/*
 * Shows SMS purchase records. Each row gives the message count and team name, the creation time,
 * and either a gift label or a price with a payment status. Orders with an empty order id count as
 * gifts and hide the price and pay controls. For unpaid orders, the value Tools.getDistanceTime
 * returns for the creation timestamp decides whether the row offers pay and cancel or shows as
 * cancelled. Cancel and pay clicks record the row position on SMSRecordActivity before calling
 * cancelPay or getOrderStatus.
 */
package com.ixrevik.update.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.SMSOrderInfo;
import com.ixrevik.update.bean.SMSProductInfo;
import com.ixrevik.update.setting.SMSRecordActivity;
import com.ixrevik.update.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SMSRecordAdapter extends RecyclerView.Adapter<SMSRecordAdapter.MyViewHolder> {
    private List<SMSOrderInfo> mData = new ArrayList<>();

    private LayoutInflater inflater;
    private SMSRecordActivity mContext;

    public SMSRecordAdapter(SMSRecordActivity context, List<SMSOrderInfo> data) {

        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_sms_record, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        SMSOrderInfo orderInfo = mData.get(position);
        SMSProductInfo productInfo = orderInfo.getSmsProduct();

        // The title joins the product's message count with the order's team name, which is shown
        // in parentheses.
        holder.tv_name.setText("短信" + productInfo.getSmsCount() + "条（" + orderInfo.getTeamName() + "）");

        String time = Tools.getOrderTime(orderInfo.getCreateTimeStamp());
        holder.tv_time.setText(time);

        // A null or empty order id marks a gifted package, which gets a gift label and no price or
        // pay area.
        if(TextUtils.isEmpty(orderInfo.getOrderId())) {
            holder.tv_status.setText("赠送");
            holder.tv_price.setVisibility(View.GONE);
            holder.ll_pay.setVisibility(View.GONE);
        } else {
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText("¥" + productInfo.getPrice());

            // Status 0 is awaiting payment, 1 is paid, and any other value is shown as cancelled.
            int status = orderInfo.getOrderStatus();
            if(status == 0) {
                holder.tv_status.setText("待付款");
                holder.ll_pay.setVisibility(View.VISIBLE);

                // The creation timestamp is parsed from its string and passed to getDistanceTime
                // with the current time. A result above 30 shows the order as cancelled and hides
                // the pay area. A result of 30 or less shows the remaining-time label; for
                // example, 12 is displayed as "12 分钟".
                long timeDistance = Tools.getDistanceTime(Long.parseLong(orderInfo.getCreateTimeStamp()), System.currentTimeMillis());
                if(timeDistance > 30) {
                    holder.tv_status.setText("已取消");
                    holder.ll_pay.setVisibility(View.GONE);
                } else {
                    holder.tv_pay_time.setText("支付剩余：" + timeDistance + " 分钟");
                }

            } else if(status == 1) {
                holder.tv_status.setText("已付款");
                holder.ll_pay.setVisibility(View.GONE);
            } else {
                holder.tv_status.setText("已取消");
                holder.ll_pay.setVisibility(View.GONE);
            }
        }



        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens and stored on the activity before
                // cancelPay starts.
                int pos = holder.getLayoutPosition();
                mContext.cancelPos = pos;
                mContext.cancelPay(mData.get(pos).getOrderId());
            }
        });

        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                mContext.payPos = pos;

                // The age is checked again on click, because the row may have been bound before
                // the limit was reached. If it is over 30, the order is set to status 2 locally
                // and the list is redrawn, which the binding code shows as cancelled. Otherwise
                // the activity queries the order status by id.
                long timeDistance = Tools.getDistanceTime(Long.parseLong(mData.get(pos).getCreateTimeStamp()), System.currentTimeMillis());
                if(timeDistance > 30) {
                    mData.get(pos).setOrderStatus(2);
                    notifyDataSetChanged();
                }else {
                    mContext.getOrderStatus(mData.get(pos).getOrderId());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Looks up its eight views once with findViewById, so binding only sets text and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_price;
        TextView tv_time;
        TextView tv_status;
        LinearLayout ll_pay;
        TextView tv_pay_time;
        TextView tv_cancel;
        TextView tv_pay;

        public MyViewHolder(View itemView) {

            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            ll_pay = (LinearLayout) itemView.findViewById(R.id.ll_pay);
            tv_pay_time = (TextView) itemView.findViewById(R.id.tv_pay_time);
            tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
        }
    }

}
