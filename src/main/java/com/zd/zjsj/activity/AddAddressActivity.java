/*
 * Collects a new delivery address and sends it to the server as an add-or-edit request. The
 * province, city and district come from ChoseProvinceActivity through shared preferences: onResume
 * shows the saved names, httpAddAddress sends their codes and names, and onDestroy blanks all six
 * keys so the next address starts with no region. Saving validates the form first, then posts
 * "event_refresh_receive_address_list" on success and closes the screen.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.CountDownTimer;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.EditReceiveAddressReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.AppUtils;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Region fields are not held here; they are read from SPUtils each time they are shown or sent.
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {


    private EditText etReceiverName;
    private EditText etDetailAddress;
    private RadioButton radioFemale;
    private RadioButton radioMale;
    /**
     * The default-address switch, sent as isDefault 1 when on and 0 when off.
     */
    private Switch sv;
    private ImageView iv_load_address;
    private EditText etTel;
    private TextView tv_address;
    private TextView tv_save;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_receive_address;
    }

    @Override
    protected void initView() {
        etReceiverName = findViewById(R.id.et_receiver_name);
        etDetailAddress = findViewById(R.id.et_detail_address);
        etTel = findViewById(R.id.et_tel);
        radioMale = findViewById(R.id.radio_male);
        radioFemale = findViewById(R.id.radio_female);
        sv = findViewById(R.id.sv);
        tv_address = findViewById(R.id.tv_address);
        iv_load_address = findViewById(R.id.iv_load_address);
        tv_save = findViewById(R.id.tv_save);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("新增收货地址");
    }

    @Override
    protected void initData() {
        tv_address.setOnClickListener(this);
        iv_load_address.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    //view点击事件监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the label and its icon open the region picker; its result is read back in
            // onResume.
            case R.id.iv_load_address:
            case R.id.tv_address:
                //选择省市区
                startActivity(new Intent(AddAddressActivity.this, ChoseProvinceActivity.class));
                break;

            case R.id.tv_save:
                //判断是否是快速点击,防止多次点击
                if (CountDownTimer.isFastClick()) {
                    return;
                }
                //验证表单
                if (validateForm()) {
                    httpAddAddress();
                }
                break;
        }
    }

    //重写onResume()
    @Override
    protected void onResume() {
        super.onResume();
        //显示省市区
        tv_address.setText(SPUtils.get("province_name") + (String) SPUtils.get("city_name") + (String) SPUtils.get("area_name"));
    }

    /**
     * Http请求添加收货地址
     */
    private void httpAddAddress() {
        // tvRight stays disabled while the request is in flight and is enabled again in both
        // onSuccess and onFail.
        tvRight.setEnabled(false);
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        EditReceiveAddressReq req = new EditReceiveAddressReq();
        req.setProvinceCode((String) SPUtils.get("province_code"));
        req.setProvinceName((String) SPUtils.get("province_name"));
        req.setCityCode((String) SPUtils.get("city_code"));
        req.setCityName((String) SPUtils.get("city_name"));
        req.setCountyCode((String) SPUtils.get("area_code"));
        req.setCountyName((String) SPUtils.get("area_name"));
        req.setConsigneeName(etReceiverName.getText().toString());
        req.setConsigneeMobile(etTel.getText().toString());
        req.setAddressDetail(etDetailAddress.getText().toString());
        // Gender is 1 for male and 2 for female; validateForm has already made sure one of them is
        // checked.
        if (radioMale.isChecked()) {
            req.setGender(1);
        } else if (radioFemale.isChecked()) {
            req.setGender(2);
        }
        if (sv.isChecked()) {
            req.setIsDefault(1);
        } else {
            req.setIsDefault(0);
        }
        Call<Result<Void>> call = service.addOrEditReceiveAddress(req);
        call.enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> data) {
                tvRight.setEnabled(true);
                ToastUtils.show(mContext, "新增收货地址成功");
                //收到地址更新的时候，发出通知，让需要更新的地方自动更新
                EventBus.getDefault().post("event_refresh_receive_address_list");
                // The activity closes only on success; on failure the form stays filled in so the
                // user can retry.
                finish();
            }

            @Override
            protected void onFail(String msg, int code) {
                tvRight.setEnabled(true);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 验证表单
     */
    private boolean validateForm() {
        // Checks run in this order: name, gender, phone through AppUtils.isMobile, region label,
        // detailed address; the first one that fails shows its toast and returns false.
        if (etReceiverName.getText().length() == 0) {
            ToastUtils.show(mContext, "请填写收货人");
            return false;
        }
        if (!radioMale.isChecked() && !radioFemale.isChecked()) {
            ToastUtils.show(mContext, "请选择性别");
            return false;
        }
        String telPhone = etTel.getText().toString();
        if (!AppUtils.isMobile(telPhone)) {
            ToastUtils.show(mContext, "请填写正确的联系电话");
            return false;
        }

        if (tv_address.getText().length() == 0) {
            ToastUtils.show(mContext, "请选择收货地址");
            return false;
        }

        if (etDetailAddress.getText().length() == 0) {
            ToastUtils.show(mContext, "请填写收货详细地址");
            return false;
        }
        return true;
    }

    //重写onDestroy()
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all six region keys means the next screen that reads them, including another
        // AddAddressActivity, sees empty values.
        SPUtils.save("province_code", "");
        SPUtils.save("province_name", "");
        SPUtils.save("city_code", "");
        SPUtils.save("city_name", "");
        SPUtils.save("area_code", "");
        SPUtils.save("area_name", "");
    }
}
