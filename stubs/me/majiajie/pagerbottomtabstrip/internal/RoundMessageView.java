// Stand-in for PagerBottomTabStrip 2.3.0 (me.majiajie.pagerbottomtabstrip.internal.RoundMessageView):
// a red badge on a tab, showing a count ("99+" above 99), or nothing. Built in code.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RoundMessageView extends FrameLayout {

    private final TextView mMessages;

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable badge = new GradientDrawable();
        badge.setCornerRadius(9 * density);
        badge.setColor(Color.parseColor("#F44336"));
        mMessages = new TextView(context);
        mMessages.setBackground(badge);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setTextSize(10);
        mMessages.setGravity(Gravity.CENTER);
        mMessages.setMinWidth((int) (18 * density));
        mMessages.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        addView(mMessages, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (18 * density), Gravity.CENTER));

        mMessages.setVisibility(View.INVISIBLE);
    }

    public void setMessageNumber(int number) {
        if (number > 0) {
            mMessages.setVisibility(View.VISIBLE);
            mMessages.setText(number <= 99 ? String.valueOf(number) : "99+");
        } else {
            mMessages.setVisibility(View.INVISIBLE);
        }
    }
}
