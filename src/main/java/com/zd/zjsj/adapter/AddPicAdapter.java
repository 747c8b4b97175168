/*
 * Grid adapter for picking pictures that draws each PicItem as an add button, an image being
 * edited, a local image from a Uri, a network URL or a default placeholder, with an optional close
 * icon. Rows reuse their inflated views through a ViewHolder stored as the view tag. Close taps
 * are reported by position to the listener set with setOnCloseClickListener, and any change to the
 * list is left to that caller.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.PicItem;

import java.util.List;

public class AddPicAdapter extends BaseAdapter {
    private List<PicItem> mList;
    private Context mContext;
    private static final String TAG = "AddPicAdapter";

    public AddPicAdapter(Context context, List<PicItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PicItem getItem(int position) {
        // A position at or past the end yields a new empty PicItem instead of an index error.
        if (position >= mList.size()) {
            return new PicItem();
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PicItem picItem = getItem(position);
        ViewHolder holder;
        // The first time a row is built, its two image views are looked up once and stored as the
        // tag, and recycled views reuse them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_addpic
                    , null);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.ivClose = (ImageView) convertView.findViewById(R.id.iv_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Checks run in order: the add-button flag wins over edit mode, and edit mode loads
        // getUrl. Otherwise a local Uri is preferred, then a net URL that is non-empty and not the
        // literal text "null", then the default picture.
        if (picItem.isAddBtn()) {
            holder.ivPhoto.setImageResource(R.drawable.default_add_pic);
        } else if (picItem.isEdit()) {
            ImageUtils.displayImage(picItem.getUrl(), holder.ivPhoto);
        } else {
            if (picItem.getPicUri() != null) {
                Bitmap pic = ImageUtils.getScaledBitmap(mContext, picItem.getPicUri());
                holder.ivPhoto.setImageBitmap(pic);
            } else if (!TextUtils.isEmpty(picItem.getNetUrl()) && !TextUtils.equals(picItem.getNetUrl(), "null")) {
                LogUtils.LogE("missmo:", "gridView加载网络图片：" + picItem.getNetUrl());
                ImageUtils.displayImage(picItem.getNetUrl(), holder.ivPhoto);
            } else
                holder.ivPhoto.setImageResource(R.drawable.service_pic_default);
        }
        // The listener is set again on every bind, so a recycled view reports its current
        // position; nothing happens if no listener was set.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onCloseClick(position);
                }
            }
        });
        boolean isDel = picItem.isShowDel();
        // The add button never shows a close icon; other items show it only when isShowDel is
        // true.
        if (picItem.isAddBtn()) {
            holder.ivClose.setVisibility(View.GONE);
        } else {
            holder.ivClose.setVisibility(isDel ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView ivPhoto;
        ImageView ivClose;
    }

    private OnCloseClickListener mOnCloseClickListener;

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.mOnCloseClickListener = onCloseClickListener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(int position);
    }
}
