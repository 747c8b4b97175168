/*
 * Binds one SortItem to a goods row that shows its picture, name, price and stock, and lets the
 * user put the goods on or off the shelf or tick it. refreshView uses isShelves to choose which of
 * the two shelf buttons to show. A click on that button hands a one-element ID array to a request
 * method, which calls RequestService through Retrofit asynchronously. When the result code is 0,
 * that method posts "event_refresh_goods_list" on the default EventBus so a subscriber can reload
 * the list. Ticking the box instead flips the item's check flag and posts "event_add_del_item"
 * with the goods ID.
 */
package com.zd.zjsj.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.GoodsManageListReq;
import com.zd.zjsj.bean.GoodsUpShelvesResp;
import com.zd.zjsj.bean.SortItem;
import com.zd.zjsj.common.MyApplication;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RightSmallSortViewHolder extends SimpleViewHolder<SortItem> {
    private ImageView iv_goods_pic;
    private TextView tv_goods_name,tv_goods_price,tv_goods_stock,tv_on_sale,tv_stop_sale;
    private CheckBox checkBox;
    /**
     * Reallocated as a fresh one-element array on every shelf-button click, so it only holds the
     * ID of the row clicked last.
     */
    private String[] goodsIds;

    /**
     * Views are looked up once here and reused each time the holder is rebound to another item.
     */
    public RightSmallSortViewHolder(View itemView, SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        iv_goods_pic = itemView.findViewById(R.id.iv_goods_pic);
        tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
        tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        tv_goods_stock = itemView.findViewById(R.id.tv_goods_stock);
        tv_on_sale = itemView.findViewById(R.id.tv_on_sale);
        tv_stop_sale = itemView.findViewById(R.id.tv_stop_sale);
        checkBox = itemView.findViewById(R.id.check_add);
    }

    /**
     * 展示商品条目
     * @param data 商品条目
     */
    @Override
    protected void refreshView(final SortItem data, final String type) {
        ImageUtils.displayImage(data.picture,iv_goods_pic, ImageUtils.getGoodsPicOptions());
        tv_goods_name.setText(data.name);
        tv_goods_price.setText("\uffe5" + data.price);
        tv_goods_stock.setText("\u5f53\u524d\u5e93\u5b58\uff1a" + data.stock);
        // type must be non-null; only "1" and "2" show the checkbox, and any other value,
        // including an empty string, hides it.
        if (type.equals("1") || type.equals("2")){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }

        // Only isShelves == 1 shows the stop-sale button; every other value, such as 0, shows the
        // on-sale button, so exactly one of the two is visible.
        if (data.isShelves == 1){
            // 已上架
            tv_on_sale.setVisibility(View.GONE);
            tv_stop_sale.setVisibility(View.VISIBLE);
        }else {
            // 已下架
            tv_stop_sale.setVisibility(View.GONE);
            tv_on_sale.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind, so a recycled holder acts on the data and type
        // captured for the item it currently shows.
        tv_on_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsIds = new String[1];
                goodsIds[0] = String.valueOf(data.goodsId);
                // type is passed on as isRight and echoed back in the refresh event.
                httpGoodsUpShelves(goodsIds, type);    // 商品上架
            }
        });
        tv_stop_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsIds = new String[1];
                goodsIds[0] = String.valueOf(data.goodsId);
                httpGoodsDownShelves(goodsIds, type);    // 商品下架
            }
        });
        // The tick is restored from the model on each bind; otherwise a recycled box would keep
        // the previous item's state.
        checkBox.setChecked(data.check);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseEvent baseEvent = new BaseEvent();
                baseEvent.id = "event_add_del_item";
                baseEvent.data = String.valueOf(data.goodsId);
                // The model flag is flipped before posting, so the event carries the state the box
                // now shows: an unticked item becomes true and bl is set to true.
                data.check = !data.check;
                baseEvent.bl = data.check;
                EventBus.getDefault().post(baseEvent);
            }
        });
    }

    /**
     * 商品上架
     * @param goodsIds 商品ID号
     */
    private void httpGoodsUpShelves(String[] goodsIds, final String isRight) {
        RequestService requestService = RetrofitFactory.getInstance(MyApplication.getgAppContext()).create(RequestService.class);
        GoodsManageListReq goodsUpShelvesReq = new GoodsManageListReq();
        goodsUpShelvesReq.setGoodsIds(goodsIds);
        requestService.goodsUpShelves(goodsIds).enqueue(new MyCallback<Result<List<GoodsUpShelvesResp>>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<List<GoodsUpShelvesResp>> result) {
                // Only code 0 counts as success; any other code shows the server message, and the
                // "" + turns a null message into the text "null".
                if (result.getCode() == 0) {
                    ToastUtils.show(MyApplication.getgAppContext(), "\u4e0a\u67b6\u6210\u529f");
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.id = "event_refresh_goods_list";
                    // data "0" tags the on-shelf refresh and the off-shelf request sends "1";
                    // data1 carries the type the row was bound with.
                    baseEvent.data = "0";
                    baseEvent.data1 = isRight;
                    EventBus.getDefault().post(baseEvent);
                }else {
                    ToastUtils.show(MyApplication.getgAppContext(),""+result.getMsg());
                }
            }
            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail","msg: " + msg);
                ToastUtils.show(MyApplication.getgAppContext(), "\u4e0a\u67b6\u5931\u8d25");

            }
        });
    }

    /**
     * 商品下架
     */
    private void httpGoodsDownShelves(String[] goodsIds, final String isRight) {
        RequestService requestService = RetrofitFactory.getInstance(MyApplication.getgAppContext()).create(RequestService.class);
        GoodsManageListReq goodsUpShelvesReq = new GoodsManageListReq();
        goodsUpShelvesReq.setGoodsIds(goodsIds);
        requestService.goodsDownShelves(goodsIds).enqueue(new MyCallback<Result<List<GoodsUpShelvesResp>>>(MyApplication.getgAppContext()) {
            @Override
            protected void onSuccess(Result<List<GoodsUpShelvesResp>> result) {
                if (result.getCode() == 0) {
                    ToastUtils.show(MyApplication.getgAppContext(), "\u4e0b\u67b6\u6210\u529f");
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.id = "event_refresh_goods_list";
                    baseEvent.data = "1";
                    baseEvent.data1 = isRight;
                    EventBus.getDefault().post(baseEvent);
                }else {
                    ToastUtils.show(MyApplication.getgAppContext(),""+result.getMsg());
                }
            }
            @Override
            protected void onFail(String msg, int code) {
                Log.e("onFail","msg: " + msg);
                ToastUtils.show(MyApplication.getgAppContext(), "\u4e0b\u67b6\u5931\u8d25");

            }
        });
    }

}
