/*
 * Lists read notices with their title, time and HTML-stripped content. Tapping a row calls
 * httpGetMyMsgList, which fetches the notice's details and picks a destination screen from the
 * reply.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.FoodCenterActivity;
import com.zd.zjsj.activity.FoodMsgDetailActivity;
import com.zd.zjsj.bean.MyMsgDetailsReq;
import com.zd.zjsj.bean.MyMsgDetailsResp;
import com.zd.zjsj.bean.MyNoticeListResp;
import com.zd.zjsj.common.AllService;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.HtmlUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

/**
 * 已读消息列表
 */

public class AlreadyReadMsgAdapter extends MyBaseAdapter<MyNoticeListResp.DataBeanX.DataBean> {
	
	private Context context;
	
	public AlreadyReadMsgAdapter(Context context, List<MyNoticeListResp.DataBeanX.DataBean> datas) {
		super(context, datas, R.layout.activity_already_read_msg_item);
		this.context = context;
	}
	
	/**
	 * Rows are reused, so each bind sets the title, time and content, and replaces the click
	 * listener with one that holds this item's ids.
	 */
	@Override
	protected void convert(ViewHolder viewHolder, final MyNoticeListResp.DataBeanX.DataBean item) {
		((TextView) viewHolder.getView(R.id.tv_title)).setText(item.getTitle());
		((TextView) viewHolder.getView(R.id.tv_time)).setText(item.getTime());
		// Empty content clears the field, so a recycled row does not keep the previous item's text.
		if (!TextUtils.isEmpty(item.getContent())) {
			((TextView) viewHolder.getView(R.id.tv_content)).setText(HtmlUtils.delHTMLTag(item.getContent()));
		} else {
			((TextView) viewHolder.getView(R.id.tv_content)).setText("");
		}
	
		viewHolder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				httpGetMyMsgList(item.getDetailId(), item.getId());
			}
		});
	}
	
	/**
	 * Routes by the reply. If isWeb is 1, AllService opens androidUrl as an H5 page. Otherwise, an
	 * androidUrl of "sellerOrderList" opens FoodCenterActivity on tab "2", and any other value,
	 * including empty, opens FoodMsgDetailActivity with the notice id and detailId.
	 */
	public void httpGetMyMsgList(final String mDetailId, final String mId) {
		RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
		
		MyMsgDetailsReq req = new MyMsgDetailsReq();
		req.setDetailId(mDetailId);
		req.setId(mId);
		
		service.getMyMsgDetails(req).enqueue(new MyCallback<Result<MyMsgDetailsResp>>(mContext) {
			@Override
			protected void onSuccess(Result<MyMsgDetailsResp> data) {
				// A null reply or null data ends the call silently, with no navigation and no
				// toast.
				if (data != null && data.getData() != null) {
					if (data.getData().getIsWeb() == 1) {
						new AllService(mContext).toNextPageByAppUrl(1, "H5", "", data.getData().getAndroidUrl());
						
					} else {
						if (!TextUtils.isEmpty(data.getData().getAndroidUrl())) {
							// The match is exact and case-sensitive; any other non-empty url falls
							// to the detail screen below.
							if (data.getData().getAndroidUrl().equals("sellerOrderList")) {
								Intent foodCenterIntent = new Intent(mContext, FoodCenterActivity.class);
								foodCenterIntent.putExtra("tab", "2");
								mContext.startActivity(foodCenterIntent);
								
							} else {
								Intent foodMsgDetailIntent = new Intent(mContext, FoodMsgDetailActivity.class);
								foodMsgDetailIntent.putExtra("id", mId);
								foodMsgDetailIntent.putExtra("detailId", mDetailId);
								mContext.startActivity(foodMsgDetailIntent);
							}
							
						} else {
							// Empty urls get the same detail-screen route as unrecognised ones.
							Intent foodMsgDetailIntent = new Intent(mContext, FoodMsgDetailActivity.class);
							foodMsgDetailIntent.putExtra("id", mId);
							foodMsgDetailIntent.putExtra("detailId", mDetailId);
							mContext.startActivity(foodMsgDetailIntent);
						}
					}
				}
			}
			
			// Only failures reported through onFail show a message; a successful reply with empty
			// data stays silent.
			@Override
			protected void onFail(String message, int code) {
				ToastUtils.show(mContext, message);
			}
		});
	}
	
}
