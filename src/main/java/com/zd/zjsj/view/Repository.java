package com.zd.zjsj.view;

import com.zd.zjsj.bean.GoodsManageListResp;
import com.zd.zjsj.bean.SortBean;
import com.zd.zjsj.bean.SortItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the goods-by-category response into the two linked lists of the goods manager: the left
 * list of categories and the right list, where each category's header row (view type 0) is
 * followed by its goods rows (view type 1). indexMap maps a category position to the position of
 * its header in the right list.
 */
public class Repository {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_GOODS = 1;

    private List<SortBean> leftList = new ArrayList<>();
    private List<SortItem> rightList = new ArrayList<>();
    private final Map<Integer, Integer> indexMap = new HashMap<>();

    public List<SortBean> getLeftList() {
        return leftList;
    }

    public List<SortItem> getRightList() {
        return rightList;
    }

    public Map<Integer, Integer> getIndexMap() {
        return indexMap;
    }

    /**
     * Starts a new, empty category list.
     */
    public void setLeftList() {
        leftList = new ArrayList<>();
    }

    /**
     * Starts a new, empty goods list and forgets the category positions.
     */
    public void setRightList() {
        rightList = new ArrayList<>();
        indexMap.clear();
    }

    public void setDataList(List<GoodsManageListResp.DataBean> dataList) {
        // Appends to both lists. Call setLeftList and setRightList first to replace the data,
        // otherwise indexMap keys restart at 0 and overwrite the old mapping.
        for (int i = 0; i < dataList.size(); i++) {
            GoodsManageListResp.DataBean category = dataList.get(i);
            List<SortItem> goodsItems = new ArrayList<>();
            // The header position is the rightList size before the header is added. For example,
            // categories with 3 and 2 goods put their headers at 0 and 4.
            indexMap.put(i, rightList.size());
            // The header row carries its category position so scrolling to it moves the left
            // selection; goods rows carry -1.
            rightList.add(new SortItem(TYPE_CATEGORY, i, category.getCategoryName(), i));
            List<GoodsManageListResp.DataBean.GoodsListBean> goodsList = category.getGoodsList();
            // A category with null goods still gets its header row and an empty goods list.
            if (goodsList != null) {
                for (int j = 0; j < goodsList.size(); j++) {
                    GoodsManageListResp.DataBean.GoodsListBean goods = goodsList.get(j);
                    SortItem item = new SortItem(TYPE_GOODS, j, goods.getGoodsId(), goods.getPicture(),
                            goods.getGoodsName(), goods.getPrice(), goods.getStock(), goods.getIsShelves(), -1);
                    goodsItems.add(item);
                    rightList.add(item);
                }
            }
            // goodsItems holds the same SortItem objects as rightList, so a change to an item
            // shows in both lists.
            leftList.add(new SortBean(i, category.getCategoryName(), category.getCategoryId(), goodsItems));
        }
    }
}
