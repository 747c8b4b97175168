package com.zd.zjsj.adapter;

import com.zd.zjsj.bean.OperateManageData;

/**
 * Callbacks for expanding or collapsing an OperateManageData row.
 */
public interface ItemClickListener {

    /**
     * item展开
     *
     * @param bean
     */
    void onExpandChildren(OperateManageData bean);

    /**
     * item闭合
     *
     * @param bean
     */
    void onHideChildren(OperateManageData bean);
}
