/*
 * Shows insurance orders in a RecyclerView, one item_insurance_order row per InsuranceOrderInfo.
 * onBindViewHolder fills in the name, price and creation time. It then uses the order status and
 * the payment deadline timestamp to choose a status label and whether the pay area and deadline
 * are visible. Clicking a row opens InsuranceOrderDetailActivity. Cancel and pay clicks store the
 * row position on the owning InsuranceOrderActivity and call its cancelOrder or pay method with
 * the order id.
 */
package com.ixrevik.update.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.update.bean.InsuranceOrderInfo;
import com.ixrevik.update.setting.InsuranceOrderActivity;
import com.ixrevik.update.setting.InsuranceOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InsuranceOrderAdapter extends RecyclerView.Adapter<InsuranceOrderAdapter.MyViewHolder> {
    private List<InsuranceOrderInfo> mData = new ArrayList<>();

    private LayoutInflater inflater;
    private InsuranceOrderActivity mContext;

    public InsuranceOrderAdapter(InsuranceOrderActivity context, List<InsuranceOrderInfo> data) {

        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // The caller's list replaces the empty initial list and is kept by reference, so later
        // changes the activity makes to it appear once the adapter is notified.
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_insurance_order, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final InsuranceOrderInfo orderInfo = mData.get(position);
        holder.tvName.setText(orderInfo.getInsurancePName());
        holder.tvPrice.setText("¥" + orderInfo.getOrderPrice());

        holder.tvTime.setText(orderInfo.getCreateOn());


        // Status 0 is awaiting payment, 1 is paid, 2 is policy issued and 3 is issue failed. Any
        // other value falls through to the cancelled label.
        int status = orderInfo.getOrderStatus();
        if(status == 0) {
            holder.tvOrderStatus.setText("待支付");
            // Every branch sets visibility explicitly because holders are recycled. Otherwise a
            // row last bound as pending would keep its pay area when reused for a paid order.
            holder.rlPay.setVisibility(View.VISIBLE);
            holder.tvPayTime.setVisibility(View.VISIBLE);

            // The deadline arrives as a string and is compared with System.currentTimeMillis. If
            // it is still ahead, the pay area stays visible. If it has passed, the row shows as
            // cancelled with no pay controls, although the stored status is not changed.
            long overPayTimeStamp = Long.parseLong(orderInfo.getDtbOverpayTimeStamp());
            long systemTimeStamp = System.currentTimeMillis();
            if(overPayTimeStamp > systemTimeStamp) {
                holder.tvPayTime.setText("支付截至：" + orderInfo.getDtbOverpayTime());
            } else {
                holder.tvOrderStatus.setText("已取消");
                holder.tvPayTime.setVisibility(View.GONE);
                holder.rlPay.setVisibility(View.GONE);
            }
        } else if(status == 1) {
            holder.tvOrderStatus.setText("已支付");
            holder.tvPayTime.setVisibility(View.GONE);
            holder.rlPay.setVisibility(View.GONE);
        } else if(status == 2) {
            holder.tvOrderStatus.setText("出单成功");
            holder.tvPayTime.setVisibility(View.GONE);
            holder.rlPay.setVisibility(View.GONE);
        } else if(status == 3) {
            holder.tvOrderStatus.setText("出单失败");
            holder.tvPayTime.setVisibility(View.GONE);
            holder.rlPay.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatus.setText("已取消");
            holder.tvPayTime.setVisibility(View.GONE);
            holder.rlPay.setVisibility(View.GONE);
        }

        // Listeners read holder.getLayoutPosition() when clicked instead of capturing the bound
        // position, so they use the row's current place even if items shifted without a rebind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                mContext.startActivity(InsuranceOrderDetailActivity.getStartIntent(mContext, mData.get(pos)));
            }
        });

        holder.tvPayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                // The position is written to the activity before the request starts, so it is
                // already set when cancelOrder runs. The pay listener below follows the same order
                // with payPos.
                mContext.cancelPos = pos;
                mContext.cancelOrder(mData.get(pos).getOrderId());
            }
        });

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                mContext.payPos = pos;
                mContext.pay(mData.get(pos).getOrderId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so an empty list shows no rows.
        return mData.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_pay_time)
        TextView tvPayTime;
        @InjectView(R.id.tv_pay_cancel)
        TextView tvPayCancel;
        @InjectView(R.id.tv_pay)
        TextView tvPay;
        @InjectView(R.id.rl_pay)

        RelativeLayout rlPay;
        @InjectView(R.id.tv_order_status)
        TextView tvOrderStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
