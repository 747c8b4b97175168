/*
 * Edits the signed-in company's account. It loads the company record into the form and the
 * industry list, and separately loads the industry tree for the picker dialog. mIndustries is
 * shared by the ListView adapter, the tap-to-remove handler, the EventBus handler that adds picked
 * industries, and the save request, which joins their ids. Saving needs a non-blank name; on
 * success it stores the name in SP, posts a refresh event and closes the screen.
 */
package com.zd.zjsj.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvivia.lib_comgrids.http.BaseEvent;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.CompIndustryAdapter;
import com.zd.zjsj.bean.CompyInfoReq;
import com.zd.zjsj.bean.CompyInfoResp;
import com.zd.zjsj.bean.IndustryInfoReq1;
import com.zd.zjsj.bean.IndustryInfoResp;
import com.zd.zjsj.bean.IndustryInfoResp1;
import com.zd.zjsj.bean.TwoLevelBean;
import com.zd.zjsj.bean.UpdateCompyInfoReq;
import com.zd.zjsj.bean.UpdateCompyInfoResp;
import com.zd.zjsj.dialog.TwoLevelSelectDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Account info of a company user (user_type "2"): company name, legal representative, codes and
 * industries. Industries are added through TwoLevelSelectDialog and removed by a tap on the row.
 */
public class CompyAccountInfoActivity extends BaseActivity {
    private EditText etName, etRepresentative, etOrgCode, etSocialCreditCode;
    private TextView tvAdd;
    private ListView lvIndustry;
    /**
     * Backing list of mIndustryAdapter; each change is followed by notifyDataSetChanged.
     */
    private final List<IndustryInfoResp.Item> mIndustries = new ArrayList<>();
    private CompIndustryAdapter mIndustryAdapter;
    private TwoLevelSelectDialog mIndustryDialog;
    /**
     * Industry tree for the dialog; it stays empty until httpGetIndustryInfo succeeds, so a dialog
     * opened before then gets an empty list.
     */
    private final List<TwoLevelBean> mLevelBeans = new ArrayList<>();
    /**
     * Stays null until httpGetCompyInfo succeeds; httpUpdate then falls back to the company id in
     * SP.
     */
    private CompyInfoResp mInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_compy_account_info;
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etRepresentative = (EditText) findViewById(R.id.et_representative);
        etOrgCode = (EditText) findViewById(R.id.et_org_code);
        etSocialCreditCode = (EditText) findViewById(R.id.et_social_credit_code);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        lvIndustry = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("账号信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpUpdate();
            }
        });
    }

    @Override
    protected void initData() {
        mIndustryAdapter = new CompIndustryAdapter(mContext, mIndustries);
        lvIndustry.setAdapter(mIndustryAdapter);
        lvIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is removed locally at once; the server sees the change only when the
                // form is saved.
                mIndustries.remove(position);
                mIndustryAdapter.notifyDataSetChanged();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIndustryDialog();
            }
        });
        // Both requests are enqueued together and fill separate lists, so either may finish first.
        httpGetCompyInfo();
        httpGetIndustryInfo();
    }

    private void httpGetCompyInfo() {
        showLoading();
        CompyInfoReq req = new CompyInfoReq();
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        RetrofitFactory.getInstance(mContext).create(RequestService.class).getCompyInfo(req)
                .enqueue(new MyCallback<Result<CompyInfoResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<CompyInfoResp> result) {
                        hideLoading();
                        mInfo = result.getData();
                        etName.setText(mInfo.getCompanyName());
                        etRepresentative.setText(mInfo.getRepresentative());
                        etOrgCode.setText(mInfo.getOrgCode());
                        etSocialCreditCode.setText(mInfo.getSocialCreditCode());
                        // Replaces the list instead of appending, so a repeated load does not
                        // duplicate rows; a null industry list leaves it empty.
                        mIndustries.clear();
                        if (mInfo.getIndustry() != null) {
                            mIndustries.addAll(mInfo.getIndustry());
                        }
                        mIndustryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        hideLoading();
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    /** Loads the two-level industry list and converts it to the dialog's TwoLevelBean. */
    private void httpGetIndustryInfo() {
        RetrofitFactory.getInstance(mContext).create(RequestService.class).getIndustryInfo(new IndustryInfoReq1())
                .enqueue(new MyCallback<Result<List<IndustryInfoResp1>>>(mContext) {
                    @Override
                    protected void onSuccess(Result<List<IndustryInfoResp1>> result) {
                        // Cleared first so a repeated load rebuilds the tree instead of adding to
                        // it.
                        mLevelBeans.clear();
                        for (IndustryInfoResp1 level1 : result.getData()) {
                            TwoLevelBean bean = new TwoLevelBean();
                            bean.setId(level1.getId());
                            bean.setName(level1.getName());
                            bean.setIndustryCode(level1.getIndustryCode());
                            List<TwoLevelBean.Child> children = new ArrayList<>();
                            // A first-level entry with null children gets an empty child list, not
                            // null.
                            if (level1.getChildren() != null) {
                                for (IndustryInfoResp1 level2 : level1.getChildren()) {
                                    TwoLevelBean.Child child = new TwoLevelBean.Child();
                                    child.setId(level2.getId());
                                    child.setName(level2.getName());
                                    child.setIndustryCode(level2.getIndustryCode());
                                    children.add(child);
                                }
                            }
                            bean.setChildren(children);
                            mLevelBeans.add(bean);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    private void showIndustryDialog() {
        if (mIndustryDialog == null) {
            mIndustryDialog = new TwoLevelSelectDialog(mContext);
        }
        // The dialog builds its views in onCreate, so the data is set after show().
        mIndustryDialog.show();
        mIndustryDialog.setLevelBeans(mLevelBeans);
    }

    /** The dialog posts the chosen industry. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(Object event) {
        // Only TwoLevelBean events are handled; every other object is ignored.
        if (event instanceof TwoLevelBean) {
            TwoLevelBean chosen = (TwoLevelBean) event;
            // A pick whose id is already listed is dropped. A pick with a null id never matches,
            // so it is always added. Example: listed ids 3 and 7, picked id 7, so the method
            // returns with no change.
            for (IndustryInfoResp.Item item : mIndustries) {
                if (chosen.getId() != null && chosen.getId().equals(item.getId())) {
                    return;
                }
            }
            IndustryInfoResp.Item item = new IndustryInfoResp.Item();
            item.setId(chosen.getId());
            // The picked name becomes the row's display text; only the id is sent by httpUpdate.
            item.setDicItem(chosen.getName());
            mIndustries.add(item);
            mIndustryAdapter.notifyDataSetChanged();
        }
    }

    private void httpUpdate() {
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入企业名称");
            return;
        }
        showLoading();
        UpdateCompyInfoReq req = new UpdateCompyInfoReq();
        // The id of the loaded record wins; the SP value is used only when that load has not
        // succeeded.
        req.setId(mInfo != null ? mInfo.getId() : SPUtils.get("company_id"));
        req.setCompanyName(etName.getText().toString().trim());
        req.setRepresentative(etRepresentative.getText().toString().trim());
        req.setOrgCode(etOrgCode.getText().toString().trim());
        req.setSocialCreditCode(etSocialCreditCode.getText().toString().trim());
        // Joins the ids with commas in list order, with no trailing comma. Example: ids 3, 7 and
        // 12 give "3,7,12", and an empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (IndustryInfoResp.Item item : mIndustries) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(item.getId());
        }
        req.setIndustryIds(ids.toString());
        // Captured before the call so onSuccess stores exactly the name that was sent.
        final String companyName = req.getCompanyName();
        RetrofitFactory.getInstance(mContext).create(RequestService.class).updateCompyInfo(req)
                .enqueue(new MyCallback<Result<UpdateCompyInfoResp>>(mContext) {
                    @Override
                    protected void onSuccess(Result<UpdateCompyInfoResp> result) {
                        hideLoading();
                        // Keeps the cached company name in step with the saved one.
                        SPUtils.save("company_name", companyName);
                        ToastUtils.show(mContext, "保存成功");
                        BaseEvent event = new BaseEvent();
                        event.id = "EVENT_REFRESH_staffacount_activity";
                        EventBus.getDefault().post(event);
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
