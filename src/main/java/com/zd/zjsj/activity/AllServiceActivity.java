/*
 * Shows a two-pane service catalogue: a left list of top-level categories and a right list of the
 * same categories with their services, kept in step by clicks and scrolling. Both lists start with
 * a local "常用服务" node at index 0, shared as the same object by both lists. The service-tree
 * request appends server categories after it, and the personal-service request fills that node's
 * children and the id set the right adapter uses for its add state. Edit callbacks from the right
 * adapter add or remove entries in node 0 and in the set, while the "编辑" button opens
 * ApplicationSetActivity and a close event finishes the page.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.elvivia.lib_comview.utils.LogUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.ServiceNavAdapter;
import com.zd.zjsj.adapter.ServiceThreeAdapter;
import com.zd.zjsj.bean.ChangePersonalServiceReq;
import com.zd.zjsj.bean.ChangePersonalServiceResp;
import com.zd.zjsj.bean.FirstNode;
import com.zd.zjsj.bean.NodeInfo;
import com.zd.zjsj.bean.PersonalServiceReq;
import com.zd.zjsj.bean.PersonalServiceResp;
import com.zd.zjsj.bean.ServiceTreeReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 全部服务
 */
public class AllServiceActivity extends BaseActivity implements View.OnClickListener, ServiceThreeAdapter.OnItemEditListener {
    private RecyclerView mRightRv;
    private RecyclerView mLeftRv;
    private ServiceNavAdapter mLeftAdapter;
    private ServiceThreeAdapter mRightAdapter;
    /**
     * Position of the right-list item last synced to the left list, so repeated onScrolled calls
     * for the same top item do nothing; it starts at 0.
     */
    private int mLevelTwoCurrentIndex;
    /**
     * Both lists get the same FirstNode objects at the same indices, so position i means the same
     * category in each and a selected flag set through one list shows in the other.
     */
    private List<FirstNode> mLeftList = new ArrayList<>();
    private List<FirstNode> mRightList = new ArrayList<>();
    // 个人业务服务id
    private String mPersonalServiceId;
    // 个人业务服务id集合  用于服务列表页面添加图标状态checkbox处理
    private Set<String> mPersonalServiceIdSet = new HashSet<>();

    @Override
    protected void initView() {
        mRightRv = ((RecyclerView) findViewById(R.id.lv_right));
        mLeftRv = ((RecyclerView) findViewById(R.id.lv_left));
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("全部服务");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.text1896ff));
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 常用服务数据
        FirstNode firstNode = new FirstNode();
        // Both flags are set to "1", the same values given to each personal service entry below.
        NodeInfo nodeInfo = new NodeInfo();
        nodeInfo.setServiceName("常用服务");
        nodeInfo.setIsPerService("1");
        nodeInfo.setIsAddAble("1");
        firstNode.setMap(nodeInfo);
        mLeftList.add(firstNode);
        // One node object is put in both lists, so index 0 lines up in each and later edits to its
        // children show on the right side.
        mRightList.add(firstNode);

        //初始化Recycler View Adapter
        initLeftRecyclerViewAdapter();
        // The adapters are built before the requests start, so their callbacks always have an
        // adapter to notify.
        initRightRecyclerViewAdapter();

        // The two requests finish in no fixed order; this works because the personal list only
        // writes into index 0, which already exists, and the tree only appends after it.
        httpGetPersonalServiceList();
        httpGetServiceTree();
    }

    /**
     * 初始化Left RecyclerView控件的Adapter
     */
    private void initLeftRecyclerViewAdapter() {
        mLeftRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new ServiceNavAdapter(mContext, mLeftList);
        mLeftRv.setAdapter(mLeftAdapter);
        //设置item单击事件监听器
        mLeftAdapter.setOnItemClickListener(new ServiceNavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtils.LogD("onItemClick", "position = " + position);
                // All left items are cleared before one is selected, so only one category is
                // marked.
                clearAllLevelOneSelection();

                FirstNode nodeMoel = mLeftList.get(position);
                nodeMoel.setSelected(true);

                // Indices line up across the two lists, so the clicked left position is the
                // category's position on the right. The scroll state stays idle here, so the
                // scroll listener ignores the resulting onScrolled and does not override the
                // click.
                mRightRv.scrollToPosition(position);

                mLeftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化Right RecyclerView控件的Adapter
     */
    private void initRightRecyclerViewAdapter() {
        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRightAdapter = new ServiceThreeAdapter(mContext, mRightList, mPersonalServiceIdSet);
        mRightRv.setAdapter(mRightAdapter);
        // Keeps the left selection following whichever category is at the top of the right list.
        mRightRv.addOnScrollListener(new RightListViewScrollListener());
        mRightAdapter.setOnItemEditListener(this);
    }

    /**
     * 获取服务树
     */
    private void httpGetServiceTree() {
        RequestService mService = RetrofitFactory.getInstance(this).create(RequestService.class);
        ServiceTreeReq req = new ServiceTreeReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        req.setAppVersion(AppUtils.getVersionName(this));
        // The request carries the stored customer and park ids and the app version name.
        req.setUseType("3");

        Call<Result<List<FirstNode>>> call = mService.getServiceTree(req);
        call.enqueue(new MyCallback<Result<List<FirstNode>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<FirstNode>> resultResult) {
                // With no data the lists keep only the local common-services node.
                if (resultResult == null || resultResult.getData() == null) {
                    return;
                }
                List<FirstNode> data = resultResult.getData();

                onHttpGetServiceTreeSuccess(data);
            }

            @Override
            protected void onFail(String reason, int code) {
                ToastUtils.show(mContext, reason);
            }
        });
    }

    /**
     * 服务树获取成功
     */
    private void onHttpGetServiceTreeSuccess(List<FirstNode> data) {
        // 刷新左侧列表
        mLeftList.addAll(data);
        mLeftAdapter.notifyDataSetChanged();
        // 刷新右侧列表
        mRightList.addAll(data);
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * 清除所有一级Item选择状态
     */
    private void clearAllLevelOneSelection() {
        // Only the left list is walked, but it holds the same node objects as the right list, so
        // the right side is cleared too.
        for (FirstNode item : mLeftList) {
            item.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Editing happens in ApplicationSetActivity; this screen does not switch the adapter
            // into edit mode itself.
            case R.id.tv_right://编辑
                Intent intent = new Intent(this, ApplicationSetActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 服务树右边列表滚动监听
     */
    public class RightListViewScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Latest state from onScrollStateChanged; onScrolled uses it to ignore scroll callbacks
         * that arrive while the list is idle, such as after a programmatic scrollToPosition.
         */
        private int scrollState;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            this.scrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Stays 0 for any layout manager other than LinearLayoutManager.
            int firstVisibleItem = 0;

            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Becomes -1 (RecyclerView.NO_POSITION) when nothing is laid out; the check below
                // drops that case.
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            if (mRightList == null) {
                return;
            }
            if (firstVisibleItem >= mRightList.size()) {
                return;
            }
            if (mLeftList == null || mLeftList.isEmpty()) {
                return;
            }
            // Only user drags or flings move the selection; an idle-state callback returns here.
            if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // For example, when a drag brings the category at position 2 to the top, the index
            // becomes 2 and left row 2 is selected; later callbacks while it stays on top stop
            // here.
            if (mLevelTwoCurrentIndex == firstVisibleItem || firstVisibleItem < 0) {
                return;
            }
            mLevelTwoCurrentIndex = firstVisibleItem;

            // 清除所有一级Item选择状态
            clearAllLevelOneSelection();

            // This node is the same object as mLeftList.get(firstVisibleItem), so setting it
            // selected marks the matching left row.
            FirstNode firstNode = mRightList.get(firstVisibleItem);
            firstNode.setSelected(true);

            // 左侧列表跟随滚动到当前分类
            mLeftRv.scrollToPosition(firstVisibleItem);
            mLeftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取公私业务列表
     */
    private void httpGetPersonalServiceList() {
        RequestService mService = RetrofitFactory.getInstance(this).create(RequestService.class);
        PersonalServiceReq req = new PersonalServiceReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        req.setUseType("3");
        req.setAppVersion(AppUtils.getVersionName(getApplicationContext()));

        Call<Result<PersonalServiceResp>> call = mService.getPersonalServiceList(req);
        call.enqueue(new MyCallback<Result<PersonalServiceResp>>(mContext) {
            @Override
            protected void onSuccess(Result<PersonalServiceResp> personalServiceResp) {
                // With no data, node 0 gets no children and the id set stays empty.
                if (personalServiceResp == null || personalServiceResp.getData() == null) {
                    return;
                }
                onHttpGetPersonalServiceListSuccess(personalServiceResp.getData());
            }

            @Override
            protected void onFail(String reason, int code) {
                ToastUtils.show(mContext, reason);
            }
        });
    }

    /**
     * 获取常用服务列表成功
     */
    private void onHttpGetPersonalServiceListSuccess(PersonalServiceResp personalServiceResp) {
        if (personalServiceResp == null) {
            return;
        }
        // Kept so a later change request can name this personal service record.
        mPersonalServiceId = personalServiceResp.getId();

        List<PersonalServiceResp.Item> itemList = personalServiceResp.getServiceList();

        // A null service list leaves node 0's children unset, though the record id is still
        // stored.
        if (itemList == null) {
            return;
        }

        // Index 0 is the local node added in initData, present before either request completes.
        FirstNode firstNode = mRightList.get(0);
        List<FirstNode.SecondNode> secondList = new ArrayList<>();

        for (PersonalServiceResp.Item item : itemList) {
            // Each service id goes into the set shared with the right adapter; repeated ids
            // collapse into one entry.
            mPersonalServiceIdSet.add(item.getServiceId());

            String name = item.getServiceName();
            String icon = item.getAppLogoUrl();
            String id = item.getServiceId();
            String appServiceUrl = item.getAppServiceUrl();
            String appH5Url = item.getAppH5Url();

            FirstNode.SecondNode secondNode = new FirstNode.SecondNode();
            NodeInfo nodeInfo = new NodeInfo();
            nodeInfo.setServiceName(name);
            // 服务
            nodeInfo.setIsPerService("1");
            nodeInfo.setIsAddAble("1");
            nodeInfo.setAppLogoUrl(icon);
            nodeInfo.setAppServiceUrl(appServiceUrl);
            nodeInfo.setAppH5Url(appH5Url);
            secondNode.setMap(nodeInfo);
            secondNode.setId(id);
            secondNode.setParentId(item.getParentId());
            secondList.add(secondNode);
        }
        // The children are replaced as a whole, so a repeated response does not pile up entries.
        firstNode.setChildren(secondList);
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * 修改个人公私服务
     */
    private void httpChangePersonalService(String serviceIds) {
        RequestService mService = RetrofitFactory.getInstance(this).create(RequestService.class);
        ChangePersonalServiceReq req = new ChangePersonalServiceReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setParkId(SPUtils.get("park_id"));
        // The id comes from the personal-service response and stays null if that response never
        // arrived.
        req.setId(mPersonalServiceId);
        req.setServiceIds(serviceIds);

        Call<Result<ChangePersonalServiceResp>> call = mService.changePersonalService(req);
        call.enqueue(new MyCallback<Result<ChangePersonalServiceResp>>(mContext) {
            @Override
            protected void onSuccess(Result<ChangePersonalServiceResp> changePersonalServiceResp) {
                // The returned id replaces the stored one so later changes use the record the
                // server sent back.
                mPersonalServiceId = changePersonalServiceResp.getData().getId();
                ToastUtils.show(mContext, "修改常用服务成功");
                mRightAdapter.setEditMode(false);
                mRightAdapter.notifyDataSetChanged();
                // Other EventBus subscribers get the workspace refresh string after a successful
                // change.
                EventBus.getDefault().post("event_refresh_workspace");
            }

            @Override
            protected void onFail(String reason, int code) {
                ToastUtils.show(mContext, reason);
            }
        });
    }

    @Override
    public void onAddService(String serviceId, NodeInfo nodeInfo) {
        // Adding the id to the set lets the right adapter show the service as already added.
        mPersonalServiceIdSet.add(serviceId);

        // The new entry is appended to node 0's children, which the personal-service response must
        // have set first; it carries only an id and NodeInfo, with no parent id.
        List<FirstNode.SecondNode> personalServiceList = mRightList.get(0).getChildren();
        FirstNode.SecondNode personalServiceNode = new FirstNode.SecondNode();
        personalServiceNode.setId(serviceId);
        personalServiceNode.setMap(nodeInfo);
        personalServiceList.add(personalServiceNode);
        mRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveService(String serviceId) {
        // The set loses the id even when no matching child is found below.
        mPersonalServiceIdSet.remove(serviceId);

        List<FirstNode.SecondNode> personalServiceList = mRightList.get(0).getChildren();
        for (FirstNode.SecondNode secondNode : personalServiceList) {
            // TextUtils.equals treats two null ids as equal and a single null as unequal.
            if (TextUtils.equals(serviceId, secondNode.getId())) {
                personalServiceList.remove(secondNode);
                // Breaking right after the removal stops the for-each loop from touching the
                // changed list again, which would otherwise throw ConcurrentModificationException.
                break;
            }
        }
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * 收到关闭页面事件时结束页面
     */
    @Override
    public void onEventMainThread(String event) {
        // A null event is ignored; only the close-page string finishes this screen.
        if (event == null) {
            return;
        }

        if (event.equals("event_close_boardroom_page")) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_tree;
    }
}
