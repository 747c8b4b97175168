/*
 * Draws the 26 letters in equal-height cells down the padded height and highlights the touched
 * letter in colour and bold. onTouchEvent turns the touch y into a clamped cell index and shares
 * it with onDraw through mSelectedIndex. Only a change of index triggers a redraw and the
 * callback, and lifting or cancelling clears the highlight without a callback.
 */
package com.zd.zjsj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z index bar. Touching or dragging over a letter reports its index and text through
 * ISideBarSelectCallBack, once per letter change.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.parseColor("#666666");
    private final int mSelectedColor = Color.parseColor("#007761");
    private ISideBarSelectCallBack mCallBack;
    /**
     * -1 means no letter is highlighted; it never matches a drawn index.
     */
    private int mSelectedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The 12sp size is converted to pixels, so it follows the display density and the user's
        // font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Float division gives fractional cells: a padded height of 520px gives 20px per letter.
        float cellHeight = height / (float) LETTERS.length;
        // With CENTER alignment, x is the horizontal middle of each letter, inside the padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Offset that puts the text's vertical centre on the cell centre.
        float baselineOffset = (fm.bottom - fm.top) / 2f - fm.bottom;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectedIndex ? mSelectedColor : mTextColor);
            mPaint.setFakeBoldText(i == mSelectedIndex);
            // With paddingTop 0 and 20px cells, the letter C (i = 2) is centred at y = 50 before
            // the baseline shift.
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2f + baselineOffset;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                // With a height of 520, a touch at y = 130 gives 130 / 520 * 26 = 6.5, which
                // truncates to 6, the letter G.
                int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
                // Touches in the padding or past the ends map outside 0..25 and are clamped to the
                // first or last letter.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onSelectStr(index, LETTERS[index]);
                    }
                }
                // Returning true on DOWN keeps the MOVE and UP events of the gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset lets a new touch on the same letter report it again.
                mSelectedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
