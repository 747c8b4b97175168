/*
 * Notice list tab that requests read notices and shows them with AlreadyReadMsgAdapter.
 */
package com.zd.zjsj.fragment.msg;

import com.elvivia.lib_comgrids.base.MyBaseAdapter;
import com.zd.zjsj.adapter.AlreadyReadMsgAdapter;
import com.zd.zjsj.bean.MyNoticeListResp;

/**
 * 已读通知: the user's notices that have been read.
 */
public class AlreadyReadMsg extends BaseMsgListFragment {

    @Override
    public MyBaseAdapter<MyNoticeListResp.DataBeanX.DataBean> getAdapter() {
        // The adapter is built on mList, the list the base fragment fills page by page.
        return new AlreadyReadMsgAdapter(getActivity(), mList);
    }

    @Override
    protected String getReadStatus() {
        return "1";
    }
}
