/*
 * A RecyclerView that limits its own height and manages touch handoff with its container. While a
 * finger is down or moving on it, the view two levels up may not intercept touches; on release or
 * cancel, interception is allowed again. This lets the list scroll inside an outer scrolling
 * container. The existing comments give the height cap and the reason for each touch step.
 */
package com.melridor.xinfinance.component.data.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored and replaced by an AT_MOST cap, so the list grows
        // with its content up to DensityUtil.dp2px(240f) and then scrolls.
        int measureSpec = MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(240f),MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, measureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The code needs a grandparent: getParent().getParent() is called on every down, move, up
        // and cancel event.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                //按下或移动时禁止外层拦截触摸事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Without clearing the flag here, the outer container would still be blocked from
                // intercepting after the gesture ends.
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still goes to RecyclerView's own handling; this method only toggles the
        // grandparent's interception flag.
        return super.onTouchEvent(e);
    }
}
