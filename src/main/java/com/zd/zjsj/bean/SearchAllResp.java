/*
 * Groups search results by kind: services, staff and news each have their own wrapper holding a
 * list in data. Service rows reuse the service-map type from the grid library and staff rows reuse
 * OfficePeopleInfoBean, with no fields added, while news rows define their own id, title, content,
 * time and photo. Each of the three wrappers stays null until set, so a reader checks each one
 * before reading its data.
 */
package com.zd.zjsj.bean;

import com.elvivia.lib_comgrids.bean.MainSerListResp;

import java.util.List;

/**
 * Search results per kind: services, staff and news, each with its rows in data.
 */
public class SearchAllResp {
    /**
     * Each of the three fields is set on its own, so any of them may be null while the others hold
     * data.
     */
    private ServiceSearchBean serviceSearch;
    private StaffSearchBean staffSearch;
    private NewsSearchBean newsSearch;

    public ServiceSearchBean getServiceSearch() {
        return serviceSearch;
    }

    public void setServiceSearch(ServiceSearchBean serviceSearch) {
        this.serviceSearch = serviceSearch;
    }

    public StaffSearchBean getStaffSearch() {
        return staffSearch;
    }

    public void setStaffSearch(StaffSearchBean staffSearch) {
        this.staffSearch = staffSearch;
    }

    public NewsSearchBean getNewsSearch() {
        return newsSearch;
    }

    public void setNewsSearch(NewsSearchBean newsSearch) {
        this.newsSearch = newsSearch;
    }

    /**
     * Found services.
     */
    public static class ServiceSearchBean {
        /**
         * Null until setData runs. The getter returns the stored list itself.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One service and its addresses.
         */
        public static class DataBean extends MainSerListResp.DataBean.MapBean {
        }
    }

    /**
     * Found staff.
     */
    public static class StaffSearchBean {
        /**
         * DataBeanX names the staff row type so that it stays apart from the DataBean classes in
         * the two sibling wrappers.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One staff member.
         */
        public static class DataBeanX extends OfficePeopleInfoBean {
        }
    }

    /**
     * Found news.
     */
    public static class NewsSearchBean {
        /**
         * This DataBean is the news row declared below, not the service row of ServiceSearchBean.
         * The two share a simple name only inside their own wrappers.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One news item.
         */
        public static class DataBean {
            private String id;
            private String title;
            private String content;
            /**
             * createTime is plain text, and no date parsing or ordering happens here.
             */
            private String createTime;
            private String photo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
