/*
 * Makes the list report a height tall enough for all of its rows, so an outer scrolling parent
 * scrolls them instead of the list.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
	public NoScrollListView(Context context) {
		super(context);
	}
	
	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	//重写onMeasure测量自己要多大，获得其子进行布局
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        //用AT_MOST和极大的高度测量，使所有条目都完整显示，不在自身内部滚动
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // Shifting by two keeps the size inside MeasureSpec's size bits, since the top two bits
        // hold the mode.
        super.onMeasure(width, height);
    }

}
