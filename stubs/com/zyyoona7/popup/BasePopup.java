// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.BasePopup): a builder around a real
// android.widget.PopupWindow. Setters return the concrete popup so calls chain; apply() builds the
// window; showing can dim a view behind the popup. Written from the app's callers.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private boolean mFocusAndOutsideEnable = true;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mSoftInputMode = -1;
    private boolean isBackgroundDim;
    private float mDimValue = 0.7f;
    @ColorInt
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimView;
    private ColorDrawable mDimDrawable;
    private ViewGroup mDimmedGroup;
    private PopupWindow.OnDismissListener mOnDismissListener;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContentView(Context context, @LayoutRes int layoutId) {
        mContext = context;
        mContentView = null;
        mLayoutId = layoutId;
        return self();
    }

    /** true: the popup takes focus and closes on an outside touch; false: neither. */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setWidth(int width) {
        mWidth = width;
        return self();
    }

    public T setSoftInputMode(int mode) {
        mSoftInputMode = mode;
        return self();
    }

    public T setBackgroundDimEnable(boolean isDim) {
        isBackgroundDim = isDim;
        return self();
    }

    public T setDimValue(@FloatRange(from = 0.0f, to = 1.0f) float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T setDimColor(@ColorInt int color) {
        mDimColor = color;
        return self();
    }

    /** The view dimmed while showing; by default the activity's whole window content. */
    public T setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    /** Builds the PopupWindow (inflating the content view) from the settings so far. */
    public T apply() {
        if (mContentView == null) {
            if (mLayoutId == 0 || mContext == null) {
                throw new IllegalArgumentException("The content view is null, call setContentView first");
            }
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, new FrameLayout(mContext), false);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        if (mSoftInputMode != -1) {
            mPopupWindow.setSoftInputMode(mSoftInputMode);
        }
        mPopupWindow.setOnDismissListener(this);
        return self();
    }

    public View getContentView() {
        return mPopupWindow != null ? mPopupWindow.getContentView() : mContentView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        View contentView = getContentView();
        return contentView == null ? null : (V) contentView.findViewById(viewId);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        ensurePopup();
        // A null parent falls back to fallbackAnchor() in this stub, unlike EasyPopup, which hands
        // it straight to PopupWindow.showAtLocation, where a null parent throws.
        View anchor = parent != null ? parent : fallbackAnchor();
        showDim(anchor);
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        ensurePopup();
        showDim(anchor);
        mPopupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private void ensurePopup() {
        if (mPopupWindow == null) {
            apply();
        }
    }

    /** A null parent (e.g. no view has focus) falls back to the dim view or the activity's window. */
    private View fallbackAnchor() {
        if (mDimView != null) {
            return mDimView;
        }
        Activity activity = findActivity(mContext);
        if (activity != null) {
            return activity.getWindow().getDecorView();
        }
        throw new IllegalArgumentException("parent view is null");
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showDim(View anchor) {
        if (!isBackgroundDim || mDimmedGroup != null) {
            return;
        }
        ViewGroup group = mDimView;
        if (group == null && anchor != null && anchor.getRootView() instanceof ViewGroup) {
            group = (ViewGroup) anchor.getRootView();
        }
        if (group == null) {
            return;
        }
        mDimDrawable = new ColorDrawable(mDimColor);
        mDimDrawable.setBounds(0, 0, group.getWidth(), group.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = group.getOverlay();
        overlay.add(mDimDrawable);
        mDimmedGroup = group;
    }

    private void clearDim() {
        if (mDimmedGroup != null && mDimDrawable != null) {
            mDimmedGroup.getOverlay().remove(mDimDrawable);
        }
        mDimmedGroup = null;
        mDimDrawable = null;
    }
}
