/*
 * Shows the redeemable goods of one points card, with one good selected at a time and its HTML
 * instructions in a WebView inside the list footer. It also lets the user open a query-info dialog
 * or request an exchange. initData builds the dialog, reads goodId and id from the intent extras
 * and asks the presenter for the card. showIntegralDetail then builds the adapter, footer and
 * WebView, preselects a good and asks for that good's detail, which arrives in showGoodDetail. The
 * dialog, WebView, stepLayout and detailBean are filled in these stages, so each later step
 * expects the earlier ones to have run.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.DaggerIntegralCardDetailComponent;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralCardDetailModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.GoodDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardDetailPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.IntegralGoodsAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

@Route(path = "/credit_card/IntegralCardDetailActivity")
public class IntegralCardDetailActivity extends BaseActivity<IntegralCardDetailPresenter> implements IntegralCardDetailContract.View2 {


    @BindView(R2.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R2.id.btn_integral_check)
    Button btnIntegralCheck;
    @BindView(R2.id.btn_confirm_exchange)
    Button btnConfirmExchange;
    IntegralGoodsAdapter adapter;
    private LinearLayout stepLayout;
    /**
     * Resizes stepLayout from a message, where msg.what is the height in dp: what=120 sets the
     * height to dp2px(120) pixels. stepLayout is only assigned in showIntegralDetail, so this
     * handler assumes that method has already run.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ViewGroup.LayoutParams params = stepLayout.getLayoutParams();
            // The cast only holds if stepLayout's parent in the footer layout is a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
            lp.height = DensityUtil.dp2px((float) msg.what);
            stepLayout.setLayoutParams(lp);
            stepLayout.requestLayout();
        }
    };
    private View footerView;
    WebView webView;
    DialogPlus dialog;
    TextView queryInfoText;
    /**
     * Id of the good to preselect, read from the intent. It is -1 when the extra is absent, which
     * leaves the first good selected.
     */
    private int goodId;
    private IntegralCardDetailBean.GoodsListBean selectedGoods;
    private IntegralCardDetailBean detailBean;//全部数据

    /**
     * Builds the query-info dialog once, before any data arrives, so that showIntegralDetail can
     * fill its text. Only the yes button dismisses it.
     */
    private void initDialog() {
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_integral_query))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.yes) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Looked up here so the text can be set in showIntegralDetail before the dialog is ever
        // shown.
        queryInfoText = (TextView) dialog.findViewById(R.id.message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_card_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIntegralCardDetailComponent
                .builder()
                .customComponent(appComponent)
                .integralCardDetailModule(new IntegralCardDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showGoodDetail(GoodDetailBean bean) {
        StringBuilder sb = new StringBuilder();
        // The stylesheet scales images to full width and adds 16dp side margins converted to
        // pixels. It also sets the root font to 13.33333vw, so the 0.32rem body text scales with
        // the screen width.
        sb.append("<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:")
                .append(DensityUtil.dp2px(16.0f))
                .append("px;margin-left:")
                .append(DensityUtil.dp2px(16.0f))
                .append("px;margin-top:15px;font-size: 0.32rem;word-wrap:break-word;}html {font-size: 13.33333vw;}</style>");
        String head = sb.toString();
        // The instructions are inserted as raw HTML after the header and loaded with no base URL.
        String html = "<html><header>" + head + "</header>" + bean.getInstructions() + "</html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    @Override
    public void showIntegralDetail(IntegralCardDetailBean detailBean) {
        this.detailBean = detailBean;
        queryInfoText.setText(this.detailBean.getQueryInfo());
        // Walks every good and keeps the index of the last one whose id equals goodId. If none
        // matches, selectedPosition keeps its current value (0 on first load). Example: goodId 7
        // with ids [3,7,9] gives selectedPosition 1.
        if (goodId != -1) {
            for (int i = 0; i < detailBean.getGoodsList().size(); i++) {
                if (goodId == detailBean.getGoodsList().get(i).getId()) {
                    selectedPosition = i;
                }
            }
        }
        // Each call builds a new adapter and footer, so a repeated call replaces the list rather
        // than updating it.
        adapter = new IntegralGoodsAdapter(R.layout.item_integral_good_list, detailBean.getGoodsList());
        rvGoodList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodList.setAdapter(adapter);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_integral_step, null);
        stepLayout = (LinearLayout) footerView.findViewById(R.id.wv_step);
        webView = (WebView) footerView.findViewById(R.id.wv_sample);
        // The WebView is assigned and configured before loadGoodDetail below, because
        // showGoodDetail writes into webView.
        initWebView();
        // With an empty goods list nothing is preselected, no detail is loaded, and the confirm
        // button keeps whatever state the layout gave it.
        if (detailBean.getGoodsList().size() != 0) {
            btnConfirmExchange.setEnabled(true);
            adapter.selectItem(selectedPosition);
            selectedGoods = detailBean.getGoodsList().get(selectedPosition);
            presenter.loadGoodDetail(selectedGoods.getId());
        }
        // A tap moves the highlight and reloads the instructions for that good. selectedGoods is
        // what the exchange button and resetPage send.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.selectItem(position);
            selectedGoods = detailBean.getGoodsList().get(position);
            presenter.loadGoodDetail(selectedGoods.getId());
        });
        adapter.addFooterView(footerView);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("积分兑换商品");
        StatusBarUtil.setLightMode(this);
        initDialog();
        Bundle bundle = getIntent().getExtras();
        // getExtras() is assumed to be non-null. A missing goodId falls back to -1, which means no
        // preselection.
        goodId = bundle.getInt("goodId", -1);
        // The card id selects whose goods are loaded. An absent extra reads as 0.
        presenter.loadCardDetail(bundle.getInt("id"));
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void resetPage() {
        Bundle bundle = new Bundle();
        // The selected good travels as a Parcelable under the key "bean".
        bundle.putParcelable("bean", selectedGoods);
        UserRouteUtils.routeToTopActivityWithBundle("/credit_card/IntegralChangeActivity", bundle);
    }

    /**
     * Turns on JavaScript, turns off all zooming, and uses a wide viewport with overview mode so
     * content fits the width. It also defaults text to UTF-8 and lets network images load.
     */
    void initWebView() {
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false); // 去除缩放按钮
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置编码格式
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 加载图片
        webView.getSettings().setBlockNetworkImage(false);

        // Mixed-content settings only exist from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView stays null until showIntegralDetail has run, so the activity can be destroyed
        // before it exists.
        if (null != webView) {
            webView.clearHistory();
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * Index of the highlighted good in the goods list. It starts at 0, the first good.
     */
    int selectedPosition = 0;

    @OnClick({R2.id.btn_integral_check, R2.id.btn_confirm_exchange})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_integral_check) {
            // The dialog text comes from detailBean, so the button does nothing until card details
            // have arrived.
            if (detailBean == null) {
                return;
            }
            dialog.show();//弹出说明dialog

        } else if (i == R.id.btn_confirm_exchange) {//点击兑换按钮后，直接调用兑换接口
            // selectedGoods is set only when the goods list is non-empty, the same case in which
            // showIntegralDetail enables this button.
            presenter.requestCardChange(selectedGoods.getId());
        }
    }
}
