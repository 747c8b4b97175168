package com.zd.zjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvivia.lib_comview.view.tag.FlowLayout;
import com.elvivia.lib_comview.view.tag.TagFlowLayout;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.CityParkListBean;

import java.util.List;

public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityParkListBean> mList;
    private OnParkSelectListener mOnParkSelectListener;

    public SortAdapter(Context mContext, List<CityParkListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CityParkListBean mContent = this.mList.get(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.letter_search_item, null);
            viewHolder.catalog = convertView.findViewById(R.id.catalog);
            viewHolder.flowlayout = convertView.findViewById(R.id.flowlayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.catalog.setText(mContent.getCity());


        //标签流布局
        final List<CityParkListBean.ParkBean> parks = mContent.getPark();
        ParkFlowAdapter adapter = new ParkFlowAdapter(mContext, parks);
        viewHolder.flowlayout.setAdapter(adapter);
        viewHolder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                for (CityParkListBean.ParkBean parkBean : parks) {
                    parkBean.setSelected(false);
                }
                parks.get(tagPosition).setSelected(true);
                notifyDataSetChanged();

                //记录当前的园区
                if (mOnParkSelectListener != null) {
                    mOnParkSelectListener.onParkSelect(parks.get(tagPosition).getId(), parks.get(tagPosition).getParkName());
                }

                return false;
            }
        });

        if (mContent.isLocation()) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));//设定位的颜色
        } else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    final static class ViewHolder {
        TagFlowLayout flowlayout;
        TextView catalog;
    }

    public interface OnParkSelectListener {
        void onParkSelect(String parkId, String parkName);
    }

    public void setOnParkSelectListener(OnParkSelectListener mOnParkSelectListener) {
        this.mOnParkSelectListener = mOnParkSelectListener;
    }
}
