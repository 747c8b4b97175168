/*
 * Shows an expandable list of OperateManageData in which type 0 is a parent row and type 1 is a
 * child row. Each ParentViewHolder gets itemClickListener. Expanding copies the parent's text
 * fields into a new type-1 bean and inserts it right after the parent; collapsing removes the row
 * right after the parent. An optional OnScrollListener is asked to scroll so the affected rows
 * stay visible. dataBeanList is the caller's list and is changed in place.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.OperateManageData;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<OperateManageData> dataBeanList;
    private LayoutInflater mInflater;
    private OnScrollListener mOnScrollListener;

    public RecyclerAdapter(Context context, List<OperateManageData> datas) {
        this.context = context;
        this.dataBeanList = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        // An unknown view type falls back to a parent layout.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.recycleview_item_parent, parent, false);
                holder = new ParentViewHolder(context, view);
                break;
            case 1:
                view = mInflater.inflate(R.layout.recycleview_item_child, parent, false);
                holder = new ChildViewHolder(context, view);
                break;
            default:
                view = mInflater.inflate(R.layout.recycleview_item_parent, parent, false);
                holder = new ParentViewHolder(context, view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // Only types 0 and 1 are bound. A row of any other type gets a parent holder from the
        // default case but is left unbound here.
        switch (itemViewType) {
            case 0:
                ((ParentViewHolder) holder).bindView(dataBeanList.get(position), position, itemClickListener);
                break;
            case 1:
                ((ChildViewHolder) holder).bindView(dataBeanList.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from each item's type field, so the list decides which
        // layout every row uses.
        return dataBeanList.get(position).getType();
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onExpandChildren(OperateManageData bean) {
            // Looks the parent up by ID rather than by bound position, since insertions above it
            // can shift it. If no ID matches, currentPosition is -1 and the child is inserted at
            // index 0.
            int currentPosition = getCurrentPosition(bean.getID());
            OperateManageData childrenBean = getChildDataBean(bean);
            if (childrenBean == null) {
                return;
            }
            add(childrenBean, currentPosition + 1);
            //当展开子布局后，如果子布局倒数第二个，则视为其为倒数第一个最后一个 展示出来
            if (currentPosition == dataBeanList.size() - 2 && mOnScrollListener != null) {
                mOnScrollListener.scrollTo(currentPosition + 1);
            }
        }

        @Override
        public void onHideChildren(OperateManageData bean) {
            int currentPosition = getCurrentPosition(bean.getID());
            // Removal relies on the expanded child sitting directly after its parent. Whatever row
            // is at currentPosition + 1 is removed, whatever its type.
            if (bean.getChildBean() == null) {
                return;
            }
            remove(currentPosition + 1);
            if (mOnScrollListener != null) {
                // After collapsing, the list scrolls back to the parent row.
                mOnScrollListener.scrollTo(currentPosition);
            }

        }
    };

    /**
     * Inserts into the shared list and sends a single-item insert notification so RecyclerView can
     * animate just that row.
     */
    public void add(OperateManageData bean, int position) {
        dataBeanList.add(position, bean);
        notifyItemInserted(position);
    }

    protected void remove(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the first row whose ID matches, ignoring case, or -1 if none matches. ID must not be
     * null. Child rows built by getChildDataBean never get an ID set.
     */
    protected int getCurrentPosition(String ID) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (ID.equalsIgnoreCase(dataBeanList.get(i).getID())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 从当前父布局获取子布局的信息
     */
    private OperateManageData getChildDataBean(OperateManageData bean) {
        // A new child bean is built on every expand, so each one is independent of the parent
        // object. Type 1 makes it render with the child layout.
        OperateManageData data2 = new OperateManageData();
        data2.setType(1);
        data2.setParentLeftTxt(bean.getParentLeftTxt());
        data2.setParentRightTxt(bean.getParentRightTxt());
        data2.setParentType(bean.getParentType());
        data2.setChildLeftTxt(bean.getChildLeftTxt());
        data2.setChildRightTxt(bean.getChildRightTxt());
        data2.setChildUnitPrice(bean.getChildUnitPrice());
        return data2;
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

}
