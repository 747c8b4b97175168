/*
 * Runs a dish-ordering screen. loadMenu parses a JSON asset into FoodBean objects, and initData
 * shows them in the menu list above an initially empty cart list. The two AddWidget callbacks
 * change a dish's selected count, add the dish to or drop it from the cart, refresh both lists and
 * recompute the total. Menu and cart hold the same FoodBean objects, so a count changed through
 * either list shows in both.
 */
package com.zd.zjsj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.CarAdapter;
import com.zd.zjsj.adapter.DetailAdapter;
import com.zd.zjsj.bean.FoodBean;
import com.zd.zjsj.view.AddWidget;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordering screen: the dish menu (read from assets/food_menu.json) and the cart below it. The
 * AddWidget of a menu or cart row adds or removes one of its dish; the total follows the cart.
 */
public class OrderingFoodActivity extends BaseActivity implements AddWidget.OnAddClick {
    private RecyclerView rvMenu, rvCar;
    private TextView tvTotal;
    private final List<FoodBean> mMenu = new ArrayList<>();
    /**
     * Cart in the order dishes were first added. It holds the same objects as mMenu, not copies.
     */
    private final List<FoodBean> mCar = new ArrayList<>();
    private DetailAdapter mMenuAdapter;
    private CarAdapter mCarAdapter;

    /** One dish as stored in food_menu.json; icon is a drawable name. */
    private static class MenuItem {
        String name;
        String sale;
        BigDecimal price;
        String icon;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ordering_food;
    }

    @Override
    protected void initView() {
        rvMenu = (RecyclerView) findViewById(R.id.rv_menu);
        rvCar = (RecyclerView) findViewById(R.id.rv_car);
        tvTotal = (TextView) findViewById(R.id.tv_total);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("点餐");
    }

    @Override
    protected void initData() {
        loadMenu();
        mMenuAdapter = new DetailAdapter(mMenu, this);
        rvMenu.setLayoutManager(new LinearLayoutManager(mContext));
        rvMenu.setAdapter(mMenuAdapter);
        mCarAdapter = new CarAdapter(mCar, this);
        rvCar.setLayoutManager(new LinearLayoutManager(mContext));
        rvCar.setAdapter(mCarAdapter);
        // The cart is still empty here, so this shows a zero total; the first menu dish only
        // supplies the price format.
        updateTotal(mMenu.get(0));
    }

    private void loadMenu() {
        // try-with-resources closes the reader even when parsing throws.
        try (Reader reader = new InputStreamReader(getAssets().open("food_menu.json"), "UTF-8")) {
            List<MenuItem> items = new Gson().fromJson(reader, new TypeToken<List<MenuItem>>() {
            }.getType());
            for (MenuItem item : items) {
                FoodBean bean = new FoodBean();
                bean.setName(item.name);
                bean.setSale(item.sale);
                bean.setPrice(item.price);
                // getIdentifier returns 0 when no drawable has that name.
                bean.setIcon(getResources().getIdentifier(item.icon, "drawable", getPackageName()));
                mMenu.add(bean);
            }
        } catch (IOException e) {
            // A missing or unreadable asset stops the screen at start instead of leaving the menu
            // empty.
            throw new IllegalStateException("Cannot read food_menu.json", e);
        }
    }

    @Override
    public void onAddClick(View view, FoodBean foodBean) {
        foodBean.setSelectCount(foodBean.getSelectCount() + 1);
        // Only the first add of a dish puts it in the cart; later adds just raise its count.
        if (!mCar.contains(foodBean)) {
            mCar.add(foodBean);
        }
        refresh(foodBean);
    }

    @Override
    public void onSubClick(FoodBean foodBean) {
        foodBean.setSelectCount(foodBean.getSelectCount() - 1);
        // At zero the dish leaves the cart but stays in the menu with count 0.
        if (foodBean.getSelectCount() == 0) {
            mCar.remove(foodBean);
        }
        refresh(foodBean);
    }

    private void refresh(FoodBean changed) {
        // Both lists are refreshed because both show the same changed object.
        mMenuAdapter.notifyDataSetChanged();
        mCarAdapter.notifyDataSetChanged();
        updateTotal(changed);
    }

    /** Shows the cart total, formatted by any dish's getStrPrice. */
    private void updateTotal(FoodBean formatter) {
        // Example: a dish at 12.50 with count 2 and one at 8 with count 1 give 25.00 + 8 = 33.00.
        BigDecimal total = BigDecimal.ZERO;
        for (FoodBean bean : mCar) {
            total = total.add(bean.getPrice().multiply(BigDecimal.valueOf(bean.getSelectCount())));
        }
        tvTotal.setText(formatter.getStrPrice(mContext, total));
    }
}
