/*
 * Lets the user switch the server address the app talks to while it runs. initView fills seven
 * editable fields with preset hosts from HttpUrl and wires seven buttons to onClick. Each button
 * puts a scheme in front of its field's trimmed text, stores the result in the static
 * HttpUrl.BASE_URL_HTTPS and calls httpTest. httpTest saves the address, copies it to
 * HttpUrl.BASE_URL, re-runs HttpUrl.initH5, resets RetrofitFactory and sends a session-info
 * request whose answer updates the stored domain_id and merchant_id.
 */
package com.zd.zjsj.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.SessionInfoReq;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.response.SessionInfoResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.EditTextWithDel;

import retrofit2.Call;

public class ChangeHttpActivity extends BaseActivity implements View.OnClickListener, ConfirmDialog.OnConfirmClickListener {

    /**
     * Buttons 1 to 7, each bound in onClick to the field in the same position in the list below.
     */
    private TextView chang1,chang2,chang3,chang4,chang5,chang6,chang7;

    /**
     * Host fields hold text without a scheme; the scheme constant is added only when a button is
     * tapped.
     */
    private EditTextWithDel etWtest,etNtest,etWdev,etNdev,etOnline,etNewTest,etNewUMS;
    /**
     * True only after button 7 is tapped; httpTest receives it as the is_https flag, so buttons 1
     * to 6 always save false.
     */
    boolean ischange5 = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_http;
    }

    /**
     * ConfirmDialog.OnConfirmClickListener requires this method; confirming does nothing on this
     * screen.
     */
    @Override
    public void onConfirm() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
       tvTitle.setText("切换环境");
    }

    @Override
    protected void initView() {
       // Every field starts with a preset HttpUrl constant, and the user may edit it before
       // tapping the button for that field.
       etWtest = findViewById(R.id.emailEdit);
       etWtest.setText(HttpUrl.TEST);

       etNtest = findViewById(R.id.et_name);
       etNtest.setText(HttpUrl.HOST_BETA_14);

       etWdev= findViewById(R.id.et_representative);
       etWdev.setText(HttpUrl.DEV);

       etNdev = findViewById(R.id.et_org_code);
       etNdev.setText(HttpUrl.ONLINE_OTHER);

       etOnline = findViewById(R.id.et_social_credit_code);
       etOnline.setText(HttpUrl.HUAWEI);

       etNewTest = findViewById(R.id.et_new_test_code);
       etNewTest.setText(HttpUrl.ZJSJ);

       etNewUMS = findViewById(R.id.et_new_ums_code);
       etNewUMS.setText(HttpUrl.ONLINE);

        chang1 = findViewById(R.id.tv_chang_1);
        chang2 = findViewById(R.id.tv_chang_2);
        chang3 = findViewById(R.id.tv_chang_3);
        chang4 = findViewById(R.id.tv_chang_4);
        chang5 = findViewById(R.id.tv_chang_5);
        chang6 = findViewById(R.id.tv_chang_6);
        chang7 = findViewById(R.id.tv_chang_7);
        chang1.setOnClickListener(this);
        chang2.setOnClickListener(this);
        chang3.setOnClickListener(this);
        chang4.setOnClickListener(this);
        chang5.setOnClickListener(this);
        chang6.setOnClickListener(this);
        chang7.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // For example, if the first field holds "host:8080", BASE_URL_HTTPS becomes HttpUrl.HTTP +
        // "host:8080". Buttons 1 to 5 use the HTTP prefix and buttons 6 and 7 use HTTPS, even
        // though the field is named BASE_URL_HTTPS.
        switch (view.getId()){
            case R.id.tv_chang_1:
                // trim() strips spaces the user may have typed around the host so they do not end
                // up inside the URL.
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTP + etWtest.getText().toString().trim();
                ToastUtils.show(mContext,"外网测试环境，勿用内网连接");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_2:
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTP + etNtest.getText().toString().trim();
                ToastUtils.show(mContext,"内网测试环境，勿用外网连接");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_3:
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTP + etWdev.getText().toString().trim();
                ToastUtils.show(mContext,"外网开发环境，勿用内网连接");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_4:
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTP + etNdev.getText().toString().trim();
                ToastUtils.show(mContext,"外网备份环境，勿用内网连接");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_5:
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTP + etOnline.getText().toString().trim();
                ToastUtils.show(mContext,"华为环境");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_6:
                // This case uses the HTTPS prefix, but ischange5 stays false, so "is_https" is
                // saved as false.
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTPS + etNewTest.getText().toString().trim();
                ToastUtils.show(mContext,"测试环境");
                ischange5 = false;
                httpTest(ischange5);
                break;
            case R.id.tv_chang_7:
                HttpUrl.BASE_URL_HTTPS = HttpUrl.HTTPS + etNewUMS.getText().toString().trim();
                ToastUtils.show(mContext,"线上环境");
                // Only this case sets the flag to true.
                ischange5 = true;
                httpTest(ischange5);
                break;

        }

    }
    /**
     * Both branches store the same "url" value and set BASE_URL the same way; they differ only in
     * the boolean saved under "is_https".
     */
    private void httpTest(boolean isHttps) {
        if (isHttps) {
            SPUtils.saveBooleanNotClear("is_https", true);
            SPUtils.saveStringNotClear("url", HttpUrl.BASE_URL_HTTPS);
            HttpUrl.BASE_URL = HttpUrl.BASE_URL_HTTPS;
        } else {
            SPUtils.saveBooleanNotClear("is_https", false);
            SPUtils.saveStringNotClear("url", HttpUrl.BASE_URL_HTTPS);
            HttpUrl.BASE_URL = HttpUrl.BASE_URL_HTTPS;
        }
        // Runs after BASE_URL is assigned, so whatever initH5 reads from HttpUrl already holds the
        // new address.
        HttpUrl.initH5();
        Log.e("httpTest: ", "--" + HttpUrl.BASE_URL);
        ToastUtils.show(mContext, "切换地址：" + HttpUrl.BASE_URL);
        // reset comes before getInstance, so the instance used for the check request below is
        // obtained after the address change.
        RetrofitFactory.reset();
        RequestService requestService = RetrofitFactory.getInstance(this).create(RequestService.class);
        SessionInfoReq req = new SessionInfoReq();

        // The session-info call confirms that the new address answers, and its reply supplies the
        // ids for that environment.
        Call<Result<SessionInfoResp>> call = requestService.getSessionInfo(new SessionInfoReq());
        call.enqueue(new MyCallback<Result<SessionInfoResp>>(this) {
            @Override
            protected void onSuccess(Result<SessionInfoResp> result) {
                // A null result or a failure clears merchant_id so no id from the previous
                // environment is kept. A non-null result with null data is treated the same way.
                if (result == null || result.getData() == null) {
                    SPUtils.save("merchant_id", null);
                } else {
                    // domain_id is written only here; the failure paths clear merchant_id but keep
                    // any earlier domain_id.
                    SPUtils.save("domain_id", result.getData().getDomainId());
                    SPUtils.save("merchant_id", result.getData().getMid());
                }

            }

            @Override
            protected void onFail(String msg, int code) {
                // Clears merchant_id on a failed request, the same as a null reply in onSuccess.
                SPUtils.save("merchant_id", null);
            }


        });


    }
}
