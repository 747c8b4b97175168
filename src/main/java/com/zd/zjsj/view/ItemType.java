/*
 * Annotation type holding two int constants: BIG_SORT 0, SMALL_SORT 1.
 */
package com.zd.zjsj.view;

public @interface ItemType {
    int BIG_SORT = 0;

    int SMALL_SORT = 1;
}
