/*
 * Shows a shop's goods as a category list on the left linked to a goods list on the right, with
 * tabs for all, on-sale and off-shelf goods, a search box and batch shelving. Every load goes
 * through httpGetGoodsList, whose success refills the repository, recreates both adapters and
 * resets the selection. Selection lives in map, keyed by goodsId. The select-all row and
 * "event_add_del_item" events write to it, and the batch button reads it to send ids to the up- or
 * down-shelves request. Those requests post "event_refresh_goods_list", and the Object subscriber
 * reloads the list for the current tab.
 */
package com.zd.zjsj.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.LeftAdapter;
import com.zd.zjsj.adapter.RightAdapter;
import com.zd.zjsj.adapter.SimpleRecyclerAdapter;
import com.zd.zjsj.bean.GoodsManageListReq;
import com.zd.zjsj.bean.GoodsManageListResp;
import com.zd.zjsj.bean.GoodsUpShelvesResp;
import com.zd.zjsj.bean.SortBean;
import com.zd.zjsj.bean.SortItem;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.MyUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.Repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * 充当数据仓库的对象
     */
    private final Repository repository = new Repository();
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private LinearLayout v_empty,ll_search,ll_data,ll_check_all;
    private TextView tv_all_goods,tv_online,tv_unline,tv_save_all;
    private CheckBox check_add;
    private RelativeLayout rl_add_all;
    private EditText et_searchEdit;
    /**
     * Current tab: 0 all goods, 1 on sale, 2 off shelf. It is set only by the three tab clicks and
     * is read by the BaseEvent refresh handler to decide whether to filter.
     */
    private int flag = 0;
    /**
     * Tab code passed to RightAdapter and tested by the batch button: "1" sends down-shelves and
     * any other value sends up-shelves. It stays null until a tab or the search box is clicked.
     */
    private String type;

    /**
     * Selection by goodsId. It is reset to all false after each successful load, and tv_save_all
     * sends the keys whose value is true.
     */
    private Map<String,Boolean> map=new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void initView() {
        leftRecyclerView = (RecyclerView) findViewById(R.id.rv_sort_left);
        rightRecyclerView = (RecyclerView) findViewById(R.id.rv_sort_right);
        tv_all_goods = (TextView) findViewById(R.id.tv_all_goods);
        et_searchEdit = (EditText) findViewById(R.id.et_searchEdit);

        tv_online = (TextView) findViewById(R.id.tv_online);
        tv_unline = (TextView) findViewById(R.id.tv_unline);

        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        v_empty = (LinearLayout) findViewById(R.id.v_empty);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);

        rl_add_all = (RelativeLayout) findViewById(R.id.rl_add_all);
        ll_check_all = (LinearLayout) findViewById(R.id.ll_check_all);
        tv_save_all = (TextView) findViewById(R.id.tv_save_all);
        check_add = (CheckBox) findViewById(R.id.check_add);

    }

    @Override
    protected void initTitle() {
        tvTitle.setText("商品管理");
    }

    @Override
    protected void initData() {
        // The first load shows all goods with type "0", before any tab is chosen.
        httpGetGoodsList(null, null, null, "0");

        et_searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reloads all goods. Typed text triggers nothing here; the search
                // runs when the box is clicked (see onClick).
                if (TextUtils.isEmpty(et_searchEdit.getText().toString().trim())) {
                    httpGetGoodsList(null, null, null, "0");
                }
            }
        });

        initLintener();
    }

    private void initLintener(){
        tv_all_goods.setOnClickListener(this);
        et_searchEdit.setOnClickListener(this);
        tv_online.setOnClickListener(this);
        tv_unline.setOnClickListener(this);
        ll_check_all.setOnClickListener(this);
        tv_save_all.setOnClickListener(this);
    }

    /**
     * Builds the category list from the repository and selects row 0. With an empty list it
     * returns early, and any adapter from an earlier load stays in place.
     */
    private void initLeftRecyclerView() {
        List<SortBean> sortBeans = repository.getLeftList();
        if (sortBeans.size() == 0) {
            return;
        }

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //数据刷新时不要闪烁
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        leftAdapter = new LeftAdapter();
        leftAdapter.setListData(sortBeans);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setSelectedPosition(0);
        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean o, int position) {
                onClickLeftItem(position);
            }
        });
    }

    /**
     * Recreated on every load as a one-column grid in which each item spans one cell. The scroll
     * listener keeps the left selection in step with the first visible goods row.
     */
    private void initRightRecyclerView(String type) {
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rightRecyclerView.setLayoutManager(layoutManager);

        rightAdapter = new RightAdapter();
        rightAdapter.setListData(repository.getRightList(), type);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
            @Override
            public void onItemClick(SortItem o, int position) {

            }
        });
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScrollRightListScrolled();
            }
        });
    }

    /**
     * Selects and centres the clicked category, then scrolls the right list so that the index the
     * repository's index map gives for this position sits at the top. Any exception is printed and
     * otherwise ignored.
     */
    private void onClickLeftItem(int position) {
        try {
            leftAdapter.setSelectedPosition(position);
            MyUtils.moveToMiddle(leftRecyclerView, position);
            int index = repository.getIndexMap().get(position);

            ((GridLayoutManager) rightRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse of onClickLeftItem: the first visible goods row's position field names its category,
     * and -1 leaves the left selection unchanged. On an empty list findFirstVisibleItemPosition
     * returns -1, so get throws and the catch swallows it.
     */
    private void onScrollRightListScrolled() {

        try {
            int firstVisibleItemPosition = ((GridLayoutManager) rightRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            SortItem sortItem = repository.getRightList().get(firstVisibleItemPosition);
            int nextSelectPosition = sortItem.position;
            if (nextSelectPosition != -1) {
                MyUtils.moveToMiddle(leftRecyclerView, nextSelectPosition);
                leftAdapter.setSelectedPosition(nextSelectPosition);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求列表
     */
    private void httpGetGoodsList(String isShelves, String goodsName, String categoryId, final String type) {
        // isShelves "1" asks for on-sale goods, "0" for off-shelf goods and null for all.
        // goodsName and categoryId are optional filters, and type is only forwarded to the right
        // adapter. The loading indicator is hidden in both callbacks.
        showLoading();
        RequestService requestService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        GoodsManageListReq req = new GoodsManageListReq();
        // The shop id comes from the launching intent's "shopId" extra.
        req.setShopId(getIntent().getStringExtra("shopId"));
        req.setCategoryId(categoryId);
        req.setIsShelves(isShelves);
        req.setGoodsName(goodsName);
        requestService.goodsManageList(req).enqueue(new MyCallback<Result<List<GoodsManageListResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<GoodsManageListResp.DataBean>> result) {
                hideLoading();
                // A null result or null data leaves the current lists and selection as they were.
                if (result == null || result.getData() == null) {
                    return;
                }
                // The repository is filled before either init method runs, because both of them
                // read getLeftList/getRightList.
                repository.setLeftList();
                repository.setRightList();
                repository.setDataList(result.getData());
                initLeftRecyclerView();
                initRightRecyclerView(type);

                // Selection is rebuilt for the new list: the check-all box is cleared and each
                // loaded goodsId is seeded as false, with duplicate ids collapsing to one key.
                dataClear();
                List<SortItem> rightList=repository.getRightList();
                for(SortItem sortItem:rightList){
                    sortItem.setCheck(false);
                    map.put(sortItem.goodsId,false);
                }

            }

            @Override
            protected void onFail(String message, int code) {
                hideLoading();
                Log.e( "onFail", "msg: " + message );
                ToastUtils.show(mContext,"商品管理列表失败");
                // On failure the lists stay as they are, but the selection is emptied.
                dataClear();
            }
        });
    }

    @Override
    public void onEventMainThread( String eventID ) {
        switch (eventID) {
            case "event_refresh_goods_list": //刷新列表
                httpGetGoodsList( null,null ,null,"0");
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof BaseEvent) {
            BaseEvent event = (BaseEvent) object;
            if (TextUtils.equals( event.id, "event_refresh_goods_list" )) {
                // These locals shadow the fields. data is the isShelves filter ("0" after
                // up-shelving, "1" after down-shelving) and data1 is the type to pass on. On the
                // all-goods tab the filter is dropped, so the list stays unfiltered.
                String flag = event.data;
                String type = event.data1;
                if (this.flag == 0) {//获取全部商品
                    httpGetGoodsList(null, null, null , type);
                } else {
                    httpGetGoodsList(flag, null, null ,type);

                }
            }

            if (TextUtils.equals( event.id, "event_add_del_item" )) {
                String goodId=event.data;
                boolean b = event.bl; //获取之前记录的是否选中状态
                // Records the item's new state, then rescans every entry. Entries with empty keys
                // are removed, and any false value clears have, so check_add ends up checked only
                // when no remaining entry is false.
                map.put(goodId, b);
                boolean have=true;
                Set<Map.Entry<String, Boolean>> entrySet = map.entrySet();
                Iterator<Map.Entry<String, Boolean>> it = entrySet.iterator();
                while(it.hasNext()) {
                    Map.Entry<String, Boolean> entry = it.next();
                    String key = entry.getKey();
                    boolean value = entry.getValue();
                    if(TextUtils.isEmpty(key)){
                        it.remove();
                    }else {
                        if(!value){
                            have=false;
                            Log.e("goodsmanage:goodid ", "-"+key);
                        }
                    }
                }
                if(have){
                    check_add.setChecked(true);
                }else {
                    check_add.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Clicking the edit box runs the search with type "0". The batch bar is hidden and an
            // empty box only shows a prompt.
            case R.id.et_searchEdit:
                //搜索
                rl_add_all.setVisibility(View.GONE);
                if (TextUtils.isEmpty(et_searchEdit.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请先输入内容");
                    return;
                }
                type = "0";
                httpGetGoodsList(null, et_searchEdit.getText().toString().trim(), null, type);
                break;

            case R.id.tv_all_goods:
                //全部商品
                dataClear();
                rl_add_all.setVisibility(View.GONE);
                tv_all_goods.setTextColor(getResources().getColor(R.color.blue007761));
                tv_online.setTextColor(getResources().getColor(R.color.black202327));
                tv_unline.setTextColor(getResources().getColor(R.color.black202327));
                flag=0;
                type = "0";
                httpGetGoodsList(null, null, null ,type);
                break;

            case R.id.tv_online:
                dataClear();
                // The on-sale tab requests isShelves "1" and labels the button for batch removal
                // from sale.
                rl_add_all.setVisibility(View.VISIBLE);
                //在售
                tv_all_goods.setTextColor(getResources().getColor(R.color.black202327));
                tv_online.setTextColor(getResources().getColor(R.color.blue007761));
                tv_unline.setTextColor(getResources().getColor(R.color.black202327));
                flag=1;
                type="1";
                tv_save_all.setText("批量下架");

                httpGetGoodsList("1", null, null, type);
                break;

            case R.id.tv_unline:
                dataClear();
                // The off-shelf tab requests isShelves "0" with type "2", so the batch button
                // takes the up-shelves branch.
                rl_add_all.setVisibility(View.VISIBLE);
                //下架
                tv_all_goods.setTextColor(getResources().getColor(R.color.black202327));
                tv_online.setTextColor(getResources().getColor(R.color.black202327));
                tv_unline.setTextColor(getResources().getColor(R.color.blue007761));
                flag=2;
                type="2";
                tv_save_all.setText("批量上架");
                httpGetGoodsList("0", null, null, type);
                break;

            case R.id.ll_check_all:
                //全选
                map.clear();
                if (check_add.isChecked()) {
                    check_add.setChecked(false);
                    List<SortItem> rightList = repository.getRightList();
                    for (SortItem sortItem : rightList) {
                        sortItem.setCheck(false);
                        map.put(sortItem.goodsId, false);
                    }
                    rightAdapter.setListData(rightList, type);
                    rightAdapter.notifyDataSetChanged();
                } else {//是未选中的选中
                    check_add.setChecked(true);
                    List<SortItem> rightList = repository.getRightList();
                    for (SortItem sortItem : rightList) {
                        sortItem.setCheck(true);
                        map.put(sortItem.goodsId, true);
                    }
                    rightAdapter.setListData(rightList, type);
                    rightAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_save_all:
                //确定  批量上下架
                if (type.equals("1")) {
                    List<String> goodsIds = new ArrayList<>();
                    // The test is on map size, not on checked entries, so a map holding only false
                    // values still sends an empty array.
                    if (map.size() > 0) {
                        Iterator<Map.Entry<String, Boolean>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Boolean> entry = it.next();
                            String key = entry.getKey();
                            boolean value = entry.getValue();
                            if (value) {
                                goodsIds.add(key);
                            } else {
                                it.remove();
                            }
                        }
                        // Example: map {a=true, b=false} gives ["a"] and leaves map as {a=true}.
                        String[] strings = (String[]) goodsIds.toArray(new String[goodsIds.size()]);
                        Log.e("goodsmanage:-- 11", strings.toString());
                        httpGoodsDownShelves(strings,type);
                    }else {
                        ToastUtils.show(this,"未选中商品");
                    }
                } else {
                    List<String> goodsIds = new ArrayList<>();
                    if (map.size() > 0) {
                        Iterator<Map.Entry<String, Boolean>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Boolean> entry = it.next();
                            String key = entry.getKey();
                            boolean value = entry.getValue();
                            if (value) {
                                goodsIds.add(key);
                            } else {
                                it.remove();
                            }
                        }
                        String[] strings = (String[]) goodsIds.toArray(new String[goodsIds.size()]);
                        Log.e("goodsmanage:-- 22", strings.toString());
                        httpGoodsUpShelves(strings,type);
                    }else {
                        ToastUtils.show(this,"未选中商品");
                    }
                }
                break;
        }
    }

    /**
     * 清除跟选中状态相关的数据
     */
    private void dataClear() {
        // Resets only map and the check-all box. The items' own check flags are reset separately
        // after a load in httpGetGoodsList.
        map.clear();
        check_add.setChecked(false);
    }

    /**
     * 商品上架
     */
    private void httpGoodsUpShelves(String[] strings,final String type) {
        // Uses the application context for the factory and the callback. The ids go to
        // goodsUpShelves as the array itself.
        RequestService requestService= RetrofitFactory.getInstance(MyApplication.getgAppContext()).create(RequestService.class);
        GoodsManageListReq goodsManageListReq =new GoodsManageListReq();
        goodsManageListReq.setGoodsIds(strings);
        requestService.goodsUpShelves(strings).enqueue(new MyCallback<Result<List<GoodsUpShelvesResp>>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<List<GoodsUpShelvesResp>> result) {
                // Selection is cleared on any response. Code 0 counts as success and posts a
                // refresh with data "0", so a filtered tab reloads its off-shelf goods. Other
                // codes show the server message.
                dataClear();
                if(result.getCode()==0){
                    ToastUtils.show(MyApplication.getgAppContext(),"上架成功");
                    BaseEvent baseEvent=new BaseEvent();
                    baseEvent.id = "event_refresh_goods_list";
                    baseEvent.data="0";
                    baseEvent.data1=type;
                    EventBus.getDefault().post(baseEvent);
                }else {
                    ToastUtils.show(MyApplication.getgAppContext(),""+result.getMsg());

                }
            }
            @Override
            protected void onFail(String message, int code) {
                // A failure only clears the selection; the list is not reloaded.
                dataClear();
                Log.e( "onFail", "msg: " + message );
                ToastUtils.show(MyApplication.getgAppContext(),"上架失败");
            }
        });
    }

    /**
     * 商品下架
     */
    private void httpGoodsDownShelves(String[] strings,final String type) {
        // Same flow as httpGoodsUpShelves, but against goodsDownShelves.
        RequestService requestService= RetrofitFactory.getInstance(MyApplication.getgAppContext()).create(RequestService.class);
        GoodsManageListReq goodsManageListReq =new GoodsManageListReq();
        goodsManageListReq.setGoodsIds(strings);
        requestService.goodsDownShelves(strings).enqueue(new MyCallback<Result<List<GoodsUpShelvesResp>>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<List<GoodsUpShelvesResp>> result) {
                dataClear();
                // Success posts data "1", so the refresh reloads on-sale goods unless the
                // all-goods tab is active.
                if(result.getCode()==0){
                    ToastUtils.show(MyApplication.getgAppContext(),"下架成功");
                    BaseEvent baseEvent=new BaseEvent();
                    baseEvent.id = "event_refresh_goods_list";
                    baseEvent.data ="1";
                    baseEvent.data1=type;
                    EventBus.getDefault().post(baseEvent);
                }else {
                    ToastUtils.show(MyApplication.getgAppContext(),""+result.getMsg());


                }
            }

            @Override
            protected void onFail(String message, int code) {
                dataClear();
                Log.e( "onFail", "msg: " + message );
                ToastUtils.show(MyApplication.getgAppContext(),"下架失败");
            }
        });
    }
}
