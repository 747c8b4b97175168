/*
 * Runs a form that publishes a park activity. initData attaches the click handlers and fetches the
 * activity categories into mTypes. The type label opens a list of those categories, and the two
 * date labels open date pickers that write yyyy-MM-dd text. Publish validates every field before
 * sending them; a successful publish posts a refresh event and closes the screen.
 */
package com.zd.zjsj.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ParkActivityListReq;
import com.zd.zjsj.bean.ParkActivityTypeListResp;
import com.zd.zjsj.bean.PublishActivityReq;
import com.zd.zjsj.bean.PublishActivityResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Publishes a park activity (activityType "1", the type the park activity list shows) with title,
 * category, start and end date, place and content.
 */
public class PublishHodActivity extends BaseActivity implements View.OnClickListener {
    private EditText etTitle, etAddress, etContent;
    private TextView tvType, tvStartTime, tvEndTime, tvPublish;
    /**
     * Categories from the server, empty until the fetch succeeds. getDicItem gives the name shown,
     * and getDicVal gives the value sent as mold.
     */
    private final List<ParkActivityTypeListResp.DataBean.ACTIVITYMOLDBean> mTypes = new ArrayList<>();
    /**
     * Value of the picked category; it stays null until one is chosen, and validateForm rejects
     * that.
     */
    private String mMold;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_hod;
    }

    @Override
    protected void initView() {
        etTitle = (EditText) findViewById(R.id.et_name);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime);
        tvEndTime = (TextView) findViewById(R.id.tv_endTime);
        etAddress = (EditText) findViewById(R.id.et_detail_address);
        etContent = (EditText) findViewById(R.id.et_comments);
        tvPublish = (TextView) findViewById(R.id.tv_publish);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("发布活动");
    }

    @Override
    protected void initData() {
        tvType.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        RetrofitFactory.getInstance(mContext).create(RequestService.class)
                .getParkActivityTypeList(new ParkActivityListReq())
                .enqueue(new MyCallback<Result<ParkActivityTypeListResp.DataBean>>(mContext) {
                    @Override
                    protected void onSuccess(Result<ParkActivityTypeListResp.DataBean> result) {
                        // Cleared before filling so the list holds only the latest response. Null
                        // data or a null category list leaves it empty.
                        mTypes.clear();
                        if (result.getData() != null && result.getData().getACTIVITY_MOLD() != null) {
                            mTypes.addAll(result.getData().getACTIVITY_MOLD());
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.tv_startTime:
                showDatePicker(tvStartTime);
                break;
            case R.id.tv_endTime:
                showDatePicker(tvEndTime);
                break;
            case R.id.tv_publish:
                if (validateForm()) {
                    httpPublish();
                }
                break;
        }
    }

    private void showTypeDialog() {
        // A tap before the fetch returns, or after it fails, finds the list empty and only shows a
        // toast.
        if (mTypes.isEmpty()) {
            ToastUtils.show(mContext, "暂无活动类型");
            return;
        }
        // names[i] matches mTypes.get(i), so the dialog's which index selects the same entry.
        String[] names = new String[mTypes.size()];
        for (int i = 0; i < mTypes.size(); i++) {
            names[i] = mTypes.get(i).getDicItem();
        }
        new AlertDialog.Builder(mContext).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMold = mTypes.get(which).getDicVal();
                tvType.setText(mTypes.get(which).getDicItem());
            }
        }).show();
    }

    private void showDatePicker(final TextView target) {
        // The picker opens on today's date and writes the chosen date into whichever label was
        // tapped.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1. Zero padding gives fixed-width
                // text, e.g. month index 8 and day 5 become "-09-05"; without it "9" would sort
                // after "10" in the string comparison below.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private boolean validateForm() {
        if (etTitle.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入活动标题");
            return false;
        }
        if (TextUtils.isEmpty(mMold)) {
            ToastUtils.show(mContext, "请选择活动类型");
            return false;
        }
        // Both dates are required before their order is checked.
        if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.show(mContext, "请选择活动时间");
            return false;
        }
        // yyyy-MM-dd strings compare in date order.
        if (tvEndTime.getText().toString().compareTo(tvStartTime.getText().toString()) < 0) {
            ToastUtils.show(mContext, "结束时间不能早于开始时间");
            return false;
        }
        if (etAddress.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入活动地点");
            return false;
        }
        if (etContent.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入活动内容");
            return false;
        }
        return true;
    }

    private void httpPublish() {
        // Disabled while the request runs so repeated taps cannot publish twice; both callbacks
        // enable it again.
        tvPublish.setEnabled(false);
        showLoading();
        PublishActivityReq req = new PublishActivityReq();
        req.setParkId(SPUtils.get("park_id"));
        req.setCreatorId(SPUtils.get("customer_user_id"));
        // The type is fixed for everything published here, while mold carries the chosen category.
        req.setActivityType("1");
        req.setMold(mMold);
        req.setTitle(etTitle.getText().toString().trim());
        // Dates are sent as the yyyy-MM-dd text shown in the labels.
        req.setStartTime(tvStartTime.getText().toString());
        req.setEndTime(tvEndTime.getText().toString());
        req.setAddress(etAddress.getText().toString().trim());
        req.setContent(etContent.getText().toString().trim());
        RetrofitFactory.getInstance(mContext).create(RequestService.class).publishActivity(req)
                .enqueue(new MyCallback<Result<PublishActivityResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<PublishActivityResp> result) {
                        hideLoading();
                        tvPublish.setEnabled(true);
                        ToastUtils.show(mContext, "发布成功");
                        // The event is posted only on success, so a failed publish triggers no
                        // refresh.
                        BaseEvent event = new BaseEvent();
                        event.id = "event_park_activities_refresh";
                        EventBus.getDefault().post(event);
                        finish();
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // On failure the form stays filled and the publish button works again.
                        hideLoading();
                        tvPublish.setEnabled(true);
                        ToastUtils.show(mContext, message);
                    }
                });
    }
}
