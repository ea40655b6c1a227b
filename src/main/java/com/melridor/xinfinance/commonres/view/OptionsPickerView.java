/*
 * Shows up to three option wheels in a picker built on pickerview's BasePickerView.
 * OptionsPickerBuilder collects settings, and the constructor copies them and runs initView.
 * initView inflates the layout, styles the default top bar or hands the view to a CustomListener,
 * and wraps the optionspicker LinearLayout in a WheelOptions that gets labels, offsets, cyclic
 * flags, font and colors. setPickerItems loads wheel data and reapplies the stored selected
 * indices. Submit reports the three current indices to the OnOptionsSelectListener, and
 * WheelOptions events are forwarded to the two item listeners.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.BasePickerView implements View.OnClickListener {

    /**
     * Starts at 1.6 but the constructor always overwrites it from the builder, whose own default
     * is also 1.6.
     */
    private float lineSpacingMultiplier = 1.6F;
    private OnOptionsSelectListener onOptionsSelectListener;
    /**
     * Read only when a WheelOptions event arrives, so it may be set or replaced after
     * construction; while it is null the event is dropped.
     */
    OnItemSelectListener onItemSelectListener;
    OnItemSelectChangedListener onItemSelectChangedListener;
    private Button submitButton;
    private Button cancelButton;
    private TextView titleView;
    private RelativeLayout topBarLayout;
    private String submitText;
    private String cancelText;
    private String titleText;
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int contentBackgroundColor;
    private int topBarBackgroundColor;
    private int buttonTextSize;
    private int titleTextSize;
    private int itemTextSize;
    /**
     * The per-wheel flags go to WheelOptions.setCyclic; the separate cyclic flag is never sent to
     * WheelOptions and is only passed to inherited calls at the start and end of initView.
     */
    private boolean cyclicFirst;
    private boolean cyclicSecond;
    private boolean cyclicThird;
    private boolean cyclic;
    /**
     * Passed to the WheelOptions constructor; the builder defaults it to true.
     */
    private boolean linkage;
    private boolean centerLabelEnabled;
    private String labelFirst;
    private String labelSecond;
    private String labelThird;
    private Typeface typeface;
    /**
     * Indices that applySelectedItems moves the wheels to; they are reapplied after each
     * setPickerItems, so they act on whatever data is loaded.
     */
    private int selectedFirst;
    private int selectedSecond;
    private int selectedThird;
    private int xOffsetFirst;
    private int xOffsetSecond;
    private int xOffsetThird;
    private int textColorCenter;
    private int dividerColor;
    private int textColorOut;
    private int textGravity;
    WheelOptions<T> wheelOptions;
    private com.bigkoo.pickerview.listener.CustomListener customListener;
    private int layoutRes;
    private boolean cancelable;
    private WheelView.DividerType dividerType;

    /**
     * initView tags the buttons "submit" and "cancel"; only submit reads the wheels, and both then
     * reach the same inherited call.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();

        if (tag.equals("submit")) {
            returnData();
        }
        g();
    }

    /**
     * Reads each wheel's current index from WheelOptions, which must return at least three
     * entries; without a listener nothing happens.
     */
    public void returnData() {
        if (this.onOptionsSelectListener != null) {
            int[] optionsCurrentItems = this.wheelOptions.getCurrentItems();
            this.onOptionsSelectListener.onOptionsSelected(
                    optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    i);
        }

    }

    /**
     * Receives the chosen index of the first, second and third wheel, in that order.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelected(
                int options1, int options2, int options3, View v);
    }

    /**
     * Gets the single index passed on from WheelOptions' OnOptionSelectedListener.
     */
    public interface OnItemSelectListener {
        void onOptionSelected(int options1);
    }

    /**
     * Gets the single index passed on from WheelOptions' OnOptionChangedListener.
     */
    public interface OnItemSelectChangedListener {
        void onOptionsChanged(int options1);
    }

    /**
     * Every builder field is copied before initView runs, because initView reads these fields;
     * calling it earlier would build the views from zero, null and false values.
     */
    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.onOptionsSelectListener = builder.listener;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.contentBackgroundColor = builder.contentBackgroundColor;
        this.topBarBackgroundColor = builder.topBarBackgroundColor;
        this.buttonTextSize = builder.buttonTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.itemTextSize = builder.itemTextSize;
        this.cyclicFirst = builder.cyclicFirst;
        this.cyclicSecond = builder.cyclicSecond;
        this.cyclicThird = builder.cyclicThird;
        this.cyclic = builder.cyclic;
        this.linkage = builder.linkage;
        this.centerLabelEnabled = builder.centerLabelEnabled;
        this.labelFirst = builder.labelFirst;
        this.labelSecond = builder.labelSecond;
        this.labelThird = builder.labelThird;
        this.typeface = builder.typeface;
        this.selectedFirst = builder.selectedFirst;
        this.selectedSecond = builder.selectedSecond;
        this.selectedThird = builder.selectedThird;
        this.xOffsetFirst = builder.xOffsetFirst;
        this.xOffsetSecond = builder.xOffsetSecond;
        this.xOffsetThird = builder.xOffsetThird;
        this.textColorCenter = builder.textColorCenter;
        this.dividerColor = builder.dividerColor;
        this.textColorOut = builder.textColorOut;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.customListener = builder.customListener;
        this.layoutRes = builder.layoutRes;
        this.cancelable = builder.cancelable;
        this.dividerType = builder.dividerType;
        this.textGravity = builder.textGravity;
        this.c = builder.decorView;
        this.initView(builder.context);
    }


    /**
     * Only the title, the outer and center text colors and the item text size have setters; the
     * other fields keep the initial values below, except the public decorView. A color left at 0
     * makes initView fall back to an inherited field.
     */
    public static class OptionsPickerBuilder {
        private Context context;
        private OnOptionsSelectListener listener;
        public ViewGroup decorView;
        private com.bigkoo.pickerview.listener.CustomListener customListener;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int contentBackgroundColor;
        private int topBarBackgroundColor;
        /**
         * Button and title sizes reach TextView.setTextSize(float), so they are in sp; the item
         * size goes to WheelOptions.
         */
        private int buttonTextSize = 17;
        private int titleTextSize = 18;
        private int itemTextSize = 18;
        private boolean cyclic = true;
        private boolean centerLabelEnabled = true;
        private String labelFirst;
        private String labelSecond;
        private String labelThird;
        private Typeface typeface;
        private int selectedFirst;
        private int selectedSecond;
        private int selectedThird;
        private int xOffsetFirst;
        private int xOffsetSecond;
        private int xOffsetThird;
        private int textColorCenter;
        private int dividerColor;
        private int textColorOut;
        private int textGravity;
        private float lineSpacingMultiplier = 1.6F;
        private boolean cancelable;
        private WheelView.DividerType dividerType;

        /**
         * Any replacement layout must contain the ids looked up in initView, including a
         * LinearLayout with id optionspicker.
         */
        private int layoutRes = R.layout.pickerview_options;

        private boolean linkage = true;

        // Wheel scroll cyclic, default is false
        private boolean cyclicFirst = false, cyclicSecond = false, cyclicThird = false;

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerBuilder setTitleText(String textContentTitle) {

            this.titleText = textContentTitle;
            return this;
        }

        public OptionsPickerBuilder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerBuilder setContentTextSize(int textSize) {
            this.itemTextSize = textSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }
    }

    /**
     * Inherited setup calls come first, then inflation into an inherited container, then the
     * wheels; WheelOptions must exist before the listener and styling calls below.
     */
    private void initView(Context context) {
        this.c(this.cyclic);
        this.a(this.textGravity);
        this.c();
        this.d();
        // Without a CustomListener the default top bar is wired up; with one, the listener
        // receives the inflated view and the top-bar fields stay null.
        if (this.customListener == null) {
            LayoutInflater.from(context).inflate(this.layoutRes, this.b);
            TextView btnSubmit = (TextView) this.b(R.id.tvTitle);
            this.titleView = btnSubmit;
            this.topBarLayout = (RelativeLayout) this.b(R.id.rv_topbar);
            this.submitButton = (Button) this.b(R.id.btnSubmit);
            this.cancelButton = (Button) this.b(R.id.btnCancel);
            this.submitButton.setTag("submit");
            this.cancelButton.setTag("cancel");
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            // Empty or null text falls back to the pickerview string resources; a null submitText,
            // for example, shows R.string.pickerview_submit.
            this.submitButton.setText(TextUtils.isEmpty(this.submitText) ? context.getResources().getString(R.string.pickerview_submit) : this.submitText);
            this.cancelButton.setText(TextUtils.isEmpty(this.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : this.cancelText);
            this.titleView.setText(TextUtils.isEmpty(this.titleText) ? "" : this.titleText);
            // A color of 0 counts as unset and an inherited field is used instead, so fully
            // transparent black cannot be picked here.
            this.submitButton.setTextColor(this.submitColor == 0 ? this.d_3 : this.submitColor);
            this.cancelButton.setTextColor(this.cancelColor == 0 ? this.d_3 : this.cancelColor);
            this.titleView.setTextColor(this.titleColor == 0 ? this.g : this.titleColor);
            this.topBarLayout.setBackgroundColor(this.topBarBackgroundColor == 0 ? this.f : this.topBarBackgroundColor);
            this.submitButton.setTextSize(this.buttonTextSize);
            this.cancelButton.setTextSize(this.buttonTextSize);
            this.titleView.setTextSize(this.titleTextSize);
            this.titleView.setText(titleText);
        } else {
            this.customListener.a(LayoutInflater.from(context).inflate(this.layoutRes, this.b));
        }

        // Both paths need this view in the inflated layout, and it must be a LinearLayout for the
        // cast to succeed.
        LinearLayout optionsPickerView = (LinearLayout) this.b(R.id.optionspicker);
        optionsPickerView.setBackgroundColor(this.contentBackgroundColor == 0 ? this.h : this.contentBackgroundColor);
        this.wheelOptions = new WheelOptions<>(optionsPickerView, this.linkage);
        this.wheelOptions.setTextContentSize(this.itemTextSize);

        this.wheelOptions.setLabels(this.labelFirst, this.labelSecond, this.labelThird);
        this.wheelOptions.setTextXOffset(this.xOffsetFirst, this.xOffsetSecond, this.xOffsetThird);
        this.wheelOptions.setCyclic(this.cyclicFirst, this.cyclicSecond, this.cyclicThird);
        this.wheelOptions.setTypeface(this.typeface);
        // The listener fields are checked at event time, so setOnItemSelectListener works even
        // when called after construction.
        this.wheelOptions.setOnOptionSelectedListener(new WheelOptions.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int index) {
                if (OptionsPickerView.this.onItemSelectListener != null) {
                    OptionsPickerView.this.onItemSelectListener.onOptionSelected(index);
                }
            }
        });
        this.wheelOptions.setOnOptionChangedListener(new WheelOptions.OnOptionChangedListener() {
            @Override
            public void onOptionChanged(int index) {

                if (OptionsPickerView.this.onItemSelectChangedListener != null) {
                    OptionsPickerView.this.onItemSelectChangedListener.onOptionsChanged(index);

                }
            }
        });

        this.b(this.cyclic);
        // titleView is null when a CustomListener supplied the layout.
        if (this.titleView != null) {
            this.titleView.setText(this.titleText);
        }
        this.wheelOptions.setTextColorOut(this.textColorOut);
        this.wheelOptions.setDividerType(this.dividerType);
        this.wheelOptions.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        this.wheelOptions.setDividerColor(this.dividerColor);
        this.wheelOptions.setTextColorCenter(this.textColorCenter);
        this.wheelOptions.setCenterLabel(this.centerLabelEnabled);
    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnItemSelectChangedListener(OnItemSelectChangedListener onItemSelectChangedListener) {
        this.onItemSelectChangedListener = onItemSelectChangedListener;
    }

    /**
     * Works only with the default layout, the one path that sets titleView.
     */
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Selected indices are reapplied after the data is set; with selectedFirst 2, for example, the
     * first wheel lands on index 2 of the new list.
     */
    public void setPickerItems(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.wheelOptions.setPicker(options1Items, options2Items, options3Items);
        this.applySelectedItems();
    }

    private void applySelectedItems() {
        if (this.wheelOptions != null) {
            this.wheelOptions.setCurrentItems(this.selectedFirst, this.selectedSecond, this.selectedThird);
        }

    }

    /**
     * Returns cancelable; the builder has no setter for it, so it keeps its false default.
     */
    @Override
    public boolean isDialog() {
        return this.cancelable;
    }

    /**
     * Stores the index and at once reapplies all three stored indices; the value is also kept for
     * the next setPickerItems.
     */
    public void setSelectedFirst(int selectedFirst) {
        this.selectedFirst = selectedFirst;
        this.applySelectedItems();
    }

}
