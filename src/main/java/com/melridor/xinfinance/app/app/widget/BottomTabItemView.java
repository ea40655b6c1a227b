/*
 * Renders one bottom-bar tab from an inflated layout that holds an icon, a title, a numeric
 * message badge and a dot indicator. The caller supplies two icon resources and the title.
 * setChecked then swaps the icon and the title colour, setHasMessage shows or hides the dot, and
 * setMessageNumber updates the badge.
 */
package com.melridor.xinfinance.app.app.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melridor.xinfinance.app.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public class BottomTabItemView extends me.majiajie.pagerbottomtabstrip.item.BaseTabItem {

    private final TextView titleView;
    private final RoundMessageView messageView;
    private ImageView iconView;
    private int normalIconRes;
    private int checkedIconRes;
    /**
     * Both colours start at the same value, so checked and unchecked titles look alike until the
     * setters below are called.
     */
    private int defaultTextColor = 0x56000000;
    private int checkedTextColor = 0x56000000;
    private View circleView;

    public BottomTabItemView(Context context) {
        this(context, null);
    }

    public BottomTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's children are added to this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_main_bottom_bar, this, true);
        iconView = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (RoundMessageView) findViewById(R.id.messages);
        circleView = findViewById(R.id.circle_view);
    }

    public void setFont(Context context) {
    }

    /**
     * Only the resource ids are stored here, so no icon is drawn until setChecked runs. The title
     * size is set to 11sp on every call.
     */
    public void setIconsAndTitle(@DrawableRes int normalIconRes, @DrawableRes int checkedIconRes, String title) {
        this.normalIconRes = normalIconRes;
        this.checkedIconRes = checkedIconRes;
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            iconView.setImageResource(checkedIconRes);
            titleView.setTextColor(checkedTextColor);
        } else {
            iconView.setImageResource(normalIconRes);
            titleView.setTextColor(defaultTextColor);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        if (hasMessage) {
            circleView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden dot takes up no layout space.
            circleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    /**
     * 设置选中时 文字的颜色
     */
    public void setTextCheckedColor(@ColorInt int checkedColor) {
        // Only the field changes; the title keeps its current colour until the next setChecked
        // call.
        checkedTextColor = checkedColor;
    }

    /**
     * 设置未被选中时 文字的颜色
     */
    public void setTextDefaultColor(@ColorInt int defaultColor) {
        defaultTextColor = defaultColor;
    }

}
