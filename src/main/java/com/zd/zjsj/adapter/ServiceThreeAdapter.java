/*
 * Lists each level-one group as a titled section that holds a three-column grid of its level-two
 * services. The grid is filled by a new `SecondNodeAdapter` on each bind. That adapter receives
 * this adapter's edit mode, the shared personal-id set and the edit listener as they are at that
 * moment. So after `setEditMode` or `setOnItemEditListener` the sections must be rebound before
 * the grids pick up the change.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.view.CommonItemDecoration;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.NodeInfo;
import com.zd.zjsj.utils.AppUtils;

import java.util.List;
import java.util.Set;

public class ServiceThreeAdapter extends RecyclerView.Adapter<MyViewHolder> {
    private List<FirstNode> mTreeDataList;
    private Context mContext;
    private CommonItemDecoration mDecoration;
    private OnItemEditListener mOnItemEditListener;
    private boolean mIsEditMode;
    private Set<String> mPersonalSet;

    public ServiceThreeAdapter(Context context, List<FirstNode> list, Set<String> personalSet) {
        mContext = context;
        this.mTreeDataList = list;
        // One decoration instance is shared by every nested grid, which is what lets the
        // remove-then-add in updateViewData find and drop the copy left on a recycled row.
        mDecoration = new CommonItemDecoration(0, AppUtils.dp2px(mContext, 20f));
        mPersonalSet = personalSet;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mTreeDataList == null ? 0 : mTreeDataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_type, parent, false));
    }

    /**
     * Only stores the flag; it does not notify, so the caller must refresh the adapter for the
     * grids to switch mode.
     */
    public void setEditMode(boolean editMode) {
        mIsEditMode = editMode;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public class NormalViewHolder extends MyViewHolder {
        private TextView tvServiceName;
        private RecyclerView rvService;

        public NormalViewHolder(View itemView) {
            super(itemView);
            rvService = itemView.findViewById(R.id.rv_service);
            tvServiceName = itemView.findViewById(R.id.tv_service_name);
        }

        @Override
        public void updateViewData(int position) {
            FirstNode rootInfo = mTreeDataList.get(position);
            NodeInfo nodeInfo = rootInfo.getMap();
            // A null map is shown with an empty title.
            tvServiceName.setText(nodeInfo == null ? "" : nodeInfo.getServiceName());
            Log.e("FASFAS", "updateViewData: rootInfo.getServiceName()=" + (nodeInfo == null ? null : nodeInfo.getServiceName()));

            // The layout manager and the child adapter are replaced on each bind, so a recycled
            // row never keeps the previous group's grid.
            rvService.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvService.removeItemDecoration(mDecoration);
            //避免Item复用造成的Decoration重复添加
            rvService.addItemDecoration(mDecoration);
            SecondNodeAdapter serviceAdapter = new SecondNodeAdapter(mContext,
                    mPersonalSet,
                    mIsEditMode,
                    rootInfo.getChildren(),
                    mOnItemEditListener,
                    ServiceThreeAdapter.this);
            rvService.setAdapter(serviceAdapter);
        }
    }

    public void setOnItemEditListener(OnItemEditListener listener) {
        mOnItemEditListener = listener;
    }

    /**
     * Both callbacks receive the level-two or level-three node id rather than a display name;
     * `onAddService` also passes the node info whose flag has just been set to PERSONAL.
     */
    public static interface OnItemEditListener {
        void onRemoveService(String serviceName);

        void onAddService(String serviceName, NodeInfo nodeInfo);
    }

}
