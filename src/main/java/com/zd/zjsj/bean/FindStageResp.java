/*
 * Holds a list of stages, each an id and a name, in StageItem entries. getList returns the stored
 * list without copying, and it is null if never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Reply of the stage list query: the park's stages.
 */
public class FindStageResp {
    private List<StageItem> list;

    public List<StageItem> getList() {
        return list;
    }

    public void setList(List<StageItem> list) {
        this.list = list;
    }

    /**
     * One stage.
     */
    public static class StageItem {
        /**
         * Kept as a string; nothing here checks that it is present or unique.
         */
        private String id;
        private String stageName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }
}
