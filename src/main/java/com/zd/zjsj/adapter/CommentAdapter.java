/*
 * Feeds CommentBean items to a BaseQuickAdapter list and inflates item_comment for each row;
 * convert sets no views, so every row shows the layout as inflated.
 */
package com.zd.zjsj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.CommentBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(List<CommentBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
    }
}
