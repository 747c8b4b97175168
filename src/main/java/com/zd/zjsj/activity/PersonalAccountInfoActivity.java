/*
 * Loads and edits the current user's account names. initData fetches the profile for the stored
 * customer user id and fills the two name fields and the phone label. The title's save button runs
 * httpSave, which checks the name and posts the edited names together with the stored user type
 * and icon. On success it updates the stored names, broadcasts a refresh event and closes the
 * screen. The loaded profile is kept in mInfo so that the save can reuse its id.
 */
package com.zd.zjsj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.PersonalInfoReq;
import com.zd.zjsj.bean.PersonalInfoResp;
import com.zd.zjsj.bean.SavePersonalReq;
import com.zd.zjsj.bean.SavePersonalResp;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Account info of a personal user (user_type "1"): shows and saves the names; the phone is only
 * shown.
 */
public class PersonalAccountInfoActivity extends BaseActivity {
    private EditText etPersonName, etNickName;
    private TextView tvPhone;
    /**
     * Profile from the last successful load; it stays null until that load succeeds.
     */
    private PersonalInfoResp mInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_account_info;
    }

    @Override
    protected void initView() {
        etPersonName = (EditText) findViewById(R.id.et_name);
        etNickName = (EditText) findViewById(R.id.et_nick_name);
        tvPhone = (TextView) findViewById(R.id.tv_telephone);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("账号信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSave();
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        PersonalInfoReq req = new PersonalInfoReq();
        // The user id comes from values stored through SPUtils, not from the intent.
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        RetrofitFactory.getInstance(mContext).create(RequestService.class).getPersonalInfo(req)
                .enqueue(new MyCallback<Result<PersonalInfoResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<PersonalInfoResp> result) {
                        // hideLoading runs first in both callbacks, so the loading view closes
                        // whatever the outcome.
                        hideLoading();
                        mInfo = result.getData();
                        etPersonName.setText(mInfo.getPersonName());
                        etNickName.setText(mInfo.getNickName());
                        tvPhone.setText(mInfo.getPhone());
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        hideLoading();
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    private void httpSave() {
        // Only the name is required; a blank nick name is sent as an empty string after trimming.
        if (etPersonName.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入姓名");
            return;
        }
        showLoading();
        // Declared final so the success callback can read back the exact trimmed names that were
        // sent.
        final SavePersonalReq req = new SavePersonalReq();
        // Falls back to the stored user id when the profile load has not succeeded, so saving
        // still works after a failed load.
        req.setId(mInfo != null ? mInfo.getId() : SPUtils.get("customer_user_id"));
        // User type and icon are sent unchanged from storage, since this screen does not edit
        // them.
        req.setUserType(SPUtils.get("user_type"));
        req.setUserIcon(SPUtils.get("user_icon"));
        req.setPersonName(etPersonName.getText().toString().trim());
        req.setNickName(etNickName.getText().toString().trim());
        RetrofitFactory.getInstance(mContext).create(RequestService.class).savePersonalInfo(req)
                .enqueue(new MyCallback<Result<SavePersonalResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<SavePersonalResp> result) {
                        hideLoading();
                        // Stored locally only after the server accepts the save, so other readers
                        // of these keys see only saved names.
                        SPUtils.save("person_name", req.getPersonName());
                        SPUtils.save("nick_name", req.getNickName());
                        ToastUtils.show(mContext, "保存成功");
                        // MineFragment reloads the user info on this event.
                        BaseEvent event = new BaseEvent();
                        event.id = "EVENT_REFRESH_staffacount_activity";
                        EventBus.getDefault().post(event);
                        finish();
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // On failure the screen stays open with the edits in place for another
                        // try.
                        hideLoading();
                        ToastUtils.show(mContext, message);
                    }
                });
    }
}
