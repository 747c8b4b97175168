/*
 * Builds a full-screen popup of meeting-room filter options and turns the user's choices into a
 * BoardroomFilter. The constructor first inflates the layout and looks up every view. It then
 * starts an asynchronous holiday-type request and wires the click handlers and the shared
 * CalendarDialog; initView has to run before initData because the handlers attach to the views it
 * finds. Selection state lives only in each view's selected flag and in the start and end date
 * texts, and getFilter reads all of it in one pass when confirm is tapped. Every dismissal is
 * forwarded to the FilterListener's onDismiss.
 */
package com.zd.zjsj.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.BoardroomFilter;
import com.zd.zjsj.bean.HolidayBean;
import com.zd.zjsj.bean.HolidayListResp;
import com.zd.zjsj.bean.SubmitResetShopDataReq;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;
import com.zd.zjsj.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BoardroomFilterPw implements View.OnClickListener, PopupWindow.OnDismissListener {

    Context mContext;

    PopupWindow mPopupWindow;

    FlowLayout fl_people_num;

    FlowLayout fl_device;

    FlowLayout fl_price;

    TextView tv_close;

    TextView tv_start_date;

    TextView tv_end_date;

    /**
     * Holiday entries from the server, with a catch-all entry first; each successful response
     * appends to this list rather than replacing it.
     */
    ArrayList<HolidayBean> testList = new ArrayList<>();

    TextView tv_num_2_5;

    TextView tv_num_5_10;

    TextView tv_num_10_20;

    TextView tv_num_20_50;

    TextView tv_num_50_plus;

    TextView tv_no_weather;

    TextView tv_sunny;

    TextView tv_wet;

    TextView tv_rain;

    TextView tv_snow;

    TextView tv_reset;

    TextView tv_confirm;

    TextView tv_holiday;

    TextView tv_restday;

    TextView tv_no_date;

    private CalendarDialog calanderDialog;

    /**
     * Last picked date in year-MM-dd form; it goes to the start or end date text depending on
     * flag.
     */
    private String mSelectedDate;

    private FilterListener mFilterListener;

    /**
     * Which date text the calendar writes: 1 means the start date, and any other value (2, or the
     * initial 0) means the end date.
     */
    private int flag;

    //设置一个用来存放所有选中item的位置
    private List<Integer> holiday_list = new ArrayList<>();

    //设置一个用来存放所有选中的tag内容
    private List<String> holiday_list_checked = new ArrayList<>();

    //设置一个用来存放所有选中的tag的ID
    private List<String> holiday_list_checked_id = new ArrayList<>();

    public BoardroomFilterPw(Context context) {
        mContext = context;
        initView();
        // The request is enqueued asynchronously, so testList is still empty when the constructor
        // returns.
        httpHolidayList();
        initData();
    }

    //获取节假日列表
    public void httpHolidayList() {
        RequestService apiService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        SubmitResetShopDataReq storeInfoReq = new SubmitResetShopDataReq();
        storeInfoReq.setParkId(SPUtils.get("park_id"));
        apiService.getHolidayList(storeInfoReq).enqueue(new MyCallback<Result<List<HolidayListResp.DataBean>>>(mContext) {
            @Override
            protected void onSuccess(Result<List<HolidayListResp.DataBean>> data) {
                // The catch-all entry has id and both times set to "0" and sits at index 0, so
                // server entries start at index 1.
                testList.add(new HolidayBean("不限", "0", "0", "0"));
                for (int i = 0; i < data.getData().size(); i++) {
                    testList.add(new HolidayBean(data.getData().get(i).getTimeTypeName(), data.getData().get(i).getTimeTypeId(), data.getData().get(i).getStartTime(), data.getData().get(i).getEndTime()));
                }
            }

            @Override
            protected void onFail(String msg, int code) {
                ToastUtils.show(mContext, "获取节假日类型列表失败");
            }
        });
    }

    void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_boardroom, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.setOnDismissListener(this);
        // 设置PopupWindow透明背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        fl_people_num = view.findViewById(R.id.fl_people_num);
        fl_device = view.findViewById(R.id.fl_device);
        fl_price = view.findViewById(R.id.fl_price);
        tv_close = view.findViewById(R.id.tv_close);
        tv_start_date = view.findViewById(R.id.tv_start_date);
        tv_end_date = view.findViewById(R.id.tv_end_date);
        tv_num_2_5 = view.findViewById(R.id.tv_num_2_5);
        tv_num_5_10 = view.findViewById(R.id.tv_num_5_10);
        tv_num_10_20 = view.findViewById(R.id.tv_num_10_20);
        tv_num_20_50 = view.findViewById(R.id.tv_num_20_50);
        tv_num_50_plus = view.findViewById(R.id.tv_num_50_plus);
        tv_no_weather = view.findViewById(R.id.tv_no_weather);
        tv_sunny = view.findViewById(R.id.tv_sunny);
        tv_wet = view.findViewById(R.id.tv_wet);
        tv_rain = view.findViewById(R.id.tv_rain);
        tv_snow = view.findViewById(R.id.tv_snow);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_holiday = view.findViewById(R.id.tv_holiday);
        tv_restday = view.findViewById(R.id.tv_restday);
        tv_no_date = view.findViewById(R.id.tv_no_date);
    }


    void initData() {
        initDateDialog();
        tv_close.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tv_num_2_5.setOnClickListener(this);
        tv_num_5_10.setOnClickListener(this);
        tv_num_10_20.setOnClickListener(this);
        tv_num_20_50.setOnClickListener(this);
        tv_num_50_plus.setOnClickListener(this);
        tv_no_weather.setOnClickListener(this);
        tv_sunny.setOnClickListener(this);
        tv_wet.setOnClickListener(this);
        tv_rain.setOnClickListener(this);
        tv_snow.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_holiday.setOnClickListener(this);
        tv_restday.setOnClickListener(this);
        tv_no_date.setOnClickListener(this);
        // Device options are multi-select: each child only toggles its own selected flag, and
        // deviceFilter later reads them by position.
        for (int i = 0; i < fl_device.getChildCount(); i++) {
            fl_device.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                }
            });
        }
        for (int i = 0; i < fl_price.getChildCount(); i++) {
            fl_price.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Price options are single-select: every other price child is cleared first
                    // and this one is then toggled, so tapping the already selected one leaves
                    // none selected.
                    clearPrice(v);
                    v.setSelected(!v.isSelected());
                }
            });
        }

    }

    private void initDateDialog() {
        calanderDialog = new CalendarDialog(mContext);
        calanderDialog.setOnDaySelect(new CalendarDialog.onDaySelectChangedListener() {
            @Override
            public void onDaySelectChanged(int year, int month, int day) {
                // CalendarView months start at 0, hence the +1, and getStr pads to two digits, so
                // month 0 and day 5 become -01-05.
                mSelectedDate = year + "-" + getStr(month + 1) + "-"
                        + getStr(day);

                if (flag == 1) {
                    tv_start_date.setText(mSelectedDate);
                } else {
                    tv_end_date.setText(mSelectedDate);
                }

                // Closing the calendar after each pick means one tap fills exactly one date text.
                calanderDialog.dismiss();
            }
        });

    }

    /**
     * Left-pads single digits with a zero: 7 gives 07, while 12 stays 12.
     */
    private String getStr(int i) {
        if (i < 10) {
            return "0" + i;
        } else
            return "" + i;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_start_date:
                // flag records which text the next calendar pick fills before the shared dialog is
                // shown.
                flag = 1;
                calanderDialog.show();
                break;
            case R.id.tv_end_date:
                flag = 2;
                calanderDialog.show();
                break;
            case R.id.tv_num_2_5:
                // People-count ranges are single-select: the other children of fl_people_num are
                // cleared before the tapped one toggles.
                clearPeopleContains(tv_num_2_5);
                tv_num_2_5.setSelected(!tv_num_2_5.isSelected());
                break;
            case R.id.tv_num_5_10:
                clearPeopleContains(tv_num_5_10);
                tv_num_5_10.setSelected(!tv_num_5_10.isSelected());
                break;
            case R.id.tv_num_10_20:
                clearPeopleContains(tv_num_10_20);
                tv_num_10_20.setSelected(!tv_num_10_20.isSelected());
                break;
            case R.id.tv_num_20_50:
                clearPeopleContains(tv_num_20_50);
                tv_num_20_50.setSelected(!tv_num_20_50.isSelected());
                break;
            case R.id.tv_num_50_plus:
                clearPeopleContains(tv_num_50_plus);
                tv_num_50_plus.setSelected(!tv_num_50_plus.isSelected());
                break;
            case R.id.tv_no_weather:
                // No-weather is set rather than toggled, so tapping it always leaves it selected
                // and clears the four specific options.
                tv_no_weather.setSelected(true);
                tv_sunny.setSelected(false);
                tv_wet.setSelected(false);
                tv_rain.setSelected(false);
                tv_snow.setSelected(false);
                getFilter().setWeather(null);
                break;
            case R.id.tv_sunny:
                // Specific weather options toggle independently, and choosing any of them clears
                // the no-weather option.
                tv_sunny.setSelected(!tv_sunny.isSelected());
                tv_no_weather.setSelected(false);
                break;
            case R.id.tv_wet:
                tv_wet.setSelected(!tv_wet.isSelected());
                tv_no_weather.setSelected(false);
                break;
            case R.id.tv_rain:
                tv_rain.setSelected(!tv_rain.isSelected());
                tv_no_weather.setSelected(false);
                break;
            case R.id.tv_snow:
                tv_snow.setSelected(!tv_snow.isSelected());
                tv_no_weather.setSelected(false);
                break;
            case R.id.tv_reset:
                clear();
                break;
            case R.id.tv_confirm:
                if (mFilterListener != null) {
                    // The filter is built from the current view state only at this point, and
                    // onFilter is called before dismiss() starts closing the popup.
                    mFilterListener.onFilter(getFilter());
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_holiday:
                // Holiday and rest-day toggle independently, and either one clears the no-date
                // option, just as the weather group works.
                tv_holiday.setSelected(!tv_holiday.isSelected());
                tv_no_date.setSelected(false);
                break;
            case R.id.tv_restday:
                tv_restday.setSelected(!tv_restday.isSelected());
                tv_no_date.setSelected(false);
                break;
            case R.id.tv_no_date:
                // No-date is exclusive like no-weather: it stays selected and clears both date
                // types.
                tv_no_date.setSelected(true);
                tv_restday.setSelected(false);
                tv_holiday.setSelected(false);
                getFilter().setTimeType(null);

                break;
        }
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Deselects every people-count child except targetView, which keeps its state so the caller's
     * toggle can turn it on or off.
     */
    private void clearPeopleContains(View targetView) {
        int count = fl_people_num.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_people_num.getChildAt(i);
            if (view != targetView) {
                view.setSelected(false);
            }
        }
    }

    /**
     * Applies the same rule as clearPeopleContains to the price group.
     */
    private void clearPrice(View targetView) {
        int count = fl_price.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_price.getChildAt(i);
            if (view != targetView) {
                view.setSelected(false);
            }
        }
    }

    /**
     * Clears the people, device and price groups, empties both date texts and all the holiday
     * lists including testList, which is not fetched again here. Weather and date-type labels keep
     * their selected state.
     */
    private void clear() {
        int count = fl_people_num.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_people_num.getChildAt(i);
            view.setSelected(false);
        }

        count = fl_device.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_device.getChildAt(i);
            view.setSelected(false);
        }

        count = fl_price.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_price.getChildAt(i);
            view.setSelected(false);
        }

        tv_start_date.setText("");
        tv_end_date.setText("");
        testList.clear();
        holiday_list.clear();
        holiday_list_checked.clear();
        holiday_list_checked_id.clear();

    }


    /**
     * Sends the selected devices as 1-based child positions joined by commas; for example,
     * children 0 and 2 selected give 1,3. With none selected, deviceType is not set at all.
     */
    private void deviceFilter(BoardroomFilter boardroomFilter) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = fl_device.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_device.getChildAt(i);
            if (view.isSelected()) {
                stringBuilder.append(i + 1).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            // The substring drops the comma the loop leaves after the last position.
            boardroomFilter.setDeviceType(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
    }

    /**
     * These builders are reused across getFilter calls, and each filter method empties its builder
     * before appending.
     */
    private StringBuilder wetherStr = new StringBuilder();
    private StringBuilder holidayStr = new StringBuilder();

    /**
     * Maps the selected child index to a capacity range, so the child order must match the ranges,
     * and index 4 sets only a minimum of 50. If several children were selected the last one's
     * values win, and with none selected both bounds stay unset.
     */
    private void peopleNumFilter(BoardroomFilter boardroomFilter) {
        int count = fl_people_num.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_people_num.getChildAt(i);
            if (view.isSelected()) {
                switch (i) {
                    case 0:
                        boardroomFilter.setMinContains("2");
                        boardroomFilter.setMaxContains("5");
                        break;
                    case 1:
                        boardroomFilter.setMinContains("5");
                        boardroomFilter.setMaxContains("10");
                        break;
                    case 2:
                        boardroomFilter.setMinContains("10");
                        boardroomFilter.setMaxContains("20");
                        break;
                    case 3:
                        boardroomFilter.setMinContains("20");
                        boardroomFilter.setMaxContains("50");
                        break;
                    case 4:
                        boardroomFilter.setMinContains("50");
                        break;
                }
            }
        }
    }

    /**
     * Uses the same index-to-range mapping for price: index 0 is 5 to 10, index 1 is 10 to 50,
     * index 2 sets only a minimum of 50, and later indexes are ignored.
     */
    private void priceFilter(BoardroomFilter boardroomFilter) {
        int count = fl_price.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = fl_price.getChildAt(i);
            if (view.isSelected()) {
                switch (i) {
                    case 0:
                        boardroomFilter.setMinPrice("5");
                        boardroomFilter.setMaxPrice("10");
                        break;
                    case 1:
                        boardroomFilter.setMinPrice("10");
                        boardroomFilter.setMaxPrice("50");
                        break;
                    case 2:
                        boardroomFilter.setMinPrice("50");
                        break;
                }
            }
        }
    }

    private void timeFilter(BoardroomFilter boardroomFilter) {
        // The texts are passed as shown, so after a reset both times are empty strings rather than
        // unset values.
        boardroomFilter.setQueryStartTime(tv_start_date.getText().toString());
        boardroomFilter.setQueryEndTime(tv_end_date.getText().toString());
    }

    /**
     * Weather is always set: each selected option adds its character followed by a comma, so sunny
     * and rain give 晴,雨, and nothing selected gives an empty string.
     */
    private void weatherFilter(BoardroomFilter boardroomFilter) {
        wetherStr.delete(0, wetherStr.length());
        if (tv_sunny.isSelected()) {
            wetherStr.append("晴,");
        }
        if (tv_wet.isSelected()) {
            wetherStr.append("阴,");
        }
        if (tv_rain.isSelected()) {
            wetherStr.append("雨,");
        }
        if (tv_snow.isSelected()) {
            wetherStr.append("雪,");
        }

        boardroomFilter.setWeather(wetherStr.toString());
    }

    /**
     * Date-type codes are 1 for holiday and 2 for rest day. Both selected give 1,2, once the last
     * comma is cut, and with neither selected timeType stays unset.
     */
    private void holidayFilter(BoardroomFilter boardroomFilter) {
        holidayStr.delete(0, holidayStr.length());
        if (tv_holiday.isSelected()) {
            holidayStr.append("1").append(",");
        }
        if (tv_restday.isSelected()) {
            holidayStr.append("2").append(",");
        }
        if (!TextUtils.isEmpty(holidayStr)) {
            boardroomFilter.setTimeType(holidayStr.substring(0, holidayStr.lastIndexOf(",")));
        }


    }

    /**
     * Each call builds a fresh filter from the current view state, and nothing is kept between
     * calls.
     */
    private BoardroomFilter getFilter() {
        BoardroomFilter filter = new BoardroomFilter();
        peopleNumFilter(filter);
        deviceFilter(filter);
        priceFilter(filter);
        timeFilter(filter);
        weatherFilter(filter);
        holidayFilter(filter);
        return filter;
    }

    public void setOnFilterListener(FilterListener listener) {
        mFilterListener = listener;
    }

    /**
     * Runs for every way the popup closes, including close, confirm and outside touches.
     */
    @Override
    public void onDismiss() {
        if (mFilterListener != null) {
            mFilterListener.onDismiss();
        }
    }

    /**
     * The host's callback: onFilter receives the built filter on confirm, and onDismiss fires
     * whenever the popup closes.
     */
    public interface FilterListener {
        void onFilter(BoardroomFilter boardroomFilter);

        void onDismiss();
    }
}
