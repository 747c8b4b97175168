/*
 * Shows only a person's company and user name, reusing the layout of OfficePeopleFragment1 with
 * its other rows and dividers hidden. The bean comes in through setBean and must be set before
 * initData for the names to appear.
 */
package com.zd.zjsj.fragment.people;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.fragment.BaseFragment;

public class OfficePeopleFragment2 extends BaseFragment {
    private TextView companyNameTv,userNameTv;
    LinearLayout linear3,linear4,bottomLinear;
    View view3,view4;
    OfficePeopleInfoBean mBean;
    public void setBean(OfficePeopleInfoBean bean){
        mBean=bean;
    }
    @Override
    protected void initView(View view) {
        companyNameTv=view.findViewById(R.id.companyNameTv);
        userNameTv=view.findViewById(R.id.userNameTv);
        bottomLinear=view.findViewById(R.id.bottomLinear);
        linear3=view.findViewById(R.id.linear3);
        linear4=view.findViewById(R.id.linear4);
        view3=view.findViewById(R.id.view3);
        view4=view.findViewById(R.id.view4);
        // These rows and dividers are hidden in initView, before any data is bound, so they stay
        // hidden whatever the bean holds; there are no click handlers to go with them.
        bottomLinear.setVisibility(View.GONE);
        linear3.setVisibility(View.GONE);
        linear4.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (mBean!=null){
            companyNameTv.setText(mBean.getCompanyName());
            userNameTv.setText(mBean.getUserName());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_office_people;
    }

}
