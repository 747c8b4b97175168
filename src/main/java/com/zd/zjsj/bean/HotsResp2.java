package com.zd.zjsj.bean;

import com.elvivia.lib_comgrids.bean.MainSerListResp;

import java.util.List;

/**
 * Banner services of the home page; the Result envelope carries DataBean.
 */
public class HotsResp2 {
    /**
     * The banner list.
     */
    public static class DataBean {
        /**
         * Each entry adds nothing to MapBean; all its fields and accessors come from the library
         * class.
         */
        private List<MainListBean> mainList;

        public List<MainListBean> getMainList() {
            return mainList;
        }

        public void setMainList(List<MainListBean> mainList) {
            this.mainList = mainList;
        }

        /**
         * One banner service.
         */
        public static class MainListBean extends MainSerListResp.DataBean.MapBean {
        }
    }
}
