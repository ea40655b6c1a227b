/*
 * Shows one strategy or news article in a WebView and lets the user mark it as a favourite and
 * share it to WeChat. initData reads the article id, the counters and the favourite flag from the
 * launching Intent, then loads the article page, paints the favourite icon and the counter labels,
 * and builds the share popup. Clicks on the favourite bar hand the current id to the presenter.
 * The contract callbacks onDetailLoaded, onStrategySubscribed and showCollectResult change
 * favoured, favCount and pointCount and redraw the labels. onDestroy tears down the WebView and
 * the popup.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.ShareUtils;
import com.melridor.xinfinance.component.strategy.R;
import com.melridor.xinfinance.component.strategy.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melridor.xinfinance.component.strategy.di.StrategyDetailComponent;
import com.melridor.xinfinance.component.strategy.di.module.StrategyDetailModule;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyDetailPresenter;

@Route(path = "/strategy/StrategyDetailActivity")
public class StrategyDetailActivity extends BaseActivity<StrategyDetailPresenter> implements StrategyDetailContract.View2 {

    /**
     * Filled in by StrategyDetailActivity_ViewBinding; it is null before binding and after unbind,
     * which is why onDestroy checks wvStrategyDetail.
     */
    @BindView(R2.id.wv_strategy_detail)
    WebView wvStrategyDetail;
    @BindView(R2.id.iv_item_strategy_collect)
    ImageView ivItemStrategyCollect;
    @BindView(R2.id.tv_item_strategy_collect)
    TextView tvItemStrategyCollect;
    @BindView(R2.id.tv_item_strategy_share)
    TextView tvItemStrategyShare;

    /**
     * initData seeds these counters and the flag from Intent extras; after that only the contract
     * callbacks below change them, and each change rebuilds the label text from them.
     */
    private int strategyId;
    private int favCount;
    private int pointCount;
    private boolean favoured;
    /**
     * title and content come from the Intent and feed the share card; content is cut down to a
     * summary when sharing.
     */
    private String title;
    private String content;

    /**
     * Created once in initData through initSharePopup and null until then; onViewClicked and
     * onDestroy both check for that.
     */
    private com.zyyoona7.popup.EasyPopup sharePopup;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_strategy_detail;
    }

    @Override
    public void onDataReady() {

    }

    /**
     * Applies every WebView setting before loadUrl so the first page load already uses them;
     * initData calls it with the article page address.
     */
    public void loadWebPage(WebView wvContent, String url) {
        WebSettings webSettings = wvContent.getSettings();
        // 支持JS脚本
        webSettings.setJavaScriptEnabled(true);
        // 关闭内置缩放
        webSettings.setBuiltInZoomControls(false);
        // 不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置不支持缩放
        webSettings.setSupportZoom(false);

        // 滚动条显示在内容区域内侧
        wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 编码格式为UTF-8
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 设置缓存及路径
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache limit set above is 1024 * 1024 * 8 = 8,388,608 bytes (8 MB), kept in the app's
        // private cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        // 允许文件访问
        webSettings.setAllowFileAccess(true);
        // 设置缓存应用
        webSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容加载
            wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 加载网页
        wvContent.loadUrl(url);
    }

    /**
     * Builds the Dagger component with this activity as the View of StrategyDetailModule and
     * injects its dependencies, including the presenter used by the click handlers.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        StrategyDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .strategyDetailModule(new StrategyDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // Each missing int extra falls back to -1 and is shown unchanged; a missing isFavour reads
        // as not favoured, and a missing title or content stays null.
        strategyId = getIntent().getIntExtra("id", -1);
        int type = getIntent().getIntExtra("type", -1);
        favCount = getIntent().getIntExtra("favNum", -1);
        pointCount = getIntent().getIntExtra("pointNum", -1);
        favoured = getIntent().getBooleanExtra("isFavour", false);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // type 3 gives the strategy-detail title; any other value, including the -1 default, gives
        // the news-detail title.
        setTitle(type == 3 ? "攻略详情" : "资讯详情");
        // The page address carries strategyId, and the same address is the link sent by both share
        // methods.
        loadWebPage(wvStrategyDetail, "http://onlineh5.example/information?id=" + strategyId);
        // The starting icon follows favoured; onDetailLoaded and onStrategySubscribed later switch
        // between the same two images.
        if (favoured) {
            ivItemStrategyCollect.setImageResource(R.mipmap.icon_collect_sel);
        } else {
            ivItemStrategyCollect.setImageResource(R.mipmap.icon_collect_nor_black);
        }
        // Example: favNum 12 and pointNum 5 show 收藏12次 and 分享5次.
        tvItemStrategyCollect.setText("收藏" + favCount + "次");
        tvItemStrategyShare.setText("分享" + pointCount + "次");
        // Built after strategyId, title and content are set, because its click handlers read them.
        initSharePopup();
    }

    /**
     * Inflates the share sheet once, full width, with the background dimmed to half and focus and
     * outside touches disabled. Each share row runs its share and then passes the current id to
     * presenter.unsubscribeStrategy. Among the popup's own controls, only the cancel icon
     * dismisses it.
     */
    private void initSharePopup() {
        sharePopup = (com.zyyoona7.popup.EasyPopup) com.zyyoona7.popup.EasyPopup.create()
                .setContentView(this, R.layout.pop_strategy_share)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
        sharePopup.findViewById(R.id.rl_pop_strategy_share_wx).setOnClickListener(view -> {
            shareToWechat();
            presenter.unsubscribeStrategy(strategyId);
        });
        sharePopup.findViewById(R.id.rl_pop_strategy_share_friend).setOnClickListener(view -> {
            shareToMoments();
            presenter.unsubscribeStrategy(strategyId);

        });
        sharePopup.findViewById(R.id.iv_pop_strategy_share_cancel).setOnClickListener(view -> {
            sharePopup.dismiss();
        });
    }

    @OnClick({R2.id.ll_item_strategy_detail_collect, R2.id.ll_item_strategy_detail_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        // favoured picks the presenter call: true sends subscribeStrategy and false sends
        // loadDetail. Nothing on screen changes here; the icon and count change only when the
        // matching callback arrives.
        if (id == R.id.ll_item_strategy_detail_collect) {
            if (favoured) {
                presenter.subscribeStrategy(strategyId);
            } else {
                presenter.loadDetail(strategyId);
            }
        } else if (id == R.id.ll_item_strategy_detail_share) {
            //分享
            if (sharePopup != null && !sharePopup.isShowing()) {
                // The check above means a tap while the sheet is already open, or before initData
                // has built it, does nothing; the sheet is anchored to the bottom of the window.
                sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 分享到微信好友
     */
    private void shareToWechat() {
        // The summary keeps at most 30 characters: content of 45 characters becomes its first 30
        // plus "...", while content of 30 or fewer is used whole.
        String summary = content.length() > 30 ? content.substring(0, 30) + "..." : content;
        ShareUtils.shareToWechat(this, "", Wechat.Name, 3, title, summary, "http://onlineh5.example/information?id=" + strategyId);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToMoments() {
        // Uses the same summary rule as shareToWechat; only the target platform name differs.
        String summary = content.length() > 30 ? content.substring(0, 30) + "..." : content;
        ShareUtils.shareToWechat(this, "", WechatMoments.Name, 3, title, summary, "http://onlineh5.example/information?id=" + strategyId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDetailLoaded() {
        // Sets favoured and adds one: a favCount of 12 becomes 13 and the label reads 收藏13次.
        favoured = true;
        ivItemStrategyCollect.setImageResource(R.mipmap.icon_collect_sel);
        favCount = favCount + 1;
        tvItemStrategyCollect.setText("收藏" + favCount + "次");
    }

    @Override
    public void onStrategySubscribed() {
        // The reverse of onDetailLoaded: a favCount of 13 drops to 12 and the icon goes back to
        // the unselected image.
        favoured = false;
        favCount = favCount - 1;
        ivItemStrategyCollect.setImageResource(R.mipmap.icon_collect_nor_black);
        tvItemStrategyCollect.setText("收藏" + favCount + "次");
    }

    @Override
    public void showCollectResult() {
        // Changes only the share counter: a pointCount of 5 becomes 6 and the share label is
        // redrawn.
        pointCount = pointCount + 1;
        tvItemStrategyShare.setText("分享" + pointCount + "次");
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and removed from its parent before destroy(), because destroy is
        // meant for a WebView that is no longer in the view hierarchy. The null check covers
        // bindings that were already cleared.
        if (wvStrategyDetail != null) {
            wvStrategyDetail.stopLoading();
            if (wvStrategyDetail.getParent() instanceof ViewGroup) {
                ((ViewGroup) wvStrategyDetail.getParent()).removeView(wvStrategyDetail);
            }
            wvStrategyDetail.destroy();
        }
        super.onDestroy();
        // A popup that is still showing is dismissed so its window does not outlive the activity.
        if (sharePopup != null) {
            if (sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    }
}
