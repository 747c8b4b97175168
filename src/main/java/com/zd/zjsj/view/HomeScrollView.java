/*
 * NestedScrollView that, once setAnchorPosition has supplied both bounds, snaps the scroll
 * position after the finger lifts: into the top or onto anchorMax. Until then it scrolls like its
 * parent.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeScrollView extends NestedScrollView{
    /**
     * -1 in either anchor disables snapping.
     */
    int anchorMin = -1;
    int anchorMax = -1;
    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnchorPosition(int min, int max){
        this.anchorMin = min;
        this.anchorMax = max;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if(anchorMin != -1 && anchorMax != -1){
                    // After the finger lifts, snap to the top or to anchorMax depending on where the scroll ended
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int scroll = getScrollY();
                            // Example: anchorMin 200 and anchorMax 600; scroll 350 snaps to 600,
                            // scroll 150 snaps to 0, and exactly 200 or anything from 600 up is
                            // left as is.
                            if(scroll > anchorMin && scroll < anchorMax){
                                scrollTo(0, anchorMax);
                            }else{
                                if(scroll < anchorMin){
                                    scrollTo(0, 0);
                                }
                            }
                        }
                    }, 100);
                }
                break;
        }
        // Always defers to the parent, so normal dragging and flinging still happen.
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }
}
