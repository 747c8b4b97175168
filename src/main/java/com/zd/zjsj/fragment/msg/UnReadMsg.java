/*
 * Notice list tab that requests unread notices and shows them with UnReadMsgAdapter.
 */
package com.zd.zjsj.fragment.msg;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.adapter.UnReadMsgAdapter;
import com.zd.zjsj.bean.MyNoticeListResp;

/**
 * 未读通知: the user's unread notices; tapping one opens it.
 */
public class UnReadMsg extends BaseMsgListFragment {

    @Override
    public MyBaseAdapter<MyNoticeListResp.DataBeanX.DataBean> getAdapter() {
        // The adapter is built on mList, the list the base fragment fills page by page.
        return new UnReadMsgAdapter(getActivity(), mList);
    }

    @Override
    protected String getReadStatus() {
        return "0";
    }
}
