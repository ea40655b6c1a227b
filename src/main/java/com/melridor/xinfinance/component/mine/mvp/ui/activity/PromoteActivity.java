/*
 * Shows promotion grades in a swiping pager and takes payment to promote the user. initData builds
 * the bottom payment dialog and the pager adapter, then asks the presenter for the grade list.
 * showPromoteList adds a fixed intro page in front of the server grades, reads the promotion price
 * from the grades, and then asks for payment methods. showPayList fills the dialog and wires its
 * pay button to the presenter. The promote button opens the dialog only after a non-empty payment
 * list has arrived, and a payment result from the event bus shows a message, submits the promotion
 * on success and closes the dialog.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerPromoteComponent;
import com.melridor.xinfinance.component.mine.di2.PromoteModule;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PayListBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.PromotePresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.PayListAdapter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.PromotePagerAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 职务晋升 Activity
 */
@Route(path = "/mine/PromoteActivity")
public class PromoteActivity extends BaseActivity<PromotePresenter> implements PayListContract.View2 {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.btn_promote)
    Button btnPromote;
    @BindView(R2.id.btn_invite)
    Button btnInvite;
    @BindView(R2.id.vp_grade)
    SlideViewPager vpGrade;
    @BindView(R2.id.btn_extend)
    Button btnExtend;
    @BindView(R2.id.fl_circle1)
    FrameLayout flCircle1;
    @BindView(R2.id.fl_circle2)
    FrameLayout flCircle2;
    @BindView(R2.id.fl_circle3)
    FrameLayout flCircle3;
    @BindView(R2.id.fl_circle4)
    FrameLayout flCircle4;
    @BindView(R2.id.view_circle_1)
    View viewCircle1;
    @BindView(R2.id.view_circle_2)
    View viewCircle2;
    @BindView(R2.id.view_circle_3)
    View viewCircle3;
    @BindView(R2.id.view_circle_4)
    View viewCircle4;
    @BindView(R2.id.pb_promote)
    ProgressBar pbPromote;
    @BindView(R2.id.tv_prompt_1)
    TextView tvPrompt1;
    @BindView(R2.id.tv_prompt_2)
    TextView tvPrompt2;
    @BindView(R2.id.tv_prompt_3)
    TextView tvPrompt3;
    @BindView(R2.id.tv_prompt_4)
    TextView tvPrompt4;
    @BindView(R2.id.tv_grade_description)
    TextView tvGradeDescription;
    private String payPrice = "0.01"; // 晋升所需费用，由服务器返回，默认0.01
    /**
     * Index 0 is a local intro page, so pager position n shows server grade n-1; the arrows, the
     * description and the bounds checks all index this list.
     */
    private List<PromoteBean> promoteList = new ArrayList<>(); // 晋升列表
    private PromotePagerAdapter gradeAdapter;
    DialogPlus dialogPlus; // 支付弹框
    /**
     * Stays null until showPayList runs; the promote button uses null versus empty to pick its
     * message.
     */
    private List<PayListBean> payList;
    @BindView(R2.id.tv_grade_description_title)
    TextView getTvGradeDescriptionTitle;
    private String orderNo; // 订单号

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_promote;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPromoteComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .promoteModule(new PromoteModule(this))
                .build()
                .inject(this);
    }

    /**
     * 显示升级列表
     */
    @Override
    public void showPromoteList(List<PromoteBean> promoteBeanList) {
        // Clearing first keeps a repeated callback from adding the intro page and the grades a
        // second time.
        promoteList.clear();
        // The intro bean sets only its welfare text; position 0 never reads its grade configs,
        // because onPageSelected skips the description there.
        PromoteBean promoteBean = new PromoteBean();
        promoteBean.setWalfare("勤劳致富 | 迈入喵贵族 | 懒喵穷喵说拜拜");
        promoteList.add(promoteBean);
        promoteList.addAll(promoteBeanList);

        /** 获取升级所需费用 */
        for (PromoteBean promote : promoteBeanList) {
            // The price comes from the config of type 6 in the grade with id 2. The break leaves
            // only the inner loop, so if two grades have id 2, the later match wins. If nothing
            // matches, payPrice keeps its earlier value.
            if (promote.getId() == 2) {
                for (PromoteBean.GradeConfigsBean gradeConfig : promote.getGradeConfigs()) {
                    if (gradeConfig.getType() == 6) {
                        payPrice = String.valueOf(gradeConfig.getQuantity());
                        break;
                    }
                }
            }
        }
        gradeAdapter.setData(promoteList);
        // The payment list is requested only after payPrice is set, because showPayList reads the
        // price when it fills the dialog.
        presenter.loadPayList();
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("职务晋升");
        // The dialog is built once, before any data is requested, because showPayList writes into
        // its holder view.
        dialogPlus = DialogPlus
                .newDialog(PromoteActivity.this)
                .setContentHolder(new ViewHolder(R.layout.pop_pay_list))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .create();

        StatusBarUtil.setLightMode(this);

        // The adapter must exist before loadPromoteList, since showPromoteList calls setData on
        // it.
        gradeAdapter = new PromotePagerAdapter(this);
        vpGrade.setAdapter(gradeAdapter);
        presenter.loadPromoteList();

        vpGrade.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the intro page, so it has no left arrow and no description. For
                // example, 4 server grades give 5 pages; the left arrow hides at 0 and the right
                // arrow hides at position 4.
                if (position == 0) {
                    ivLeft.setVisibility(View.GONE);
                    tvGradeDescription.setVisibility(View.GONE);
                    getTvGradeDescriptionTitle.setVisibility(View.GONE);
                } else {
                    ivLeft.setVisibility(View.VISIBLE);
                    tvGradeDescription.setVisibility(View.VISIBLE);
                    getTvGradeDescriptionTitle.setVisibility(View.VISIBLE);
                }
                if (position == promoteList.size() - 1) {
                    ivRight.setVisibility(View.GONE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                }
                // Joins every config description of the selected grade with a blank line in
                // between, so configs "A" and "B" give "A\n\nB\n\n". On page 0 the old text is
                // kept, but it is hidden.
                String description = "";
                if (position != 0) {
                    for (int i = 0; i < promoteList.get(position).getGradeConfigs().size(); i++) {
                        description += promoteList.get(position).getGradeConfigs().get(i).getDescription() + "\n\n";
                    }
                    tvGradeDescription.setText(description);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 显示支付方式列表
     */
    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public void showPayList(List<PayListBean> list) {
        payList = list;
        // Each call looks up the dialog's views again and sets a new adapter, so a later pay list
        // replaces the earlier one.
        RecyclerView recyclerView = dialogPlus.getHolderView().findViewById(R.id.rv_pay_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PayListAdapter payListAdapter = new PayListAdapter(R.layout.item_pay_list, list);
        recyclerView.setAdapter(payListAdapter);
        TextView tvPayMoney = dialogPlus.getHolderView().findViewById(R.id.tv_pay_money);
        // Double.valueOf throws NumberFormatException if payPrice is not numeric; the default
        // "0.01" parses.
        tvPayMoney.setText("￥" + UserRouteUtils.formatAmount(Double.valueOf(payPrice)));
        dialogPlus.getHolderView().findViewById(R.id.img_back).setOnClickListener(v -> dialogPlus.dismiss());
        // The pay button sends the current payPrice, a fixed type string and the id of the list's
        // first entry.
        dialogPlus.getHolderView().findViewById(R.id.btn_pay).setOnClickListener(v -> {
            presenter.refreshUserInfo(payPrice, "users_up", list.get(0).getId());
        });

        // Marks the first method as selected so the dialog opens with one choice ticked; the guard
        // skips this on an empty list, which has no entry 0.
        if (!payList.isEmpty()) {
            payList.get(0).setSelect(true);
        }
        payListAdapter.notifyDataSetChanged();
        // Taps pass only the position to the adapter, which handles the selection.
        payListAdapter.setOnItemClickListener((adapter, view, position) -> {
            payListAdapter.selectItem(position);
        });

    }

    @Override
    public void onErrorRetry() {
        // Pairs with onDataReady, which hides the loading state again.
        showLoading();
    }

    @Override
    public void showToast(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the promote button only; it opens the dialog once payment methods have loaded and
     * the list is not empty, otherwise it shows a toast.
     */
    @OnClick({R2.id.btn_promote})
    public void onViewClicked() {
        if (payList == null) {
            showToast("支付方式未加载，请稍后");
        } else if (payList.size() == 0) {
            showToast("暂无可用支付方式");
        } else {
            dialogPlus.show();
        }
    }

    @OnClick({R2.id.btn_invite, R2.id.btn_extend, R2.id.iv_left, R2.id.iv_right})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids while the comparisons use R ids; both name the same views.
        int id = view.getId();
        if (id == R.id.btn_invite) {
            UserRouteUtils.routeToTopActivity("/mine/PersonalInviteActivity");
        } else if (id == R.id.btn_extend) {
            UserRouteUtils.routeIfIdentified("/mine/InviteCardActivity");
        } else if (id == R.id.iv_left) { //左移
            // Steps one page at a time and stops at either end: position 0 on the left,
            // promoteList.size() - 1 on the right.
            if (vpGrade.getCurrentItem() != 0) {
                vpGrade.setCurrentItem(vpGrade.getCurrentItem() - 1);
            } else {
                showToast("暂无更低等级");
            }
        } else if (id == R.id.iv_right) { //右移
            if (vpGrade.getCurrentItem() != promoteList.size() - 1) {
                vpGrade.setCurrentItem(vpGrade.getCurrentItem() + 1);
            } else {
                showToast("暂无更高等级");
            }
        }
    }

    /**
     * This is received from the event bus under the "wx_pay_result" tag, and the posted value must
     * be an int. Unknown codes return early and skip the final dialogPlus.dismiss() call. Success
     * also submits the promotion with orderNo.
     */
    @Subscriber(tag = "wx_pay_result")
    public void wxPayResult(int code) {
        /** 微信支付结果 -2 取消 0 成功 1 错误 */
        switch (code) {
            case -2:
                showToast("取消支付");
                break;
            case 0:
                showToast("支付成功");
                presenter.submitPromote(orderNo);
                break;
            case 1:
                showToast("支付出错");
                break;
            default:
                return;
        }
        dialogPlus.dismiss();
    }


}
