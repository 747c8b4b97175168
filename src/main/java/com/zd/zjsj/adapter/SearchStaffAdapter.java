/*
 * Shows staff search results as a highlighted name, the department in brackets, and a short avatar
 * text taken from the name. Tapping a row copies the result's fields into an OfficePeopleInfoBean
 * and starts OfficePeopleInfoActivity with that bean under the "bean" extra. The convert overload
 * that takes a position does all the binding, and the two-argument overload has an empty body.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.elvivia.lib_comgrids.base.ViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.activity.OfficePeopleInfoActivity;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.bean.SearchAllResp;
import com.zd.zjsj.utils.KeysMatchUtils;

import java.util.List;

public class SearchStaffAdapter extends MyBaseAdapter<SearchAllResp.StaffSearchBean.DataBeanX> {
    private String searchKey = "";
    private Context context ;
    public SearchStaffAdapter(Context context, List mList) {
        super(context, mList, R.layout.item_my_people);
        this.context = context;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchAllResp.StaffSearchBean.DataBeanX data, int position) {

        TextView nameTv =(TextView) holder.getView(R.id.nameTv);
        TextView deptTv =(TextView) holder.getView(R.id.deptTv);
        TextView iconTv =(TextView) holder.getView(R.id.iconTv);

        // Visibility is set on every bind in case the shared layout hides the view; a null
        // department shows as "(null)" through string concatenation.
        deptTv.setVisibility(View.VISIBLE);
        deptTv.setText("("+data.getDeptName()+")");
        // 头像显示姓名的最后两个字
        if(TextUtils.isEmpty(data.getUserName())){
            iconTv.setText("\u672a\u77e5");
        } else if(data.getUserName().length() == 1 || data.getUserName().length() == 2){
            iconTv.setText(data.getUserName());
        } else {
            iconTv.setText(data.getUserName().substring(data.getUserName().length()-2));
        }
        // The full name, not the avatar text, is matched against the search key.
        SpannableString str = KeysMatchUtils.matcherSearchText(mContext,data.getUserName(),searchKey);
        nameTv.setText(str);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OfficePeopleInfoActivity.class);
                // Only these nine fields are copied. Since the bean is put directly into the
                // intent, OfficePeopleInfoBean must be Parcelable or Serializable for putExtra to
                // accept it.
                OfficePeopleInfoBean bean = new OfficePeopleInfoBean();
                bean.setCompanyName(data.getCompanyName());
                bean.setDeptId(data.getDeptId());
                bean.setDeptName(data.getDeptName());
                bean.setDeptNameList(data.getDeptNameList());
                bean.setJobCode(data.getJobCode());
                bean.setPhone(data.getPhone());
                bean.setUserIcon(data.getUserIcon());
                bean.setUserId(data.getUserId());
                bean.setUserName(data.getUserName());
                intent.putExtra("bean", bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, SearchAllResp.StaffSearchBean.DataBeanX dataBeanX) {

    }
}
