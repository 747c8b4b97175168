/*
 * Shows the level-two services of one group as grid cells, each with an icon, a name and an
 * optional add/remove handle, and routes taps on them. On each bind a cell's personal flag is
 * recomputed from the shared id set, and `showEditMode` then decides whether the handle shows and
 * whether the cell is enabled. A tap goes through `OnTwoLevelItemClickListener`. A leaf cell in
 * edit mode toggles its personal flag and reports the id to `OnItemEditListener`. Outside edit
 * mode a leaf opens its page, and a cell with children opens `ThreeLevelServiceDialog`, subject to
 * an account permission check.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.NodeInfo;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.dialog.ThreeLevelServiceDialog;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;
import java.util.Set;

public class SecondNodeAdapter extends RecyclerView.Adapter<MyViewHolder> {
    /**
     * `CANNOT_ADD` and `CAN_ADD` are matched against `NodeInfo.getIsAddAble()`, and `NOT_PERSONAL`
     * and `PERSONAL` against `getIsPerService()`; any other string matches neither.
     */
    public static final String CANNOT_ADD = "0";
    public static final String CAN_ADD = "1";
    public static final String NOT_PERSONAL = "0";
    public static final String PERSONAL = "1";
    private Context mContext;
    private List<FirstNode.SecondNode> mSecondNodeList;
    private ServiceThreeAdapter.OnItemEditListener mOnItemEditListener;
    private boolean mIsEditMode;
    private ThreeLevelServiceDialog mThreeLevelServiceDialog;
    /**
     * Ids of the services currently marked personal; it is read on every bind and passed on to the
     * level-three dialog, so whoever owns it must keep it in step with add/remove callbacks.
     */
    private Set<String> mPersonalSet;

    /**
     * Stores the given list and set by reference; the adapter never copies them, so outside
     * changes show on the next bind.
     */
    public SecondNodeAdapter(Context context, Set<String> personalSet, boolean isEdit, List<FirstNode.SecondNode> list, ServiceThreeAdapter.OnItemEditListener mOnItemEditListener, ServiceThreeAdapter serviceThreeAdapter) {
        mContext = context;
        mPersonalSet = personalSet;
        this.mIsEditMode = isEdit;
        mSecondNodeList = list;
        this.mOnItemEditListener = mOnItemEditListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        return mSecondNodeList == null ? 0 : mSecondNodeList.size();
    }

    private class NormalViewHolder extends MyViewHolder {
        private ImageView ivHandle;
        private ImageView ivIcon;
        private TextView tvServiceName;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ivHandle = itemView.findViewById(R.id.iv_handle);
            ivIcon = itemView.findViewById(R.id.iv);
            tvServiceName = itemView.findViewById(R.id.tv);
        }

        @Override
        public void updateViewData(int position) {
            // A null node, or a node whose getMap() returns null, is skipped here.
            FirstNode.SecondNode node = mSecondNodeList.get(position);
            if (node == null) {
                return;
            }
            NodeInfo nodeInfo = node.getMap();
            if (nodeInfo == null) {
                return;
            }
            //处理是否是个人服务
            if (mPersonalSet.contains(node.getId())) {
                // The flag is overwritten from mPersonalSet on every bind, so a toggle made by a
                // click only survives the rebind if the id has been added to or removed from the
                // set by then.
                nodeInfo.setIsPerService(PERSONAL);
            } else {
                nodeInfo.setIsPerService(NOT_PERSONAL);
            }

            String name = nodeInfo.getServiceName();
            Log.e("CCC", "updateViewData=" + name);
            String iconUrl = nodeInfo.getAppLogoUrl();
            tvServiceName.setText(name);
            ImageUtils.displayImage(iconUrl, ivIcon, null);

            // The listener captures this bind's position, and a fresh one replaces the old
            // listener each time the holder is rebound.
            showEditMode(node, itemView, ivHandle);
            itemView.setOnClickListener(new OnTwoLevelItemClickListener(position));
        }

        /**
         * Decides the handle and the enabled state from three inputs: edit mode, `isAddAble`, and
         * whether the node has level-three children; a disabled cell does not respond to taps.
         */
        private void showEditMode(FirstNode.SecondNode secondNode, View itemView, ImageView ivHandle) {
            NodeInfo nodeInfo = secondNode.getMap();
            if (nodeInfo == null) {
                return;
            }
            if (mIsEditMode) {
                //此服务可以设置为个人服务
                if (CAN_ADD.equals(nodeInfo.getIsAddAble())) {
                    //显示handle，并且设置点击监听
                    ivHandle.setVisibility(View.VISIBLE);
                    // Example: in edit mode, an addable node whose id is in mPersonalSet has the
                    // flag PERSONAL, so it shows the delete icon; if the id is absent, it shows
                    // the add icon.
                    itemView.setEnabled(true);
                    //可添加个人服务
                    if (NOT_PERSONAL.equals(nodeInfo.getIsPerService())) {
                        ivHandle.setImageResource(R.drawable.service_classification_icon_add);
                        Log.e("AAAAAA", "showEditMode: NOT_PERSONAL,twoLevel=" + secondNode.getMap().getServiceName() + "parent=" + secondNode.getParentId());
                    } else if (PERSONAL.equals(nodeInfo.getIsPerService())) {
                        //可移除个人服务
                        ivHandle.setImageResource(R.drawable.service_classification_icon_del);
                        Log.e("AAAABB", "showEditMode: PERSONAL,twoLevel=" + secondNode.getMap().getServiceName() + "parent=" + secondNode.getParentId());
                    }
                } else {
                    //此服务不能设置为个人服务
                    List<FirstNode.SecondNode.ThirdNode> threeNodes = secondNode.getChildren();
                    // A non-addable node with no children has nothing to do in edit mode, so it is
                    // disabled; with children it stays tappable to open the level-three dialog.
                    if (threeNodes == null || threeNodes.isEmpty()) {
                        ivHandle.setVisibility(View.GONE);
                        itemView.setEnabled(false);
                    } else {
                        ivHandle.setVisibility(View.GONE);
                        itemView.setEnabled(true);
                    }
                }
            } else {
                //非可编排模式，那么不显示handle,并且直接点击跳转
                ivHandle.setVisibility(View.GONE);
                //有三级服务，或此服务可设置为个人服务时，可点击
                List<FirstNode.SecondNode.ThirdNode> threeNodes = secondNode.getChildren();
                // Outside edit mode a leaf is tappable only if addable, which leads to the
                // page-opening branch of dealNormalNode.
                if (threeNodes == null || threeNodes.isEmpty()) {
                    if (CAN_ADD.equals(nodeInfo.getIsAddAble())) {
                        itemView.setEnabled(true);
                    } else {
                        //啥也没有
                        itemView.setEnabled(false);
                    }
                } else {
                    itemView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Handles a tap on the cell bound at `position`, which is fixed when the listener is created
     * in updateViewData.
     */
    public class OnTwoLevelItemClickListener implements View.OnClickListener {
        private int position;

        public OnTwoLevelItemClickListener(int position) {
            this.position = position;
        }

        /**
         * 移除个人服务
         *
         * @param position
         */
        private void removePersonalNode(int position) {
            FirstNode.SecondNode secondNode = mSecondNodeList.get(position);
            NodeInfo nodeInfo = secondNode.getMap();
            nodeInfo.setIsPerService(SecondNodeAdapter.NOT_PERSONAL);//修改当前項狀態，刷新UI
            // The local flag is changed and the row refreshed before the listener is told, so the
            // removal shows in this grid whatever the listener does.
            SecondNodeAdapter.this.notifyItemChanged(position);
            mOnItemEditListener.onRemoveService(secondNode.getId());
        }

        /**
         * 添加个人服务
         *
         * @param secondNode
         */
        private void addPersonalNode(FirstNode.SecondNode secondNode) {
            NodeInfo nodeInfo = secondNode.getMap();
            nodeInfo.setIsPerService(SecondNodeAdapter.PERSONAL);//修改当前项狀態，刷新UI
            // Uses the listener's own position field rather than a parameter; it refers to the
            // same cell as the node passed in.
            SecondNodeAdapter.this.notifyItemChanged(position);
            mOnItemEditListener.onAddService(secondNode.getId(), nodeInfo);
        }

        private void fixNodeInfo(FirstNode.SecondNode node, NodeInfo nodeInfo) {
            // Toggles on the current flag; a flag that is neither PERSONAL nor NOT_PERSONAL causes
            // no change and no callback.
            if (SecondNodeAdapter.PERSONAL.equals(nodeInfo.getIsPerService())) {
                //已经是个人服务项了，那么点击后，是页面要删除
                removePersonalNode(position);
            } else if (SecondNodeAdapter.NOT_PERSONAL.equals(nodeInfo.getIsPerService())) {
                //如果不是个人服务项了，那么点击后，项目要变成个人项目（即页面包含此项）
                addPersonalNode(node);
            }
        }

        /**
         * 操作节点数据（二级）
         *
         * @param position
         */
        private void editNode(int position) {
            FirstNode.SecondNode secondNode = mSecondNodeList.get(position);
            NodeInfo nodeInfo = secondNode.getMap();
            fixNodeInfo(secondNode, nodeInfo);
        }

        /**
         * A null child list counts the same as an empty one.
         */
        private boolean hasNoThreeLevelNode(FirstNode.SecondNode node) {
            List<FirstNode.SecondNode.ThirdNode> list = node.getChildren();
            if (list == null || list.isEmpty()) {
                return true;
            }
            return false;
        }


        /**
         * 处理二级服务项的点击
         *
         * @param position
         */
        private void dealNormalNode(int position) {
            // Leaves in edit mode are toggled, with no permission check. Every other tap first
            // checks the stored account value: if it equals "0" and the node's parent id is "2", a
            // no-permission toast is shown instead. Otherwise a leaf opens its page, and a node
            // with children opens the dialog.
            FirstNode.SecondNode twoLevel = mSecondNodeList.get(position);
            NodeInfo nodeInfo = twoLevel.getMap();
            if (hasNoThreeLevelNode(twoLevel)) {
                if (mIsEditMode) {
                    editNode(position);
                } else {
                    //跳转到h5页面
                    //账号无权限访问此类服务时给出提示
                    if ("0".equals(SPUtils.get("judge_account_info")) && "2".equals(twoLevel.getParentId())) {
                        //提示没有权限访问
                        ToastUtils.show(mContext, R.string.no_permission);
                    } else {
                        new AllService(mContext).toNextPageByAppUrl(nodeInfo.getAppServiceUrl(), nodeInfo.getServiceName(), nodeInfo.getAppH5Url());
                    }

                }
            } else {
                LogUtils.LogD("", "JUDGE_ACCOUNT_INFO = " + SPUtils.get("judge_account_info"));
                //账号无权限访问此类服务时给出提示
                if ("0".equals(SPUtils.get("judge_account_info")) && "2".equals(twoLevel.getParentId())) {
                    //提示没有权限访问
                    ToastUtils.show(mContext, R.string.no_permission);
                } else {
                    //显示弹出框
                    mThreeLevelServiceDialog = new ThreeLevelServiceDialog(mContext, mPersonalSet, mOnItemEditListener);
                    // A new dialog is built for each tap with the current edit mode, the shared id
                    // set and the same edit listener, so the dialog's adds and removes go to the
                    // same callback as this grid's.
                    mThreeLevelServiceDialog.setEditMode(mIsEditMode);
                    mThreeLevelServiceDialog.setThreeLevelList(twoLevel.getChildren());
                    mThreeLevelServiceDialog.setLevelTwoServiceName(nodeInfo.getServiceName());
                    mThreeLevelServiceDialog.show();
                }
            }
        }


        @Override
        public void onClick(View v) {
            dealNormalNode(position);
        }


    }
}
