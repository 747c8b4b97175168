/*
 * Lets the user pick one of two home-page styles, "1" or "2", shown by swapping a checked and an
 * unchecked image, and saves the choice. Saving sends the chosen value under the key "fengge". On
 * success the value is stored locally as "style_int" and a "post_style" event is posted on the
 * default EventBus. HomeActivity is then started before this screen finishes.
 */
package com.zd.zjsj.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.request.MyStyleReq;
import com.zd.zjsj.http.response.MyStyleResp;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyStyleActivity extends BaseActivity implements View.OnClickListener {

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private LinearLayout ll_normal;
    private LinearLayout ll_not_normal;
    private ImageView iv_normal;
    private ImageView iv_not_normal;
    /**
     * The currently chosen style value, "1" or "2". It starts as the stored preference and is the
     * value httpSaveStyle sends.
     */
    private String style;
    private TextView tv_save;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_style;
    }

    @Override
    protected void initView() {
        ll_normal = (LinearLayout) findViewById(R.id.ll_normal);
        ll_not_normal = (LinearLayout) findViewById(R.id.ll_not_normal);
        iv_normal = (ImageView) findViewById(R.id.iv_normal);
        iv_not_normal = (ImageView) findViewById(R.id.iv_not_normal);
        tv_save = (TextView) findViewById(R.id.tv_save);
        ll_normal.setOnClickListener(this);
        ll_not_normal.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Shows the checkmark that matches the stored style; any other stored value leaves both
        // images untouched.
        if (SPUtils.get("style_int").equals("2")){
            style="2";
            iv_not_normal.setBackgroundResource(R.mipmap.style_check);
            iv_normal.setBackgroundResource(R.mipmap.style_not_check);
        }else if (SPUtils.get("style_int").equals("1")){
            style="1";
            iv_normal.setBackgroundResource(R.mipmap.style_check);
            iv_not_normal.setBackgroundResource(R.mipmap.style_not_check);
        }
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("首页风格");
    }

    @Override
    protected void initData() {
        // Reads the same preference again, so style holds the stored value even when it is neither
        // "1" nor "2".
        style = SPUtils.get("style_int");
        initPagerTab();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_normal:
                // Choosing a row only updates style and the images; nothing is stored until Save
                // succeeds.
                style = "1";
                iv_normal.setBackgroundResource(R.mipmap.style_check);
                iv_not_normal.setBackgroundResource(R.mipmap.style_not_check);
                break;
            case R.id.ll_not_normal:
                style = "2";
                iv_not_normal.setBackgroundResource(R.mipmap.style_check);
                iv_normal.setBackgroundResource(R.mipmap.style_not_check);
                break;

            case R.id.tv_save:
                httpSaveStyle();
                break;
            default:
                break;
        }
    }

    private void httpSaveStyle() {
        // The button stays disabled while the request is in flight, so repeated taps do not send
        // duplicate saves; both callbacks enable it again.
        tv_save.setEnabled(false);
        RequestService service = RetrofitFactory.getInstance(this)
                .create(RequestService.class);
        MyStyleReq req = new MyStyleReq();
        req.setStyleKey("fengge");
        req.setStyleValue(style);

        service.saveMyStyle(req).enqueue(new MyCallback<Result<MyStyleResp>>(this) {
            @Override
            protected void onSuccess(Result<MyStyleResp> result) {
                tv_save.setEnabled(true);
                // The local preference is written only after the server accepts the value, so a
                // failed save keeps the old style.
                SPUtils.save("style_int",style);
                // Posting a plain string event notifies any subscriber to String events that the
                // style changed.
                EventBus.getDefault().post("post_style");
                ToastUtils.show(mContext, "保存首页风格成功");

                startActivity(new Intent(mContext,HomeActivity.class));
                finish();
            }

            @Override
            protected void onFail(String message, int code) {
                tv_save.setEnabled(true);
                ToastUtils.show(mContext, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPagerTab() {
    }
}
