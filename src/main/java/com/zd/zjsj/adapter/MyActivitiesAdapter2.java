/*
 * Shows the current user's activities in a shared list layout and sets the bottom buttons from one
 * status string fixed at construction. The second button opens a confirmation dialog. Confirming
 * calls either the revoke or the remove endpoint through a Retrofit service created per request. A
 * successful call posts a plain string on EventBus for listening screens and shows a toast. A
 * failed call toasts the server message. The status must be non-null, because a Java switch on a
 * null String throws NullPointerException.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ActivityListResp;
import com.zd.zjsj.bean.ActivityReq;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyActivitiesAdapter2 extends MyBaseAdapter<ActivityListResp.ActivityItem> {

    /**
     * Set once per adapter, so every row gets the same button labels and the same click action.
     */
    private final String mStatus;

    public MyActivitiesAdapter2(Context context, List mList, String status) {
        super(context, mList, R.layout.item_my_activities);
        mStatus = status;
    }

    @Override
    protected void convert(ViewHolder holder, final ActivityListResp.ActivityItem data) {
        // The status badge is always hidden here, and the first label always reads as the sign-up
        // deadline, whatever the status.
        holder.getView(R.id.tv_activity_status).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_last)).setText("报名截止");
        ((TextView) holder.getView(R.id.tv_apply_time)).setText(data.getDeadline());
        ((TextView) holder.getView(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_activity_time)).setText(data.getBeginTime() + " -- " + data.getEndTime());
        ((TextView) holder.getView(R.id.tv_activity_addr)).setText(data.getPlace());
        ImageUtils.displayImage(data.getPhoto(), ((ImageView) holder.getView(R.id.iv_activity_icon)));

        TextView tv1 = ((TextView) holder.getView(R.id.tv_bottom1));
        TextView tv2 = ((TextView) holder.getView(R.id.tv_bottom2));

        // A status outside "0" to "3" matches no case, so both buttons keep whatever text and
        // visibility the layout or a recycled view already had.
        switch (mStatus) {
            case "0":
                tv1.setVisibility(View.GONE);
                tv2.setText("删除");
                break;
            case "1":
                tv1.setVisibility(View.GONE);
                tv2.setText("下架");
                break;
            // "2" and "3" share this branch and show both buttons, but only the second button gets
            // a click listener in this method.
            case "2":
            case "3":
                tv1.setText("编辑");
                tv2.setText("删除");
                break;
        }

        // The listener is set again on every bind, replacing the one on a recycled view, so the
        // captured data is always the row currently shown.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                // Only status "1" takes the revoke path; "0", "2", "3" and any other value confirm
                // a delete.
                if (mStatus.equals("1")) {
                    dialog.setContent("确认将此活动下架");
                    dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            httpRevokeActivity(data.getId());
                        }
                    });
                } else {
                    dialog.setContent("确认将此活动删除");
                    dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            httpRemoveActivity(data.getId());
                        }
                    });
                }
                // A new dialog is built for each click, so the listener attached above belongs
                // only to this row's item.
                dialog.show();
            }
        });
    }

    /**
     * 删除活动
     */
    private void httpRemoveActivity(String id) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ActivityReq req = new ActivityReq();
        // The delete request carries the id in the ids field, while the revoke request below uses
        // the single id field.
        req.setIds(id);
        // The call is asynchronous; exactly one of the two overrides runs once the response
        // arrives.
        service.removeActivity(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result data) {
                // Subscribers match on this exact string. Changing the spelling on either side
                // silently stops the list from reacting.
                EventBus.getDefault().post("event_remove_activity_seccuss");
                ToastUtils.show(mContext, "活动删除成功");
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 活动撤销
     */
    private void httpRevokeActivity(String id) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        ActivityReq req = new ActivityReq();
        req.setId(id);
        service.revokeActivity(req).enqueue(new MyCallback<Result>(mContext) {
            @Override
            protected void onSuccess(Result data) {
                // Same pattern as the delete path, with its own event string that subscribers must
                // match exactly.
                EventBus.getDefault().post("event_revoke_activity_seccuss");
                ToastUtils.show(mContext, "活动撤销成功");
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

}
