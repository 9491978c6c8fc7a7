/*
 * Renders match photos from ImageResponseBean as grid cells that show either a photo or an upload
 * placeholder, with a selection mark in edit mode. The static UpLoadPhotosActivity.isShow flag
 * switches between edit and plain display. In edit mode the user role and member id read through
 * DataHelper decide which photos show the check area. The photo list is the caller's list, grown
 * by addNewPhotos and shrunk by removePhotos.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrevik.R;
import com.ixrevik.activity.UpLoadPhotosActivity;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

/**
 * 图片上传
 */
public class UploadPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageResponseBean.Matchphotos> list;

    public UploadPhotoAdapter(Context context, List<ImageResponseBean.Matchphotos> photos) {
        this.mContext = context;
        this.list = photos;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the shared list and notifies so the grid redraws.
     */
    public void addNewPhotos(List<ImageResponseBean.Matchphotos> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only removes the item; the caller must call notifyDataSetChanged, and a position outside the
     * list throws.
     */
    public void removePhotos(int position) {
        list.remove(position);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh cell and ignores convertView, so no state carries over
        // between photos, at the cost of an inflation on each bind.
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_image_layout, parent, false);
        holder.imageView = (ImageView) convertView.findViewById(R.id.iv_match_image);
        holder.mLlCheck = (LinearLayout) convertView.findViewById(R.id.ll_checked);
        holder.mIvSelect = (ImageView) convertView.findViewById(R.id.iv_select);
        convertView.setTag(holder);

        // In edit mode a user whose role is "1" sees the check area on every photo, while other
        // users see it only on photos whose createBy equals their member id; the check icon shows
        // chosen when apply is 1.
        if (UpLoadPhotosActivity.isShow) {

            if (DataHelper.getUserRole(mContext).equals("1")) {
                holder.mLlCheck.setVisibility(View.VISIBLE);
                ImageUtils.displayMatchImage(list.get(position).getPhotoUrl() + "!w200h250", holder.imageView);
                if (list.get(position).getApply() == 1) {
                    holder.mIvSelect.setImageResource(R.drawable.ic_pic_choose);
                } else {
                    holder.mIvSelect.setImageResource(R.drawable.ic_pic_unchoose);
                }
            } else {
                if (DataHelper.getMemberId(mContext).equals(list.get(position).getCreateBy())) {
                    holder.mLlCheck.setVisibility(View.VISIBLE);
                    if ((list.get(position).getApply() == 1)) {
                        holder.mIvSelect.setImageResource(R.drawable.ic_pic_choose);
                    } else {
                        holder.mIvSelect.setImageResource(R.drawable.ic_pic_unchoose);
                    }
                } else {
                    holder.mLlCheck.setVisibility(View.GONE);
                }
                ImageUtils.displayMatchImage(list.get(position).getPhotoUrl() + "!w200h250", holder.imageView);
            }
        } else {

            holder.mLlCheck.setVisibility(View.GONE);
            if (list.get(position).getIsEnd().equals("0")) {
                holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.photo_upload));
            } else {
                ImageUtils.displayMatchImage(list.get(position).getPhotoUrl().contains("file://") ? list.get(position).getPhotoUrl()
                                : list.get(position).getPhotoUrl() + "!w200h250",
                        holder.imageView);
            }
        }
        // Runs after either mode, so the final placeholder image and whether the select icon is
        // visible depend only on isEnd; a null isEnd throws.
        if (list.get(position).getIsEnd().equals("0")) {
            holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.photo_upload));
            holder.mIvSelect.setVisibility(View.GONE);
        } else {
            ImageUtils.displayMatchImage(list.get(position).getPhotoUrl(), holder.imageView);
            holder.mIvSelect.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView, mIvSelect;
        LinearLayout mLlCheck;
    }
}
