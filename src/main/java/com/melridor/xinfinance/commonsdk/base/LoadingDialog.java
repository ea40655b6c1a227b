/*
 * A Dialog styled with R.style.MyDialogStyle that shows the dialog_loading layout. Its Builder
 * holds the visibility and cancel settings until build() applies them to a new instance.
 */
package com.melridor.xinfinance.commonsdk.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import me.jessyan.armscomponent.commonsdk.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        /**
         * When false, the inflated layout is drawn INVISIBLE while the dialog window itself still
         * shows.
         */
        private boolean visible = true;
        private boolean cancelable = false;
        /**
         * No Builder method changes this, so build() always applies false.
         */
        private boolean canceledOnTouchOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Each call inflates a new view and returns a new dialog. The view is inflated with no
         * parent, so the root's XML layout params are not applied.
         */
        public LoadingDialog build() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            //重新设置style
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            loadingDialog.setContentView(view);
            // 设置是否可以取消（返回键、点击屏幕外部、Handler回调cancle()方法）
            loadingDialog.setCancelable(cancelable);
            // 设置点击空白处是否可以取消
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            return this;
        }
    }
}
