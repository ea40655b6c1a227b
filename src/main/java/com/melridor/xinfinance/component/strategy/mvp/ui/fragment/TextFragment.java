/*
 * Shows one strategy item's title and share count at a time, with left and right arrows that cycle
 * through the list the presenter loads at start-up. The copy button puts the shown title on the
 * clipboard, opens a share popup and, when the popup was not already open, asks the presenter to
 * record a share for the current item, remembering its index in sharedIndex. onTextContentLoaded
 * then raises that item's count and updates the label only if the user is still on it.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.strategy.R;
import com.melridor.xinfinance.component.strategy.di.DaggerTextComponent;
import com.melridor.xinfinance.component.strategy.di.module.TextModule;
import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;
import com.melridor.xinfinance.component.strategy.mvp.presenter.TextPresenter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class TextFragment extends MyBaseFragment<TextPresenter> implements TextContract.View2 {
    ClipboardManager clipboardManager;

    @BindView(R.id.ll_text_fragment)
    LinearLayout llRoot;
    @BindView(R.id.tv_text_text)
    TextView tvTextText;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;

    /**
     * Replaced wholesale by showTextList. It starts empty, so the arrows show the failure text
     * until data arrives.
     */
    private List<StrategyListBean> strategyList = new ArrayList<>();
    /**
     * Index of the item on screen; switchItem keeps it within 0..size-1 by wrapping around.
     */
    private int currentIndex = 0;
    /**
     * Index of the item the last share request was sent for.
     */
    private int sharedIndex = 0;

    private EasyPopup sharePopup;

    public static TextFragment newInstance() {
        TextFragment fragment = new TextFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initSharePopup();

        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The list request goes out after the popup and clipboard are set up, and the result
        // arrives in showTextList.
        presenter.loadList();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTextComponent
                .builder()
                .appComponent(appComponent)
                .textModule(new TextModule(this))
                .build()
                .inject(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTextList(List<StrategyListBean> beanList) {
        // Reads element 0, so beanList must hold at least one item; get(0) throws on an empty
        // list. The count label takes the form "分享N次".
        strategyList = beanList;
        tvTextText.setText(beanList.get(0).getTitle());
        tvTextCount.setText("分享" + beanList.get(0).getPointNum() + "次");
    }

    @OnClick({R.id.iv_text_left, R.id.iv_text_right, R.id.iv_text_copy})
    public void onViewClicked(View view) {
        // The left and right arrows step backwards and forwards. The copy button copies first,
        // then shows the popup.
        if (view.getId() == R.id.iv_text_left) {
            switchItem(true);
        } else if (view.getId() == R.id.iv_text_right) {
            switchItem(false);
        } else if (view.getId() == R.id.iv_text_copy) {
            copyTextToClipboard();

            // A share is recorded only when the popup was not already showing and the list has
            // data, so taps while the popup is open send nothing.
            if (sharePopup != null && !sharePopup.isShowing()){
                sharePopup.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);

                if (strategyList != null && !strategyList.isEmpty()) {
                    // Captured before the request so the result updates this item even if the
                    // arrows are pressed meanwhile.
                    sharedIndex = currentIndex;
                    presenter.loadStrategies(strategyList.get(currentIndex).getId());
                }
            }
        }
    }

    /**
     * Copies the title on screen, not the list data, as plain text labelled "simple_text".
     */
    private void copyTextToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assert clipboard != null;
        ClipData dat =  ClipData.newPlainText ("simple_text", tvTextText.getText());
        clipboard.setPrimaryClip(dat);
    }

    @SuppressLint("SetTextI18n")
    private void switchItem(boolean isLeft) {
        if (strategyList == null || strategyList.size() == 0) {
            tvTextText.setText("数据获取失败...");
        } else {
            int size = strategyList.size();
            if (isLeft) {
                currentIndex--;
                if (currentIndex < 0){
                    currentIndex = size - 1;
                }
            } else {
                currentIndex++;
                if (currentIndex > size - 1){
                    currentIndex = 0;
                }
            }

            tvTextText.setText(strategyList.get(currentIndex).getTitle());
            tvTextCount.setText("分享" + strategyList.get(currentIndex).getPointNum() + "次");
        }
    }

    /**
     * 初始化分享弹窗
     */
    private void initSharePopup() {
        // Same popup settings as on the list page: full width, half dim, and outside taps do not
        // close it; only the cancel icon dismisses it.
        sharePopup = EasyPopup.create()
                .setContentView(getContext(), R.layout.pop_text_fragment)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();

        View ivWx = sharePopup.findViewById(R.id.iv_pop_text_fragment_wx);
        ivWx.setOnClickListener(v -> {
            openWechat();
        });

        View btnOldCreatePoster = sharePopup.findViewById(R.id.btn_pop_text_fragment_poster);
        btnOldCreatePoster.setOnClickListener(v -> {
            // Routes identified users to the invite screen and everyone else to the identity
            // screen.
            UserRouteUtils.routeToTopActivity(UserEntity.isIdentify() ? "/mine/PersonalInviteActivity" : "/mine/IdentifyActivity");
        });

        View ivCancel = sharePopup.findViewById(R.id.iv_pop_text_fragment_cancel);
        ivCancel.setOnClickListener(v -> {
            sharePopup.dismiss();
        });
    }

    /**
     * 打开微信
     */
    private void openWechat() {
        // getLaunchIntentForPackage returns null when the package is not installed. That case,
        // like any launch failure that throws, ends in the catch and shows a toast.
        try {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {
            showMessage("跳转微信失败，请检查是否安装了微信");
        }
    }

    /**
     * Left empty, so no loading indicator appears for this view.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void killMyself() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextContentLoaded() {
        // Updates the item at sharedIndex, the one the copy click sent the request for.
        StrategyListBean strategyListBean = strategyList.get(sharedIndex);
        // For example, a count of 4 becomes 5. The label changes only if that item is still on
        // screen; otherwise the new value shows when the user switches back to it.
        strategyListBean.setPointNum(strategyListBean.getPointNum() + 1);
        strategyList.set(sharedIndex, strategyListBean);

        if (sharedIndex == currentIndex) {
            tvTextCount.setText("分享" + strategyListBean.getPointNum() + "次");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sharePopup != null){
            if (sharePopup.isShowing()){
                sharePopup.dismiss();
            }
        }
    }
}
