/*
 * Edits an existing receive address and saves it to the server. initData fills the form from
 * Intent extras, and onResume shows the region stored under the SPUtils region keys when
 * province_code is non-empty, otherwise the region names from the extras. Saving runs validateForm
 * first, then httpAddOrEditReceiveAddress, which reads the region from the same source, posts a
 * refresh event on success and closes. onDestroy blanks all six region keys, so a later edit
 * screen falls back to its own extras.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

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

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText etReceiverName;
    private EditText etDetailAddress;
    private EditText etTel;
    private Switch sv;
    private RadioButton radioMale;
    private RadioButton radioFemale;
    private String mAddressId;
    /**
     * Sent as the address id in the save request; it comes from the "address_id" extra, while
     * mAddressId holds the separate "id" extra.
     */
    private String address_id;
    private TextView tv_address;
    /**
     * Region codes default to 0 when the extra is missing and are sent as strings, so a missing
     * province code goes out as "0".
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private String provinceName;
    private String cityName;
    private String countyName;
    private TextView tv_save;
    private ImageView iv_load_address;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_receive_address;
    }

    @Override
    protected void initView() {
        etReceiverName = (EditText) findViewById(R.id.et_receiver_name);
        etDetailAddress = (EditText) findViewById(R.id.et_detail_address);
        etTel = (EditText) findViewById(R.id.et_tel);
        sv = (Switch) findViewById(R.id.sv);
        radioMale = (RadioButton) findViewById(R.id.radio_male);
        radioFemale = (RadioButton) findViewById(R.id.radio_female);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_save = findViewById(R.id.tv_save);
        iv_load_address = findViewById(R.id.iv_load_address);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("编辑收货地址");
        tv_save.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_load_address.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        mAddressId = getIntent().getStringExtra("id");
        address_id = getIntent().getStringExtra("address_id");
        String receiverName = getIntent().getStringExtra("receiver_name");
        String detailAddress = getIntent().getStringExtra("detail_address");
        String telephone =  getIntent().getStringExtra("telephone");
        // Only 1 turns the default switch on; any other value, including the missing-extra default
        // 0, leaves it off.
        int is_default = getIntent().getIntExtra("isdefault",0);
        // Only 1 selects male; 0, 2 or a missing extra all select female, which the save step then
        // sends as gender 2.
        int gender =  getIntent().getIntExtra("gender",0);
        etReceiverName.setText(receiverName);
        etTel.setText(telephone);
        etDetailAddress.setText(detailAddress);

        provinceCode = getIntent().getIntExtra("provinceCode", 0);
        cityCode = getIntent().getIntExtra("cityCode", 0);
        countyCode = getIntent().getIntExtra("countyCode", 0);
        provinceName = getIntent().getStringExtra("provinceName");
        cityName = getIntent().getStringExtra("cityName");
        countyName = getIntent().getStringExtra("countyName");
        tv_address.setText(provinceName + cityName + countyName);

        if (is_default == 1) {
            sv.setChecked(true);
        } else {
            sv.setChecked(false);
        }
        if (gender == 1) {
            radioMale.setChecked(true);
        } else {
            radioFemale.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (validateForm()) {
                    httpAddOrEditReceiveAddress();
                }
                break;
            // No break here on purpose: the icon falls through to the address case, so both views
            // open the province chooser.
            case R.id.iv_load_address:

            case R.id.tv_address:
                startActivity(new Intent(this, ChoseProvinceActivity.class));
                break;
        }
    }

    /**
     * 添加收货地址
     */
    private void httpAddOrEditReceiveAddress() {
        RequestService api = RetrofitFactory.getInstance(this).create(RequestService.class);
        EditReceiveAddressReq req = new EditReceiveAddressReq();
        req.setAddressId(address_id);
        // An empty province_code means the region keys are unset, so the six fields come from the
        // extras; otherwise all six come from SPUtils together. For example, with province_code
        // "110000" the province, city and area names are also taken from SPUtils, not from the
        // extras.
        if(!TextUtils.isEmpty(SPUtils.get("province_code"))){
            req.setProvinceCode(SPUtils.get("province_code"));
            req.setProvinceName(SPUtils.get("province_name"));
            req.setCityCode(SPUtils.get("city_code"));
            req.setCityName(SPUtils.get("city_name"));
            req.setCountyCode(SPUtils.get("area_code"));
            req.setCountyName(SPUtils.get("area_name"));
        }else {
            req.setProvinceCode(String.valueOf(this.provinceCode));
            req.setProvinceName(this.provinceName);
            req.setCityCode(String.valueOf(this.cityCode));
            req.setCityName(this.cityName);
            req.setCountyCode(String.valueOf(this.countyCode));
            req.setCountyName(this.countyName);
        }
        req.setConsigneeName(etReceiverName.getText().toString());
        req.setConsigneeMobile(etTel.getText().toString());
        req.setAddressDetail(etDetailAddress.getText().toString());
        // Maps the radio buttons to 1 for male and 2 for female; if neither is checked, gender is
        // left unset on the request.
        if (radioMale.isChecked()) {
            req.setGender(1);
        } else if(radioFemale.isChecked()){
            req.setGender(2);
        }
        // The switch state is sent as 1 for default and 0 otherwise.
        if (sv.isChecked()) {
            req.setIsDefault(1);
        } else {
            req.setIsDefault(0);
        }
        // On success the screen finishes and then posts the refresh string for listeners of the
        // address list; on failure the server message is shown and the screen stays open for
        // another try.
        api.addOrEditReceiveAddress(req).enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> data) {
                ToastUtils.show(mContext, "编辑收货地址成功");
                finish();
                EventBus.getDefault().post("event_refresh_receive_address_list");
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 表单验证
     */
    private boolean validateForm() {
        // Checks run in this order and stop at the first failure, showing one toast: name, phone
        // (AppUtils.isMobile), region text, then detail address.
        if (etReceiverName.getText().length() == 0) {
            ToastUtils.show(mContext, "请填写收货人");
            return false;
        }
        if (!AppUtils.isMobile(etTel.getText().toString())) {
            ToastUtils.show(mContext, "请填写正确的联系电话");
            return false;
        }
        if (tv_address.getText().length() == 0) {
            ToastUtils.show(mContext, "请选择收货地址");
            return false;
        }
        if (etDetailAddress.getText().length() == 0) {
            ToastUtils.show(mContext, "请填写收货地址");
            return false;
        }
        return true;
    }
    /**
     * Runs after initData and again on return from the province chooser, so the region label
     * follows the latest stored choice; it uses the same empty-province_code test as the save
     * step.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.get("province_code"))){
            tv_address.setText(SPUtils.get("province_name") + SPUtils.get("city_name") + SPUtils.get("area_name"));
        }else{
            tv_address.setText(provinceName + cityName + countyName);
        }
    }

    /**
     * Clears the region keys with empty strings, which makes the empty-province_code tests choose
     * the extras on the next screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SPUtils.save("province_code", "");
        SPUtils.save("province_name", "");
        SPUtils.save("city_code", "");
        SPUtils.save("city_name", "");
        SPUtils.save("area_code", "");
        SPUtils.save("area_name", "");
    }
}
