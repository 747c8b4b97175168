/*
 * Builds a full-screen drop-down popup where the user picks options in three groups (people count,
 * field type, price) and turns the picks into a BoardroomFilter. The constructor inflates the
 * layout and registers every option TextView with onClick. onClick keeps each group to one
 * selection by deselecting the siblings in that group's FlowLayout and then toggling the tapped
 * view. Selection state lives only in the views' selected flags, so getFilter reads it back by
 * child position. Confirm reports the filter to the registered listener and dismisses the popup,
 * and every dismissal is forwarded to the listener's onDismiss.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.bean.BoardroomFilter;

public class FieldFilterPw implements View.OnClickListener, PopupWindow.OnDismissListener {
    Context mContext;
    PopupWindow mPopupWindow;
    TextView tv_contain_10_minus,
            tv_contain_11_50,
            tv_contain_50_100,
            tv_num_100_plus,
            tv_require1,
            tv_require2,
            tv_require3,
            tv_require4,
            tv_price_50_minus,
            tv_price_51_100,
            tv_price_101_200,
            tv_price_200_plus,
            tv_reset,
            tv_confirm;

    FlowLayout fl_people_num, fl_field_type, fl_price;
    private FilterListener mFilterListener;

    public FieldFilterPw(Context context) {
        this.mContext = context;
        // initView must run before initData, because initData registers click listeners on the
        // views that initView looks up.
        initView();
        initData();
    }

    void initView() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_field, null);
        // Inflated with no parent and sized MATCH_PARENT in both directions.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        // Being focusable lets the popup take key input such as Back, which dismisses it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Routes every dismissal, from any cause, to onDismiss below.
        mPopupWindow.setOnDismissListener(this);
        // Gives the window a non-null but empty background; PopupWindow on older platform versions
        // only dismisses on outside touch when a background is set.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        // These three FlowLayouts are the groups whose children the clear helpers and getFilter
        // walk by index.
        fl_people_num = popupView.findViewById(R.id.fl_people_num);
        fl_field_type = popupView.findViewById(R.id.fl_field_type);
        fl_price = popupView.findViewById(R.id.fl_price);
        tv_contain_10_minus = popupView.findViewById(R.id.tv_contain_10_minus);
        tv_contain_11_50 = popupView.findViewById(R.id.tv_contain_11_50);
        tv_contain_50_100 = popupView.findViewById(R.id.tv_contain_50_100);
        tv_num_100_plus = popupView.findViewById(R.id.tv_num_100_plus);
        tv_require1 = popupView.findViewById(R.id.tv_require1);
        tv_require2 = popupView.findViewById(R.id.tv_require2);
        tv_require3 = popupView.findViewById(R.id.tv_require3);
        tv_require4 = popupView.findViewById(R.id.tv_require4);
        tv_price_50_minus = popupView.findViewById(R.id.tv_price_50_minus);
        tv_price_51_100 = popupView.findViewById(R.id.tv_price_51_100);
        tv_price_101_200 = popupView.findViewById(R.id.tv_price_101_200);
        tv_price_200_plus = popupView.findViewById(R.id.tv_price_200_plus);
        tv_reset = popupView.findViewById(R.id.tv_reset);
        tv_confirm = popupView.findViewById(R.id.tv_confirm);
    }

    void initData() {
        tv_contain_10_minus.setOnClickListener(this);
        tv_contain_11_50.setOnClickListener(this);
        tv_contain_50_100.setOnClickListener(this);
        tv_num_100_plus.setOnClickListener(this);
        tv_require1.setOnClickListener(this);
        tv_require2.setOnClickListener(this);
        tv_require3.setOnClickListener(this);
        tv_require4.setOnClickListener(this);
        tv_price_50_minus.setOnClickListener(this);
        tv_price_51_100.setOnClickListener(this);
        tv_price_101_200.setOnClickListener(this);
        tv_price_200_plus.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset only clears the selections; it neither dismisses the popup nor notifies the
            // listener.
            case R.id.tv_reset:
                clear();
                break;
            case R.id.tv_confirm:
                // onFilter runs before dismiss, and dismiss then fires onDismiss, so a listener
                // always sees onFilter first and onDismiss second.
                if (mFilterListener != null) {
                    mFilterListener.onFilter(getFilter());
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_contain_10_minus:
                // Siblings are cleared before the toggle, so tapping an unselected option leaves
                // only it selected, and tapping the selected one leaves the group empty.
                clearPeopleContains(tv_contain_10_minus);
                tv_contain_10_minus.setSelected(!tv_contain_10_minus.isSelected());
                break;
            case R.id.tv_contain_11_50:
                clearPeopleContains(tv_contain_11_50);
                tv_contain_11_50.setSelected(!tv_contain_11_50.isSelected());
                break;
            case R.id.tv_contain_50_100:
                clearPeopleContains(tv_contain_50_100);
                tv_contain_50_100.setSelected(!tv_contain_50_100.isSelected());
                break;
            case R.id.tv_num_100_plus:
                clearPeopleContains(tv_num_100_plus);
                tv_num_100_plus.setSelected(!tv_num_100_plus.isSelected());
                break;
            case R.id.tv_require1:
                clearDemand(tv_require1);
                tv_require1.setSelected(!tv_require1.isSelected());
                break;
            case R.id.tv_require2:
                clearDemand(tv_require2);
                tv_require2.setSelected(!tv_require2.isSelected());
                break;
            case R.id.tv_require3:
                clearDemand(tv_require3);
                tv_require3.setSelected(!tv_require3.isSelected());
                break;
            case R.id.tv_require4:
                clearDemand(tv_require4);
                tv_require4.setSelected(!tv_require4.isSelected());
                break;
            case R.id.tv_price_50_minus:
                clearPrice(tv_price_50_minus);
                tv_price_50_minus.setSelected(!tv_price_50_minus.isSelected());
                break;
            case R.id.tv_price_51_100:
                clearPrice(tv_price_51_100);
                tv_price_51_100.setSelected(!tv_price_51_100.isSelected());
                break;
            case R.id.tv_price_101_200:
                clearPrice(tv_price_101_200);
                tv_price_101_200.setSelected(!tv_price_101_200.isSelected());
                break;
            case R.id.tv_price_200_plus:
                clearPrice(tv_price_200_plus);
                tv_price_200_plus.setSelected(!tv_price_200_plus.isSelected());
                break;
        }
    }

    /**
     * Set the listener before the user can press confirm, otherwise the filter is built and
     * dismissed without being reported.
     */
    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Deselects every child of the people-count group except doItSelf, compared by reference; if
     * doItSelf is not a child of this group, all children are deselected.
     */
    private void clearPeopleContains(View doItSelf) {
        for (int i = 0, count = fl_people_num.getChildCount(); i < count; i++) {
            if (fl_people_num.getChildAt(i) == doItSelf)
                continue;
            fl_people_num.getChildAt(i).setSelected(false);
        }
    }

    private void clearDemand(View doItSelf) {
        for (int i = 0, count = fl_field_type.getChildCount(); i < count; i++) {
            if (fl_field_type.getChildAt(i) == doItSelf)
                continue;
            fl_field_type.getChildAt(i).setSelected(false);
        }
    }

    private void clearPrice(View doItSelf) {
        for (int i = 0, count = fl_price.getChildCount(); i < count; i++) {
            if (fl_price.getChildAt(i) == doItSelf)
                continue;
            fl_price.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Deselects every child in all three groups, leaving getFilter with nothing to set.
     */
    private void clear() {
        for (int i = 0, count = fl_people_num.getChildCount(); i < count; i++) {
            fl_people_num.getChildAt(i).setSelected(false);
        }

        for (int i = 0, count = fl_field_type.getChildCount(); i < count; i++) {
            fl_field_type.getChildAt(i).setSelected(false);
        }

        for (int i = 0, count = fl_price.getChildCount(); i < count; i++) {
            fl_price.getChildAt(i).setSelected(false);
        }
    }


    /**
     * Maps selections to range strings by child index, so the order of children in the layout must
     * match the cases below; reordering the layout changes which range is sent. A group with
     * nothing selected leaves its fields at whatever BoardroomFilter starts with.
     */
    private BoardroomFilter getFilter() {
        BoardroomFilter f = new BoardroomFilter();
        int i, count;

        for (i = 0, count = fl_people_num.getChildCount(); i < count; i++) {
            if (!fl_people_num.getChildAt(i).isSelected()) {
                continue;
            }
            // Example: the third child selected gives min "50" and max "100"; the fourth gives min
            // "100" with no max set. If several were selected, the last one in index order would
            // overwrite the earlier ones.
            switch (i) {
                case 0:
                    f.setMinContains("0");
                    f.setMaxContains("10");
                    break;
                case 1:
                    f.setMinContains("11");
                    f.setMaxContains("50");
                    break;
                case 2:
                    f.setMinContains("50");
                    f.setMaxContains("100");
                    break;
                case 3:
                    f.setMinContains("100");
                    break;
            }
        }

        // Selected field types are encoded as their 1-based positions, concatenated
        StringBuffer sb = new StringBuffer();
        for (i = 0, count = fl_field_type.getChildCount(); i < count; i++) {
            if (!fl_field_type.getChildAt(i).isSelected()) {
                continue;
            }
            // Example: children 0 and 2 selected would give "13"; no selection gives an empty
            // string.
            sb.append(i + 1);
        }
        f.setDeviceType(sb.toString());

        for (i = 0, count = fl_price.getChildCount(); i < count; i++) {
            if (!fl_price.getChildAt(i).isSelected()) {
                continue;
            }
            // Same index mapping as the people group: the first child gives "0" to "50", and the
            // fourth sets only a minimum of "200".
            switch (i) {
                case 0:
                    f.setMinPrice("0");
                    f.setMaxPrice("50");
                    break;
                case 1:
                    f.setMinPrice("51");
                    f.setMaxPrice("100");
                    break;
                case 2:
                    f.setMinPrice("101");
                    f.setMaxPrice("200");
                    break;
                case 3:
                    f.setMinPrice("200");
                    break;
            }
        }

        return f;
    }

    /**
     * A null listener is allowed; both callbacks are guarded against it.
     */
    public void setOnFilterListener(FilterListener listener) {
        mFilterListener = listener;
    }

    @Override
    public void onDismiss() {
        if (mFilterListener != null) {
            mFilterListener.onDismiss();
        }
    }

    /**
     * Callback pair the host implements to receive the built filter and learn when the popup
     * closes.
     */
    public interface FilterListener {
        void onFilter(BoardroomFilter filter);

        void onDismiss();

    }
}
