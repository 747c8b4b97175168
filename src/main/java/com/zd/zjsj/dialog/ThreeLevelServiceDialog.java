/*
 * Shows the third-level services under one second-level category as icon tiles in a flow layout,
 * with the title passed to setLevelTwoServiceName. The list, title and edit mode are read when the
 * dialog is created, so they must be set before the first show. Each tile's personal flag is
 * rebuilt from the id set passed to the constructor. In edit mode, tapping an addable tile flips
 * that flag, swaps its add or delete icon and reports the change to the edit listener. Outside
 * edit mode, a tap opens the service through AllService.
 */
package com.zd.zjsj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.view.tag.FlowLayout;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ServiceThreeAdapter;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.NodeInfo;
import com.zd.zjsj.common.AllService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 用来显示三级服务地列表的对话框
 */

public class ThreeLevelServiceDialog extends Dialog {

    /**
     * Flags are compared as strings. isPerService holds PERSONAL or NOT_PERSONAL, and an isAddAble
     * equal to CAN_ADD marks a tile that can be added or removed.
     */
    public static final String PERSONAL = "1";
    public static final String NOT_PERSONAL = "0";
    public static final String CAN_ADD = "1";
    /**
     * Ids of the user's personal services. It is read in fixNodeInfo and is not modified anywhere
     * in this dialog.
     */
    private Set<String> mPersonalSet;
    /**
     * Replaced wholesale by setThreeLevelList; a null list leaves the flow layout empty.
     */
    private List<FirstNode.SecondNode.ThirdNode> threeLevelList = new ArrayList<>();
    private TextView tvTitle;
    private FlowLayout flService;
    private boolean mIsEditMode;
    private ServiceThreeAdapter.OnItemEditListener mOnItemEditListener;
    private String mServiceName;
    private Context mContext;

    public ThreeLevelServiceDialog(Context context, Set<String> personalSet, ServiceThreeAdapter.OnItemEditListener listener) {
        super(context, R.style.base_dialog);
        this.mContext = context;
        this.mPersonalSet = personalSet;
        this.mOnItemEditListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_three_level_service);

        initView();
        initData();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        flService = (FlowLayout) findViewById(R.id.fl_service);
    }

    private void initData() {
        tvTitle.setText(mServiceName);
        // The title is set before this check, so a null list still gives a titled dialog with no
        // tiles.
        if (threeLevelList == null) {
            return;
        }
        for (FirstNode.SecondNode.ThirdNode thirdNode : this.threeLevelList) {


            NodeInfo nodeInfo = thirdNode.getMap();

            // Entries without a NodeInfo get no tile at all.
            if (nodeInfo == null) {
                continue;
            }

            // Must run before showEditMode, which picks the add or delete icon from the flag
            // written here.
            fixNodeInfo(thirdNode, nodeInfo);

            // 获取到节点的属性
            final String serviceName = nodeInfo.getServiceName();
            String logourl = nodeInfo.getAppLogoUrl();

            // 加载节点的布局
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_service_grid, null);
            ImageView ivHandle = (ImageView) itemView.findViewById(R.id.iv_handle);
            ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
            TextView tv = (TextView) itemView.findViewById(R.id.tv);

            // 设置名字
            tv.setText(serviceName);


            // 设置图片
            ImageUtils.displayImage(logourl, iv, null);


            showEditMode(nodeInfo, itemView, ivHandle);

            LogUtils.LogD("initData ", "thirdNode  getServiceName = " + thirdNode.getMap().getServiceName());

            // 添加节点的逻辑
            itemView.setOnClickListener(new OnLeafItemClickListener(ivHandle, thirdNode));

            flService.addView(itemView);
        }
    }

    /**
     * 修整nodeinfo的问题
     *
     * @param thirdNode
     * @param nodeInfo
     */
    private void fixNodeInfo(FirstNode.SecondNode.ThirdNode thirdNode, NodeInfo nodeInfo) {
        // Overwrites any flag the node already carried, so the set decides each tile's state when
        // tiles are built. For example, an id found in the set becomes PERSONAL and then shows the
        // delete icon in edit mode.
        if (mPersonalSet.contains(thirdNode.getId())) {
            nodeInfo.setIsPerService(PERSONAL);
        } else {
            nodeInfo.setIsPerService(NOT_PERSONAL);

        }
    }

    public void setThreeLevelList(List<FirstNode.SecondNode.ThirdNode> threeLevelList) {
        this.threeLevelList = threeLevelList;
    }

    /**
     * The handle is shown only in edit mode and only for addable tiles. Non-addable tiles are
     * disabled, so taps on them do not reach the click listener. Outside edit mode the tile keeps
     * its default enabled state and the handle is hidden.
     */
    private void showEditMode(NodeInfo nodeInfo, View view, ImageView ivHandle) {
        if (mIsEditMode) {
            if (CAN_ADD.equals(nodeInfo.getIsAddAble())) {
                ivHandle.setVisibility(View.VISIBLE);
                view.setEnabled(true);
                if (NOT_PERSONAL.equals(nodeInfo.getIsPerService())) {
                    ivHandle.setImageResource(R.drawable.service_classification_icon_add);
                } else if (PERSONAL.equals(nodeInfo.getIsPerService())) {
                    ivHandle.setImageResource(R.drawable.service_classification_icon_del);
                }
            } else {
                ivHandle.setVisibility(View.INVISIBLE);
                view.setEnabled(false);

            }
        } else {
            ivHandle.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Read when tiles are built and again on each tap, so changing it after creation affects taps
     * but not icons already drawn.
     */
    public void setEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setLevelTwoServiceName(String twoLevelServiceName) {
        this.mServiceName = twoLevelServiceName;
    }


    /**
     * Each tap is dispatched on the edit mode at the moment of that tap.
     */
    private class OnLeafItemClickListener implements View.OnClickListener {

        private ImageView ivHandle;
        private FirstNode.SecondNode.ThirdNode threeLevel;

        public OnLeafItemClickListener(ImageView ivHandle, FirstNode.SecondNode.ThirdNode threeLevel) {
            this.threeLevel = threeLevel;
            this.ivHandle = ivHandle;
        }

        @Override
        public void onClick(View v) {
            LogUtils.LogD("onClick", "dialog click ");
            dealNormalNode(threeLevel);
        }


        /**
         * The node flag and icon are updated first, then the listener receives only the id.
         */
        private void removePersonalNode(FirstNode.SecondNode.ThirdNode threeLevelNode) {
            threeLevelNode.getMap().setIsPerService(NOT_PERSONAL);
            ivHandle.setImageResource(R.drawable.service_classification_icon_add);
            mOnItemEditListener.onRemoveService(threeLevelNode.getId());
        }

        private void addPersonalNode(FirstNode.SecondNode.ThirdNode threeLevelNode) {
            NodeInfo node = threeLevelNode.getMap();
            node.setIsPerService(PERSONAL);
            ivHandle.setImageResource(R.drawable.service_classification_icon_del);
            // The listener receives both the id and the full NodeInfo.
            mOnItemEditListener.onAddService(threeLevelNode.getId(), node);
        }

        /**
         * PERSONAL removes and NOT_PERSONAL adds; any other flag value leaves the tile unchanged.
         */
        private void editNode(FirstNode.SecondNode.ThirdNode threeLevelNode) {
            NodeInfo node = threeLevelNode.getMap();
            if (isPersonalService(node)) {
                removePersonalNode(threeLevelNode);
            } else if (notPersonalService(node)) {
                addPersonalNode(threeLevelNode);
            }
        }

        private boolean isPersonalService(NodeInfo nodeInfo) {
            return PERSONAL.equals(nodeInfo.getIsPerService());
        }

        private boolean notPersonalService(NodeInfo nodeInfo) {
            return NOT_PERSONAL.equals(nodeInfo.getIsPerService());
        }


        /**
         * 处理正常地叶子节点
         *
         * @param threeLevel
         */
        private void dealNormalNode(FirstNode.SecondNode.ThirdNode threeLevel) {
            NodeInfo nodeInfo = threeLevel.getMap();

            // 处理编辑模式
            if (mIsEditMode) {
                editNode(threeLevel);
            } else {
                LogUtils.LogD("dealNormalNode", "getServiceName = " + nodeInfo.getServiceName() + " getAppServiceUrl() = " + nodeInfo.getAppServiceUrl());
                // The dialog is not dismissed here, so it stays open beneath whatever page this
                // navigation opens.
                new AllService(mContext).toNextPageByAppUrl(nodeInfo.getIsDevelop(), nodeInfo.getAppServiceUrl(), nodeInfo.getServiceName(),
                        nodeInfo.getAppH5Url());
            }
        }

    }

}
