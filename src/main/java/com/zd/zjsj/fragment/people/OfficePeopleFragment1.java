/*
 * Shows one office person's details from an OfficePeopleInfoBean handed in through setBean, and
 * lets the user dial or copy the phone number and add or remove the person as a contact. initView
 * binds the views and click handlers, and initData fills the texts and starts the isContact
 * request. The friend label's text then doubles as the contact state: isContact, saveContact and
 * deleteContact each write one of two label texts, and the friend click reads that text to pick
 * which request to send. setBean must run before initData for anything to show, since each use of
 * mBean is guarded by a null check.
 */
package com.zd.zjsj.fragment.people;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.ToastUtil;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.ContactUserIdReq;
import com.zd.zjsj.bean.IsContactBean;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.fragment.BaseFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.T;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OfficePeopleFragment1 extends BaseFragment {
    private TextView companyNameTv,phoneTv,deptTv,userNameTv,friendTv;
    private LinearLayout callLinear,linear3,friendLinear;
    /**
     * Set only through setBean; while null, initData fills nothing and the dial and contact clicks
     * do nothing.
     */
    OfficePeopleInfoBean mBean;
    public void setBean(OfficePeopleInfoBean bean){
        mBean=bean;
    }
    @Override
    protected void initView(View view) {
        companyNameTv=view.findViewById(R.id.companyNameTv);
        userNameTv=view.findViewById(R.id.userNameTv);
        phoneTv=view.findViewById(R.id.phoneTv);
        deptTv=view.findViewById(R.id.deptTv);
        callLinear=view.findViewById(R.id.callLinear);
        friendLinear=view.findViewById(R.id.friendLinear);
        friendTv=view.findViewById(R.id.friendTv);
        linear3=view.findViewById(R.id.linear3);
        callLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing needs a non-empty number; a masked number would pass this check, but
                // initData hides this row when the number contains '*'.
                if (mBean!=null && !TextUtils.isEmpty(mBean.getPhone())) {
                    callPhone(mBean.getPhone());
                }
            }
        });
        friendLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean!=null && !TextUtils.isEmpty(mBean.getUserId())){
                    // The label text is compared exactly, so until isContact succeeds and writes
                    // one of the two labels, a click sends nothing unless the layout's own text
                    // already equals one of them.
                    if (TextUtils.equals(friendTv.getText().toString(),"删除联系人")){
                        deleteContact(mBean.getUserId());
                    }else if (TextUtils.equals(friendTv.getText().toString(),"添加联系人")){
                        saveContact(mBean.getUserId());
                    }
                }
            }
        });

        linear3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copying is skipped for an empty number or one containing "xxx"; the number is
                // read from the view, not from mBean.
                if (!phoneTv.getText().toString().contains("xxx")&&!TextUtils.isEmpty(phoneTv.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", phoneTv.getText().toString()));
                    T.getInstance().show("已复制到粘贴板");
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        if (mBean!=null){
            companyNameTv.setText(mBean.getCompanyName());
            userNameTv.setText(mBean.getUserName());
            phoneTv.setText(mBean.getPhone());
            List<String> deptNameList = mBean.getDeptNameList();
            // Reverses the list in place before joining, so the order shown is the opposite of the
            // order the bean returns.
            Collections.reverse(deptNameList);
            // Joins the names by editing List.toString: [A, B, C] reversed gives "[C, B, A]", each
            // comma becomes " - " giving "[C -  B -  A]" with two spaces after each dash, and
            // dropping the brackets leaves "C -  B -  A"; an empty list gives "".
            String str = deptNameList.toString().
                    replaceAll(",", " - ").
                    replaceAll("\\[", "").
                    replaceAll("]", "");
            deptTv.setText(str);
            isContact(mBean.getUserId());
            // A phone containing '*' hides the dial row, so a masked number is not offered for
            // dialing.
            if (mBean.getPhone().contains("*")) {
                callLinear.setVisibility(View.GONE);
            }else {
                callLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_office_people;
    }
    /**
     * Asks the server whether userId is already a contact and sets the friend label to match; a
     * null result or null data leaves the label unchanged, and a failure only shows the server's
     * message.
     */
    private void isContact(String userId) {
        RetrofitFactory.getInstance(mContext)
                .create(RequestService.class)
                .isContact(userId)
                .enqueue(new MyCallback<Result<IsContactBean>>(mContext) {
                    @Override
                    protected void onSuccess(Result<IsContactBean> result) {
                        if (result==null || result.getData()==null){
                            return;
                        }
                        if (result.getData().isContact()){//是联系人
                            friendTv.setText("删除联系人");
                        }else {
                            friendTv.setText("添加联系人");
                        }
                    }

                    @Override
                    protected void onFail(String msg, int errorCode) {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
    }

    //添加联系人
    private void saveContact(String userId) {
        RetrofitFactory.getInstance(mContext)
                .create(RequestService.class)
                .saveContact(new ContactUserIdReq(userId))
                .enqueue(new MyCallback<Result>(mContext) {
                    @Override
                    protected void onSuccess(Result result) {
                        if (result==null){
                            return;
                        }
                        // Posts "refresh_contact_list" on the default EventBus so subscribers
                        // showing contacts can reload, then flips the label so the next click
                        // deletes.
                        ToastUtil.showToast(getActivity(),"已添加联系人");
                        EventBus.getDefault().post("refresh_contact_list");
                        friendTv.setText("删除联系人");
                    }

                    @Override
                    protected void onFail(String msg, int errorCode) {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
    }

    //删除联系人
    private void deleteContact(String userId) {
        RetrofitFactory.getInstance(mContext)
                .create(RequestService.class)
                .deleteContact(userId)
                .enqueue(new MyCallback<Result>(mContext) {
                    @Override
                    protected void onSuccess(Result result) {
                        if (result==null){
                            return;
                        }
                        // Mirrors saving, but flips the label back so the next click adds.
                        ToastUtil.showToast(getActivity(),"已删除联系人");
                        EventBus.getDefault().post("refresh_contact_list");
                        friendTv.setText("添加联系人");
                    }

                    @Override
                    protected void onFail(String msg, int errorCode) {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no call
     * permission is needed.
     */
    public void callPhone(String number){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    };
}
