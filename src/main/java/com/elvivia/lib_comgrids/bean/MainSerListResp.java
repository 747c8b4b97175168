/*
 * Plain getter/setter holders for a three-level service tree: a first-level DataBean holds
 * second-level groups (ChildrenBeanX), and each group holds services (ChildrenBean). A group and a
 * service each carry a MapBean with the display name, a logo url and two link urls. Every field
 * starts null and nothing in these classes fills it, so callers must null-check the children lists
 * and map before iterating or reading them. Only ChildrenBean and MapBean implement Serializable,
 * so a service can be written out together with its MapBean, but a whole group or tree cannot.
 */
package com.elvivia.lib_comgrids.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Service tree reply; the Result envelope carries a list of DataBean (first-level groups).
 */
public class MainSerListResp {
    /**
     * First-level service group.
     */
    public static class DataBean {
        /**
         * Second-level groups; null until setChildren is called, and the list is stored as passed,
         * without copying.
         */
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second-level service group with its services.
         */
        public static class ChildrenBeanX {
            /**
             * Filled by the app from map.serviceName when it flattens the tree.
             */
            private String serviceName;
            /**
             * Display data of the group; it is separate from the serviceName field above, which
             * stays null until something sets it.
             */
            private MapBean map;
            /**
             * Services of this group; null until setChildren is called.
             */
            private List<ChildrenBean> children;

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public MapBean getMap() {
                return map;
            }

            public void setMap(MapBean map) {
                this.map = map;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One service. Serializable because lists of these are put into fragment arguments.
             */
            public static class ChildrenBean implements Serializable {
                /**
                 * Fixed id that Java serialization checks when reading an object back; it must
                 * change if the fields change incompatibly, or old data will load wrongly.
                 */
                private static final long serialVersionUID = 1L;

                private String parentId;
                /**
                 * Its type must stay Serializable, because serializing a ChildrenBean also writes
                 * this MapBean, and a non-Serializable field would make that fail.
                 */
                private MapBean map;

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public MapBean getMap() {
                    return map;
                }

                public void setMap(MapBean map) {
                    this.map = map;
                }
            }
        }

        /**
         * Display data of a service node.
         */
        public static class MapBean implements Serializable {
            /**
             * Same fixed serialization id rule as ChildrenBean, since a MapBean is written out as
             * part of every serialized service.
             */
            private static final long serialVersionUID = 1L;

            private String serviceName;
            /**
             * The urls are kept as plain strings; nothing here checks or parses them.
             */
            private String appLogoUrl;
            private String appServiceUrl;
            private String appH5Url;

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public void setAppLogoUrl(String appLogoUrl) {
                this.appLogoUrl = appLogoUrl;
            }

            public String getAppServiceUrl() {
                return appServiceUrl;
            }

            public void setAppServiceUrl(String appServiceUrl) {
                this.appServiceUrl = appServiceUrl;
            }

            public String getAppH5Url() {
                return appH5Url;
            }

            public void setAppH5Url(String appH5Url) {
                this.appH5Url = appH5Url;
            }
        }
    }
}
