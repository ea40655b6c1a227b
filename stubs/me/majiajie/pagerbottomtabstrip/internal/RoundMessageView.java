// Stand-in for PagerBottomTabStrip 2.3.0 (me.majiajie.pagerbottomtabstrip.internal.RoundMessageView):
// a red badge on a tab, showing a count ("99+" above 99), or a dot, or nothing. Built in code.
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

    private final View mOval;
    private final TextView mMessages;
    private int mMessageNumber;
    private boolean mHasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#F44336"));
        mOval = new View(context);
        mOval.setBackground(dot);
        int dotSize = (int) (8 * density);
        addView(mOval, new LayoutParams(dotSize, dotSize, Gravity.CENTER));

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

        mOval.setVisibility(View.INVISIBLE);
        mMessages.setVisibility(View.INVISIBLE);
    }

    public void setMessageNumber(int number) {
        mMessageNumber = number;
        if (number > 0) {
            mOval.setVisibility(View.INVISIBLE);
            mMessages.setVisibility(View.VISIBLE);
            mMessages.setText(number <= 99 ? String.valueOf(number) : "99+");
        } else {
            mMessages.setVisibility(View.INVISIBLE);
            mOval.setVisibility(mHasMessage ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A dot, shown while no count is shown. */
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        if (hasMessage) {
            mOval.setVisibility(mMessageNumber > 0 ? View.INVISIBLE : View.VISIBLE);
        } else {
            mOval.setVisibility(View.INVISIBLE);
        }
    }
}
