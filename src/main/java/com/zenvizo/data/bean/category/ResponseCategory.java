/*
 * Models a three-level category tree as nested lists: data holds the top entries, each top entry's
 * children are the second level, and each of those has third-level children. A third-level id is
 * reached as getData().get(i).getChildren().get(j).getChildren().get(k).getId(). Any list may be
 * null when the answer lacks it, so each level needs a null check before indexing.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Category tree: each top category holds second-level categories, and those hold the third level.
 * selected is set on this side.
 */
public class ResponseCategory extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is a top-level entry. In this class it carries only its list of second-level children,
     * with no name or id of its own.
     */
    public static class DataBean {

        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * This is a second-level category. It has a name, a selection flag and the third-level
         * entries beneath it.
         */
        public static class ChildrenBeanX {

            private String name;
            /**
             * This is false until set. Nothing here keeps only one second-level entry selected, so
             * any such rule must be enforced by the code that calls setSelected.
             */
            private boolean selected;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * This is a third-level category. It is the only level here with an id and an image,
             * so a selection made at this level carries the id used to identify it.
             */
            public static class ChildrenBean {

                private int id;
                private String name;
                /**
                 * The image is stored as a String. It is not checked or loaded here.
                 */
                private String app_list_image;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getApp_list_image() {
                    return app_list_image;
                }

                public void setApp_list_image(String app_list_image) {
                    this.app_list_image = app_list_image;
                }
            }
        }
    }
}
