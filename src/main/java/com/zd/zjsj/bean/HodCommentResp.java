/*
 * Holds one page of activity comments as a list of Item. Each Item carries its author fields, its
 * text and a Reply block, and Reply in turn holds a reply count and a list of ReplyItem. Nothing
 * is computed. Getters return the stored references, so a caller that edits a returned list also
 * edits this object's list. Any level may be null when it was never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * One page of activity comments.
 */
public class HodCommentResp {
    /**
     * Null until set. An absent list and an empty page are different states here, so readers have
     * to check for both.
     */
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * One comment with the first replies.
     */
    public static class Item {
        private String id;
        private String creatorId;
        private String creatorName;
        private String creatorIcon;
        private String createTime;
        private String content;
        /**
         * Despite its name, replyList holds a single Reply object, not a list; the replies
         * themselves sit in Reply.data.
         */
        private Reply replyList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreatorIcon() {
            return creatorIcon;
        }

        public void setCreatorIcon(String creatorIcon) {
            this.creatorIcon = creatorIcon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Reply getReplyList() {
            return replyList;
        }

        public void setReplyList(Reply replyList) {
            this.replyList = replyList;
        }

        /**
         * Replies of a comment.
         */
        public static class Reply {
            /**
             * Total number of replies, as an integer string.
             */
            private String totalCount;
            /**
             * This list and totalCount are separate fields with no link kept between them, so the
             * list may hold fewer entries than the count states.
             */
            private List<ReplyItem> data;

            /**
             * Returns the count as text. Turning it into a number needs parsing, and
             * Integer.parseInt throws NumberFormatException on null or on a non-integer string.
             */
            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public List<ReplyItem> getData() {
                return data;
            }

            public void setData(List<ReplyItem> data) {
                this.data = data;
            }
        }
    }
}
