/*
 * Shows a full-screen PopupWindow with take-photo, select-photo and cancel entries over a colored
 * background. The two photo entries call the caller's listener, while cancel, the outside view and
 * a touch released above pop_select_layout dismiss the popup. When hasNavigationBar finds a
 * navigation bar, the cancel entry's bottom margin grows by the bar height. That check combines
 * the system config_showNavigationBar resource with the qemu.hw.mainkeys property and falls back
 * to the permanent menu key test.
 */
package com.melridor.xinfinance.commonres.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Method;

import me.jessyan.armscomponent.commonres.R;

public class SelectPhotoPopup extends PopupWindow {

    private TextView takePhotoView;
    private TextView selectPhotoView;
    private TextView cancelView;
    private View contentView;
    private View outsideView;

    private Window window;
    private WindowManager.LayoutParams windowParams;

    /**
     * @param context
     * @param itemsClick 点击事件
     */
    public SelectPhotoPopup(Context context, final View.OnClickListener itemsClick, Window window){
        super(context);
        this.window = window;
        windowParams = window.getAttributes();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        //加载布局
        contentView = inflater.inflate(R.layout.pop_select_photo_view, null);

        selectPhotoView = (TextView) contentView.findViewById(R.id.select_photo_tv);
        takePhotoView = (TextView) contentView.findViewById(R.id.take_photo_tv);
        // Both entries share itemsClick, which has to tell them apart by view id; neither click
        // dismisses the popup here.
        takePhotoView.setOnClickListener(itemsClick);
        selectPhotoView.setOnClickListener(itemsClick);

        outsideView = contentView.findViewById(R.id.pic_out_view);

        cancelView = (TextView) contentView.findViewById(R.id.pop_select_cancel_tv);
        // The cast needs cancelView's parent to be a LinearLayout. Sides get dp2px(12), the top
        // dp2px(10), and the bottom the bar height in pixels plus dp2px(10).
        if (hasNavigationBar(context)){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
            lp.setMargins(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0F),com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F),com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0F),getNavigationBarHeight(context) + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F));
            cancelView.setLayoutParams(lp);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPhotoPopup.this.dismiss();
            }
        });
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPhotoPopup.this.dismiss();
            }
        });

        // 设置视图
        this.setContentView(contentView);
        // With clipping off the window may extend past the screen bounds, to fit the full screen
        // height set below.
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.pop_select_window_anim);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高

        this.setHeight(ScreenUtils.getScreenHeight());
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.DialogFromBottomStyle);

        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context,R.color.pic_bg_color));
         this.setBackgroundDrawable(dw);
        // Sees only touches the child views do not consume; an ACTION_UP above the top of
        // pop_select_layout dismisses, e.g. a top of 1200 px and a release at y 800. Returning
        // true consumes every touch it sees.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.pop_select_layout).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }



    /**
     * Returns 0 when no bar is detected or the system dimen navigation_bar_height is missing;
     * otherwise that dimen in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Reads a hidden system property through reflection; the result is null below KitKat or on any
     * failure, such as a missing class or method.
     */
    private static String readMainKeysProperty() {
        String value = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                get.setAccessible(true);
                value = (String) get.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable t) {
                value = null;
            }
        }
        return value;
    }

    /**
     * The system config value stands unless the property overrides it: "1" means no bar, "0" means
     * a bar, anything else keeps the config, so config true with "1" gives false. Without the
     * resource, a device lacking a permanent menu key counts as having a bar.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context context) {
        boolean result;

        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = readMainKeysProperty();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            result = hasNav;
        } else {//判断是否存在NavigationBar
            result = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return result;
    }
}
