/*
 * Edits or shows one shop's daily report. The mode read in initTitle sets the title, decides
 * whether the form is prefilled from the extras, and decides whether the fields and buttons are
 * active. The shop id and name fall back to the values in SP when the extras lack them. Save and
 * submit both validate the four fields and send the same request, which differs only in status. On
 * success a refresh String event is posted and the screen closes.
 */
package com.zd.zjsj.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.ShopTodayResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Locale;

/**
 * One day's business data of a shop. Extra "isAdd": "1" adds a report, "0" edits the report passed
 * in the extras, "2" only shows it. Saving keeps the report unsubmitted (status "2"), submitting
 * sends status "1", as the report list's buttons do.
 */
public class DataReportActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvShopName, tvTime, tvSave, tvSubmit;
    private EditText etMoney, etDealNum, etUnitPrice;
    private String mIsAdd;
    private String mShopId;
    /**
     * Read from the extras as is in every mode and sent with each save.
     */
    private String mBusinessDataId;

    @Override
    protected int getContentView() {
        return R.layout.activity_data_report;
    }

    @Override
    protected void initView() {
        tvShopName = (TextView) findViewById(R.id.tv_shopName);
        tvTime = (TextView) findViewById(R.id.tv_time);
        etMoney = (EditText) findViewById(R.id.et_money);
        etDealNum = (EditText) findViewById(R.id.et_deal_num);
        etUnitPrice = (EditText) findViewById(R.id.et_unit_price);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void initTitle() {
        // Read here because initTitle runs before initData, which also depends on it. A missing or
        // unknown value gets the edit title.
        mIsAdd = getIntent().getStringExtra("isAdd");
        if ("1".equals(mIsAdd)) {
            tvTitle.setText("新增报备");
        } else if ("2".equals(mIsAdd)) {
            tvTitle.setText("报备详情");
        } else {
            tvTitle.setText("编辑报备");
        }
    }

    @Override
    protected void initData() {
        mShopId = getIntent().getStringExtra("shopId");
        // The report fragments' add button passes no shop; the shop in SP is the signed-in seller's.
        if (TextUtils.isEmpty(mShopId)) {
            mShopId = SPUtils.get("shop_id");
        }
        mBusinessDataId = getIntent().getStringExtra("businessDataId");
        String shopName = getIntent().getStringExtra("shopName");
        tvShopName.setText(TextUtils.isEmpty(shopName) ? SPUtils.get("shop_name") : shopName);
        // Any mode other than "1" is treated as having an existing report and prefills the form
        // from the extras.
        if (!"1".equals(mIsAdd)) {
            tvTime.setText(getIntent().getStringExtra("businessTime"));
            etMoney.setText(getIntent().getStringExtra("businessMoney"));
            etDealNum.setText(getIntent().getStringExtra("dealNum"));
            etUnitPrice.setText(getIntent().getStringExtra("guestUnitPrice"));
        }
        // View mode disables the inputs, hides both buttons and registers no click listeners, so
        // the date cannot be changed either.
        if ("2".equals(mIsAdd)) {
            etMoney.setEnabled(false);
            etDealNum.setEnabled(false);
            etUnitPrice.setEnabled(false);
            tvSave.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvTime.setOnClickListener(this);
            tvSave.setOnClickListener(this);
            tvSubmit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date, save and submit views use this listener, and only outside view mode.
        switch (v.getId()) {
            case R.id.tv_time:
                showDatePicker();
                break;
            case R.id.tv_save:
                if (validateForm()) {
                    httpSave("2");
                }
                break;
            case R.id.tv_submit:
                if (validateForm()) {
                    httpSave("1");
                }
                break;
        }
    }

    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1. Example: month 0 and day 5 make
                // the text end in "-01-05".
                tvTime.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private boolean validateForm() {
        // Checks only that each field is non-empty, in form order, and stops at the first empty
        // field with its message; no value is parsed.
        if (TextUtils.isEmpty(tvTime.getText())) {
            ToastUtils.show(mContext, "请选择营业日期");
            return false;
        }
        if (TextUtils.isEmpty(etMoney.getText())) {
            ToastUtils.show(mContext, "请输入营业额");
            return false;
        }
        if (TextUtils.isEmpty(etDealNum.getText())) {
            ToastUtils.show(mContext, "请输入成交量");
            return false;
        }
        if (TextUtils.isEmpty(etUnitPrice.getText())) {
            ToastUtils.show(mContext, "请输入客单价");
            return false;
        }
        return true;
    }

    private void httpSave(String businessStatus) {
        showLoading();
        SubmitResetShopDataReq req = new SubmitResetShopDataReq();
        req.setBusinessDataId(mBusinessDataId);
        req.setShopId(mShopId);
        req.setParkId(SPUtils.get("park_id"));
        // The date text is sent as shown, either picked as zero-padded year-month-day or copied
        // from the extras.
        req.setBusinessTime(tvTime.getText().toString());
        req.setBusinessMoney(etMoney.getText().toString());
        req.setDealNum(etDealNum.getText().toString());
        req.setGuestUnitPrice(etUnitPrice.getText().toString());
        req.setBusinessStatus(businessStatus);
        RetrofitFactory.getInstance(mContext).create(RequestService.class).SumbitResetShopData(req)
                .enqueue(new MyCallback<Result<ShopTodayResp.DataBean>>(mContext) {
                    @Override
                    protected void onSuccess(Result<ShopTodayResp.DataBean> result) {
                        hideLoading();
                        ToastUtils.show(mContext, "保存成功");
                        // Posted as a plain String on the bus; String subscribers such as the
                        // handler BaseActivity declares can react to this text.
                        EventBus.getDefault().post("event_refresh_shop_data_list");
                        finish();
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        hideLoading();
                        ToastUtils.show(mContext, message);
                    }
                });
    }
}
