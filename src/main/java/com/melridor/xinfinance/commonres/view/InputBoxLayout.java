/*
 * Builds an input field by inflating public_custom_input_box into this RelativeLayout and setting
 * up its ClearEditText from XML attributes: right padding, length limit, delete icon, phone
 * formatting, password or number input, and the edit hint. An eye icon switches a password between
 * masked and plain text. When the pwd-eye attribute is set, the edit text's eye callbacks show or
 * hide that icon. Focus changes on an empty field call onEmptyInputFocused or onInputUnfocused,
 * which a subclass can override.
 */
package com.melridor.xinfinance.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * 站位输入
 */
public class InputBoxLayout extends RelativeLayout {

    private TextView  hintView;
    private ClearEditText contentEditText;
    private ImageView eyeIcon;

    private String textHint;
    private String editHint;


    /**
     * Inflates nothing, so the child-view fields, and both getters, stay null for an instance made
     * this way.
     */
    public InputBoxLayout(Context context) {
        super(context);
    }

    public InputBoxLayout(final Context context, AttributeSet attrs) {
        super(context,attrs);
        // In the layout editor preview inflation is skipped; the attributes are still read and
        // recycled, then the early return below stops before any child view is touched.
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.public_custom_input_box,this,true);
            hintView = findViewById(R.id.tv_hint);
            contentEditText = findViewById(R.id.et_content);
            eyeIcon = findViewById(R.id.iv_pwd_eye);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.public_input_box);
        textHint = typedArray.getString(R.styleable.public_input_box_public_text_hint);
        editHint = typedArray.getString(R.styleable.public_input_box_public_edit_hint);
        boolean isDefaultNumber = typedArray.getBoolean(R.styleable.public_input_box_public_number_format, false);
        boolean isDefaultPhone = typedArray.getBoolean(R.styleable.public_input_box_public_phone_format, false);
        boolean isDefaultPwd = typedArray.getBoolean(R.styleable.public_input_box_public_pwd_format, false);
        boolean isDefaultDelete = typedArray.getBoolean(R.styleable.public_input_box_public_delete_visible, true);
        boolean hasPwdEye = typedArray.getBoolean(R.styleable.public_input_box_public_pwd_eye_visible, false);
        // With no attribute the limit is 10000 characters; this value feeds the LengthFilter set
        // just below.
        int maxLength = typedArray.getInt(R.styleable.public_input_box_public_max_length, 10000);
        // Read with getInt, so it is a plain number rather than a dimension; it goes through dp2px
        // below, and that call also sets the left, top and bottom padding to 0.
        int rightPadding = typedArray.getInt(R.styleable.public_input_box_public_edit_right_padding, 0);
        typedArray.recycle();
        if (isInEditMode()) {
            return;
        }

        contentEditText.setPadding(0,0,com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(rightPadding),0);
        //设置输入字符长度
        contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The delete icon is visible by default and is hidden only when the attribute is
        // explicitly false.
        if (!isDefaultDelete)
            contentEditText.setClearImgVisible(false);
        if (isDefaultPhone)
            contentEditText.enablePhoneFormat();
        // Password mode masks the text, and the key listener accepts only the characters listed in
        // R.string.password_digit.
        if (isDefaultPwd){
            contentEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            contentEditText.setKeyListener(DigitsKeyListener
                    .getInstance(context.getString(R.string.password_digit)));
        }
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // passwordVisible starts false, so the first tap shows plain text with the eye_nor
                // icon and the next tap masks it again with eye_sel.
                if (!passwordVisible) {
                    eyeIcon.setImageResource(R.mipmap.btn_inputbox_eye_nor);
                    contentEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                } else {
                    eyeIcon.setImageResource(R.mipmap.btn_inputbox_eye_sel);
                    passwordVisible = false;
                    contentEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret after the last character once the transformation has been
                // swapped.
                contentEditText.setSelection(contentEditText.getText().toString().length());
            }
        });
        // Runs after the password block, so when both attributes are set the number input type
        // replaces the password one.
        if (isDefaultNumber)
            contentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        contentEditText.setHint(editHint);
        initEditFocusListener();
        // The edit text's callbacks change the icon's visibility only when the eye attribute is
        // set; the click listener above is attached either way.
        if (hasPwdEye) {
            contentEditText.setPwdEyeVisibleListener(new ClearEditText.OnPwdEyeVisibleListener() {
                @Override
                public void onPwdEyeShow() {
                    eyeIcon.setVisibility(VISIBLE);
                }
                @Override
                public void onPwdEyeHide() {
                    eyeIcon.setVisibility(GONE);
                }
            });
        }
        contentEditText.setPwdEyeVisible(hasPwdEye);
    }

    //密码是否可见
    boolean passwordVisible;
    /**
     * Hook called when the field gains focus while it is empty; it does nothing here.
     */
    public void onEmptyInputFocused() {

    }

    public void initEditFocusListener(){
        contentEditText.setEditFocusChangedListener(new ClearEditText.OnEditFocusChangedListener() {
            @Override
            public void onEditFocusChanged(View v, boolean hasFocus) {

                // Both branches act only when the field holds no text, so focus changes on a
                // non-empty field do nothing.
                if (hasFocus) {
                    if (TextUtils.isEmpty(contentEditText.getEditableText())){
                        onEmptyInputFocused();
                    }
                }

                if (!hasFocus) {
                    if (TextUtils.isEmpty(contentEditText.getText())) {
                        onInputUnfocused();
                    }

                }
            }
        });
    }

    /**
     * Called on focus loss with empty text; it restores editHint and drops focus.
     */
    public void onInputUnfocused() {
        contentEditText.setHint(editHint);
        contentEditText.clearFocus();
    }

    public ClearEditText getEt_content() {
        return contentEditText;
    }

    public TextView getTv_hint() {
        return hintView;
    }
}
