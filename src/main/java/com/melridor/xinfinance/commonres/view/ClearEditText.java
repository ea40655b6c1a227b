/*
 * Keeps the right drawable slot, the eye callbacks and the optional phone grouping in step with
 * focus and text. The constructor installs one focus listener and one text watcher, and both end
 * in updateIcons, which decides whether the clear icon fills the right slot. A touch released over
 * that slot empties the text. The watcher formats first and then forwards the change. The
 * formatting flag stops formatPhone from running again on the change its own rewrite causes.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.jessyan.armscomponent.commonres.R;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties it. Optionally formats a phone number as 3-4-4 digits and reports when a password
 * eye should show (while there is text).
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Receives every text change of the field.
     */
    public interface ClearEditTextInputListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public interface OnPwdEyeVisibleListener {
        void onPwdEyeShow();

        void onPwdEyeHide();
    }

    public interface OnEditFocusChangedListener {
        void onEditFocusChanged(View v, boolean hasFocus);
    }

    private Drawable clearDrawable;
    private boolean clearImgVisible = true;
    private boolean pwdEyeVisible;
    private boolean phoneFormat;
    private boolean formatting;

    private ClearEditTextInputListener inputListener;
    private OnPwdEyeVisibleListener pwdEyeVisibleListener;
    private OnEditFocusChangedListener editFocusChangedListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Using editTextStyle as the default style attribute keeps the normal EditText look when
        // the view is inflated from a layout.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable given in the layout replaces the default icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.mipmap.public_ic_edit_clear);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here;
        // without them the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // A later setOnFocusChangeListener call on this view would replace this listener and stop
        // the icon updates, so outside code registers through setEditFocusChangedListener, which
        // is called after the icons update.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateIcons();
                if (editFocusChangedListener != null) {
                    editFocusChangedListener.onEditFocusChanged(v, hasFocus);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (inputListener != null) {
                    inputListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputListener != null) {
                    inputListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace inside formatPhone calls this watcher again with formatting set.
                // That nested pass skips formatting but still updates the icons and calls the
                // input listener, so a reformatted edit reaches afterTextChanged twice.
                if (phoneFormat && !formatting) {
                    formatPhone(s);
                }
                updateIcons();
                if (inputListener != null) {
                    inputListener.afterTextChanged(s);
                }
            }
        });
        // At construction the view has no focus, so this first update takes the right drawable out
        // of the slot, even one given in the layout, until the field is focused with text.
        updateIcons();
    }

    public void setInputListener(ClearEditTextInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setPwdEyeVisibleListener(OnPwdEyeVisibleListener pwdEyeVisibleListener) {
        this.pwdEyeVisibleListener = pwdEyeVisibleListener;
    }

    public void setEditFocusChangedListener(OnEditFocusChangedListener editFocusChangedListener) {
        this.editFocusChangedListener = editFocusChangedListener;
    }

    /**
     * False keeps the clear icon hidden.
     */
    public void setClearImgVisible(boolean visible) {
        clearImgVisible = visible;
        updateIcons();
    }

    /**
     * True lets the eye listener hear when the eye should show; false hides it.
     */
    public void setPwdEyeVisible(boolean visible) {
        pwdEyeVisible = visible;
        updateIcons();
    }

    /**
     * From now on the text is kept as at most 11 digits grouped "138 1234 5678".
     */
    public void enablePhoneFormat() {
        phoneFormat = true;
        setInputType(InputType.TYPE_CLASS_PHONE);
        formatPhone(getEditableText());
    }

    private void updateIcons() {
        boolean hasText = getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The clear icon is used only when all four hold: it is allowed, there is text, the view
        // is focused and it is enabled.
        Drawable right = clearImgVisible && hasText && hasFocus() && isEnabled() ? clearDrawable : null;
        // The reference comparison skips setCompoundDrawables when the slot already holds the
        // wanted drawable, so unchanged keystrokes do not reset the drawables.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
        // One of the two eye callbacks fires on every update, not only when the state changes, so
        // the listener must accept repeats.
        if (pwdEyeVisibleListener != null) {
            if (pwdEyeVisible && hasText) {
                pwdEyeVisibleListener.onPwdEyeShow();
            } else {
                pwdEyeVisibleListener.onPwdEyeHide();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only the release is checked, so down and move events still go through normal EditText
        // handling before a tap on the icon clears the text.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            int iconEnd = getWidth() - getPaddingRight();
            // With width 600, right padding 20, icon width 40 and drawable padding 8, the hit area
            // runs from x = 532 to x = 580.
            int iconStart = iconEnd - right.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= iconStart && event.getX() <= iconEnd) {
                // The empty text goes through the watcher, which then takes the icon out of the
                // slot.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // Rewrites the text to grouped digits; the cursor stays after the same number of digits.
    private void formatPhone(Editable s) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        // getSelectionEnd can return -1 when there is no selection, so the value is clamped to
        // between 0 and the text length.
        int selection = Math.max(0, Math.min(getSelectionEnd(), text.length()));
        int digitsBefore = 0;
        StringBuilder digits = new StringBuilder();
        // Spaces and other non-digits are dropped, and digits after the eleventh are discarded.
        // digitsBefore counts only the kept digits that lie left of the cursor.
        for (int i = 0; i < text.length() && digits.length() < 11; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
                if (i < selection) {
                    digitsBefore++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the fourth and the eighth digit, which gives the 3-4-4 grouping.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Text that is already grouped is left alone, so the cursor stays where the user put it.
        if (formatted.toString().equals(text)) {
            return;
        }
        // The flag is raised only around the replace, so the watcher call this triggers skips
        // formatting.
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        // Typing the ninth digit of "13812345" with the cursor at the end gives "138123456" with 9
        // digits before the cursor. The new text is "138 1234 56", and the cursor is 9 + 2 = 11,
        // at its end.
        int cursor = digitsBefore + (digitsBefore > 7 ? 2 : digitsBefore > 3 ? 1 : 0);
        setSelection(Math.min(cursor, s.length()));
    }
}
