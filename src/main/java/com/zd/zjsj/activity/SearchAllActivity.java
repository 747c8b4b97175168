/*
 * Runs a search screen that switches between three panels: search history tags, keyword
 * suggestions, and tabbed results. Typing in the edit box requests suggestions, and an empty box
 * reloads the history. Pressing Enter, tapping a history tag or tapping a suggestion all end up in
 * the search button's click, which shows the tabs and passes the keyword to four result fragments.
 * showLayout decides which panel is visible. tipsRequestSeq lets late suggestion replies be
 * ignored, and hasInput stops the box from requesting suggestions while code fills it in.
 */
package com.zd.zjsj.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comview.utils.DensityUtils;
import com.elvivia.lib_comview.utils.LogUtils;
import com.elvivia.lib_comview.utils.ToastUtil;
import com.elvivia.lib_comview.view.tag.FlowLayout;
import com.elvivia.lib_comview.view.tag.TagFlowLayout;
import com.zd.zjsj.R;
import com.zd.zjsj.adapter.MyFragmentPagerAdapter;
import com.zd.zjsj.adapter.SearchFlowAdapter;
import com.zd.zjsj.adapter.SearchPointAdapter;
import com.zd.zjsj.bean.DelAllHistoryResp;
import com.zd.zjsj.bean.SearchHistoryListResp;
import com.zd.zjsj.bean.SearchHistoryReq;
import com.zd.zjsj.bean.SearchPointReq;
import com.zd.zjsj.bean.SearchPointResp;
import com.zd.zjsj.fragment.search.AllSearchFragment;
import com.zd.zjsj.fragment.search.NewsFragment;
import com.zd.zjsj.fragment.search.ServiceFragment;
import com.zd.zjsj.fragment.search.StaffFragment;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends BaseActivity {
    ImageView searchIconImg;
    EditText searchEdit;
    ImageView clearImg;
    TextView searchTv;
    ImageView historyDeleteImg;
    TagFlowLayout historyFlowlayout;
    ImageView historyTodownImg;
    LinearLayout historyLinear;
    NoScrollListView searchPointLv;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout backLinear;

    private InputMethodManager manager;
    private SearchFlowAdapter flowAdapter;
    /**
     * Backing list handed to flowAdapter; it is cleared and refilled in place, because the adapter
     * holds this same list instance.
     */
    private List<SearchHistoryListResp.DataBeanX.DataBean> historyList = new ArrayList<>();

    //单行高度（item高度加间距）
    private int itemHeight = -1;
    //最大高度
    private int maxHeight = -1;

    private SearchPointAdapter searchPointAdapter;
    /**
     * Backing list for searchPointAdapter; it is likewise refilled in place on each accepted
     * suggestion reply.
     */
    private List<SearchPointResp.DataBeanX.DataBean> searchPointList = new ArrayList<>();

    /**
     * Fragment order here decides the tab positions that onPageSelected checks, and it must line
     * up index for index with mTitleList.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private AllSearchFragment mAllFragment;
    private ServiceFragment mServiceFragment;
    private StaffFragment mStaffFragment;
    private NewsFragment mNewsFragment;

    //为false时输入变化不请求联想词
    private boolean hasInput = true;

    // Bumped per suggestion request and per search so only the latest suggestion reply is shown.
    private int tipsRequestSeq = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Hides all panels until the history reply or user input picks one.
        showLayout(-1);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tag and suggestion clicks set hasInput to false before calling setText, so their
                // own text change sends no suggestion request; the following performClick on
                // searchTv sets it back to true.
                if (!hasInput) {
                    //直接搜索
                    return;
                }
                // Every real edit, including one that empties the box, goes to httpSearchTips,
                // which reloads the history instead of requesting suggestions when the text is
                // empty.
                String input = s.toString();
                httpSearchTips(input);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event triggers a search, so a single key press does not search
                // twice. Returning false leaves the key event for the edit box to handle as well.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键
                    searchTv.performClick();
                }
                return false;
            }
        });

        historyList.clear();
        flowAdapter = new SearchFlowAdapter(mContext, historyList);
        historyFlowlayout.setAdapter(flowAdapter);
        historyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The null check covers only the list and the element; the position comes from the
                // tag layout, which is fed by the same list.
                if (historyList != null && historyList.get(position) != null) {
                    clearImg.setVisibility(View.VISIBLE);
                    hasInput = false;
                    searchEdit.setText(historyList.get(position).getKeyword());
                    searchTv.performClick();
                }
                return false;
            }
        });
        flowAdapter.addOnFlowLayoutHeightChangeListener(new SearchFlowAdapter.OnFlowLayoutHeightChangeListener() {
            @Override
            public void onLayoutChange(FlowLayout flowLayout, TextView onlyChildView) {
                // One row's height is the tag's height plus a 10 dp gap. maxHeight is the full
                // height the flow layout measured with all tags shown.
                itemHeight = onlyChildView.getHeight() + DensityUtils.dip2px(mContext, 10);
                maxHeight = flowLayout.getMeasuredHeight();
                // For example, with 40 px tags and 10 dp converting to 30 px, itemHeight is 70. A
                // measured height of 300 exceeds 140, so the layout is clipped to 140 (two rows)
                // and the down arrow is shown. A height of 140 or less hides the arrow.
                if (maxHeight > itemHeight * 2) {
                    ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                    params.height = itemHeight * 2;
                    flowLayout.setLayoutParams(params);

                    historyTodownImg.setVisibility(View.VISIBLE);
                    historyTodownImg.setImageResource(R.mipmap.search_down);
                    LogUtils.LogE("missmo", "显示箭头");
                } else {
                    historyTodownImg.setVisibility(View.GONE);
                    LogUtils.LogE("missmo", "隐藏箭头");
                }
            }
        });

        searchPointList.clear();
        // Suggestions are shown in a NoScrollListView and filled from searchPointList.
        searchPointAdapter = new SearchPointAdapter(getApplicationContext(), searchPointList);
        searchPointLv.setAdapter(searchPointAdapter);
        searchPointLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a suggestion does the same as tapping a history tag, but leaves the
                // clear button's visibility as it is.
                if (searchPointList != null && searchPointList.get(position) != null) {
                    hasInput = false;
                    searchEdit.setText(searchPointList.get(position).getKeyword());
                    searchTv.performClick();
                }
            }
        });

        //初始化 Fragment List
        mAllFragment = new AllSearchFragment();
        mServiceFragment = new ServiceFragment();
        mStaffFragment = new StaffFragment();
        mNewsFragment = new NewsFragment();

        mFragmentList.clear();
        mFragmentList.add(mAllFragment);
        mFragmentList.add(mServiceFragment);
        mFragmentList.add(mStaffFragment);
        mFragmentList.add(mNewsFragment);

        // Tab titles are matched to fragments by index, so "综合" labels the all-results fragment at
        // position 0.
        mTitleList.clear();
        mTitleList.add("综合");
        mTitleList.add("服务");
        mTitleList.add("联系人");
        mTitleList.add("资讯");

        //加载适配器
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Only positions 1 to 3 are refreshed on selection. The null checks cover fragments whose
        // adapters are not yet created.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    if (mServiceFragment.servicesAdapter != null) {
                        mServiceFragment.servicesAdapter.notifyDataSetChanged();
                    }
                } else if (position == 2) {
                    if (mStaffFragment.staffAdapter != null) {
                        mStaffFragment.staffAdapter.notifyDataSetChanged();
                    }
                } else if (position == 3) {
                    if (mNewsFragment.newsAdapter != null) {
                        mNewsFragment.newsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //输入法管理器
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        //获取搜索历史
        httpSearchHistory();
    }

    /**
     * Hides all four panel views, then shows one group: 1 is history, 2 is suggestions, 3 is the
     * tabs with the pager, and any other value, such as -1, leaves everything hidden. History and
     * suggestions stay hidden when their list is empty, even if they were asked for.
     */
    private void showLayout(int flag) {
        historyLinear.setVisibility(View.GONE);
        searchPointLv.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        if (flag == 1) {
            historyLinear.setVisibility(View.VISIBLE);
            if (historyList == null || historyList.size() == 0) {
                historyLinear.setVisibility(View.GONE);
            }
        }
        if (flag == 2) {
            searchPointLv.setVisibility(View.VISIBLE);
            if (searchPointList == null || searchPointList.size() == 0) {
                searchPointLv.setVisibility(View.GONE);
            }
        }
        if (flag == 3) {
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every bound click; it tells the views apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLinear:
                finish();
                break;
            case R.id.clearImg:
                //清空输入
                searchEdit.setText("");
                //显示历史关键字
                httpSearchHistory();
                break;
            case R.id.searchTv:
                // Sets hasInput back to true so that later typing requests suggestions again.
                // Bumping the sequence makes a pending suggestion reply stale, so it cannot bring
                // the list back over the results.
                hasInput = true;
                tipsRequestSeq++;
                String keys = searchEdit.getText().toString();
                // The sequence is bumped before this check, so an empty search still cancels
                // pending suggestions but shows only a toast.
                if (TextUtils.isEmpty(keys)) {
                    ToastUtil.showToast(mContext, "请输入搜索内容");
                    return;
                }
                // Moves the cursor to the end, which matters when the text was filled in by a tag
                // or suggestion click.
                searchEdit.setSelection(keys.length());
                //收起输入法
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(searchEdit.getApplicationWindowToken(), 0);
                }
                //显示Tab栏
                showLayout(3);
                // Every new search starts on the first tab, and each fragment then reloads for the
                // same keyword.
                mTabLayout.getTabAt(0).select();
                //Fragment列表刷新
                mAllFragment.resetList(keys);
                mServiceFragment.resetList(keys);
                mStaffFragment.resetList(keys);
                mNewsFragment.resetList(keys);
                break;
            case R.id.historyDeleteImg:
                //清空按钮
                delHistory();
                break;
            case R.id.historyTodownImg:
                // itemHeight stays -1 until the flow adapter has reported a layout, so the arrow
                // does nothing before that.
                if (itemHeight == -1) {
                    return;
                }
                ViewGroup.LayoutParams params = historyFlowlayout.getLayoutParams();
                int nowHeight = historyFlowlayout.getMeasuredHeight();
                // Anything taller than two rows counts as expanded and collapses back to two rows.
                if (nowHeight > itemHeight * 2) {
                    params.height = itemHeight * 2;
                    historyFlowlayout.setLayoutParams(params);
                    historyTodownImg.setImageResource(R.mipmap.search_down);
                } else if (nowHeight == itemHeight * 2 && maxHeight > itemHeight * 2) {
                    if (maxHeight > itemHeight * 4) {
                        params.height = itemHeight * 4;
                    } else {
                        params.height = maxHeight;
                    }
                    historyFlowlayout.setLayoutParams(params);
                    historyTodownImg.setImageResource(R.mipmap.search_up);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取搜索历史
     */
    private void httpSearchHistory() {
        showLoading();
        // Asks for up to 100 history entries from page 0 in a single request.
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        SearchHistoryReq req = new SearchHistoryReq();
        req.setPageIndex("0");
        req.setPageSize("100");
        service.geSearchHistoryList(req).enqueue(new MyCallback<Result<SearchHistoryListResp.DataBeanX>>(mContext) {
            @Override
            protected void onSuccess(Result<SearchHistoryListResp.DataBeanX> result) {
                hideLoading();
                // A reply with no data hides the loading indicator but leaves the previous list
                // and panel unchanged.
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                // The height is reset to wrap content so the flow layout measures its full height
                // again. The height listener then recomputes maxHeight and clips the layout to two
                // rows if needed.
                ViewGroup.LayoutParams params = historyFlowlayout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                historyFlowlayout.setLayoutParams(params);
                flowAdapter.startListener();
                //如果有数据，则显示历史关键词
                historyList.clear();
                // The list is replaced in place before notifyDataChanged, so the adapter sees the
                // new items.
                historyList.addAll(result.getData().getData());
                flowAdapter.notifyDataChanged();
                // Shows the history panel, or hides it when the reply contained no entries.
                showLayout(1);
            }

            @Override
            protected void onFail(String message, int errorCode) {
                hideLoading();
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 获取搜索联想词
     */
    private void httpSearchTips(final String keys) {
        LogUtils.LogE("missmo", "正在输入：" + keys);
        // Each call takes a new sequence number, even for empty input, so a pending reply for
        // earlier text is also dropped when the box is cleared.
        final int seq = ++tipsRequestSeq;
        // Empty input hides the clear button and reloads the history in place of requesting
        // suggestions.
        if (TextUtils.isEmpty(keys)) {
            clearImg.setVisibility(View.GONE);
            httpSearchHistory();
            return;
        }
        clearImg.setVisibility(View.VISIBLE);
        RequestService service = RetrofitFactory.getInstance(this).create(RequestService.class);
        SearchPointReq req = new SearchPointReq();
        // The suggestion request is scoped by the park_id stored in SPUtils.
        req.setParkId(SPUtils.get("park_id"));
        req.setKeyword(keys);
        // Replies superseded by a newer input change or a search are ignored.
        service.geSearchPagePoint(req).enqueue(new MyCallback<Result<SearchPointResp.DataBeanX>>(mContext) {
            @Override
            protected void onSuccess(Result<SearchPointResp.DataBeanX> result) {
                // For example, typing "a" then "ab" sends requests 1 and 2. If the reply for "a"
                // arrives last, 1 is no longer the current value of 2, so it is discarded.
                if (seq != tipsRequestSeq) {
                    return;
                }
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                searchPointList.clear();
                searchPointList.addAll(result.getData().getData());
                // The adapter is given the keyword the request was made for, not the current box
                // text.
                searchPointAdapter.setSearchKey(keys);
                searchPointAdapter.notifyDataSetChanged();
                showLayout(2);
            }

            @Override
            protected void onFail(String message, int errorCode) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 清除搜索历史
     */
    private void delHistory() {
        RetrofitFactory.getInstance(this).create(RequestService.class).delAllHistory().enqueue(new MyCallback<Result<DelAllHistoryResp>>(mContext) {
            @Override
            protected void onSuccess(Result<DelAllHistoryResp> result) {
                // On success, all panels are hidden. historyList keeps its old entries until the
                // next history reload.
                showLayout(-1);
            }

            @Override
            protected void onFail(String message, int errorCode) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * Lets code outside this class switch the result tab. position follows the fragment order 0 to
     * 3 set up in initView.
     */
    public void changeTab(int position) {
        mTabLayout.getTabAt(position).select();
    }
}
