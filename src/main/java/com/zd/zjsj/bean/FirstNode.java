/*
 * Models a three-level tree. FirstNode holds a NodeInfo and a list of SecondNode, each SecondNode
 * holds a NodeInfo and a list of ThirdNode, and ThirdNode ends the chain with an id and a
 * NodeInfo. Only the top level keeps a selection flag, and only the second level records a
 * parentId; nothing here links that id back to a FirstNode or checks it.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * First level of the service tree: a service group with its second-level services.
 */
public class FirstNode {
    private NodeInfo map;
    /**
     * Returned without copying, so changes made through getChildren alter this node's own list.
     */
    private List<SecondNode> children;
    /**
     * Whether this group is the one highlighted in the navigation list.
     */
    private boolean selected;

    public NodeInfo getMap() {
        return map;
    }

    public void setMap(NodeInfo map) {
        this.map = map;
    }

    public List<SecondNode> getChildren() {
        return children;
    }

    public void setChildren(List<SecondNode> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected starts false, and setSelected updates only this node, so a caller moving the
     * highlight must clear the previous node itself.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Second level of the service tree.
     */
    public static class SecondNode {
        private String id;
        private String parentId;
        private NodeInfo map;
        private List<ThirdNode> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public NodeInfo getMap() {
            return map;
        }

        public void setMap(NodeInfo map) {
            this.map = map;
        }

        /**
         * Same list reference as stored; null when this second-level node has no children set.
         */
        public List<ThirdNode> getChildren() {
            return children;
        }

        public void setChildren(List<ThirdNode> children) {
            this.children = children;
        }

        /**
         * Third (leaf) level of the service tree.
         */
        public static class ThirdNode {
            private String id;
            private NodeInfo map;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public NodeInfo getMap() {
                return map;
            }

            public void setMap(NodeInfo map) {
                this.map = map;
            }
        }
    }
}
