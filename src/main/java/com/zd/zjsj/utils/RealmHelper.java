package com.zd.zjsj.utils;

import android.content.Context;

import com.zd.zjsj.bean.HistoryBean;
import com.zd.zjsj.bean.MenuBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 通过realm 进行数据存储
 */
public class RealmHelper {

    private Realm mRealm;

    public static final String DB_NAME = "myRealm.realm";


    public RealmHelper(Context context) {
        // The context is unused. Every helper shares the default Realm configuration and must be
        // closed through close().
        mRealm = Realm.getDefaultInstance();
    }

    /**
     * 数据添加
     */
    public void addMemu(MenuBean menuBean) {
        // Persist your data in a transaction
        mRealm.beginTransaction();
        // copyToRealm inserts a new object. A MenuBean with an existing primary key makes this
        // throw inside the open transaction, which is then cancelled.
        try {
            mRealm.copyToRealm(menuBean);
            mRealm.commitTransaction();
        } catch (RuntimeException e) {
            mRealm.cancelTransaction();
            throw e;
        }
    }


    /**
     * 删除指定的收藏
     */
    public void deleteMenu(String  id) {
        MenuBean menuBean1 = mRealm.where(MenuBean.class).equalTo("id", id).findFirst();
        // The transaction is committed even when nothing matched, so an unknown id is a no-op.
        mRealm.beginTransaction();
        //在on删除之前进行判断,有些可能在instance里面并没有添加进去,如果直接删除会出现mRealm 崩溃
        if (menuBean1 != null) {
            menuBean1.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }


    //全部删除
    public void deleteAllMenu() {
        final RealmResults<MenuBean> menuBean1 = mRealm.where(MenuBean.class).findAll();
        // The results are captured outside the transaction. deleteAllFromRealm must run inside it.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                menuBean1.deleteAllFromRealm();
            }
        });
    }


    //查询所有的收藏数据
    public List<MenuBean> queryAllMenu() {
        RealmResults<MenuBean> menuBean = mRealm.where(MenuBean.class).findAll();
        // Detached copies are returned, so callers can use them after close() or on other threads.
        return mRealm.copyFromRealm(menuBean);
    }

    //查询所有的搜索历史数据
    public List<HistoryBean> queryAllHistory() {
        // The results are sorted ascending by id.
        RealmResults<HistoryBean> historyBeans = mRealm.where(HistoryBean.class).findAll().sort("id");
        return mRealm.copyFromRealm(historyBeans);
    }


    // get Realm instance
    public Realm getRealm() {
        return mRealm;
    }

    // close Realm instance
    public void close() {
        if (mRealm != null) {
            mRealm.close();
        }
    }
}
