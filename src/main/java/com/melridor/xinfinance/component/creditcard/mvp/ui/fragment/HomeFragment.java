/*
 * Runs the credit card home screen: a two-column grid of hot cards under one header view that
 * holds the greeting, a banner carousel, a credit-card hint with up to two message rows, an
 * auto-scrolling message strip, a notice dot and shortcut tiles. initData builds the views and
 * then asks the presenter for banners, tags and, when logged in, hot search words. Results come
 * back through the show* callbacks, which fill the fields and views. The page and pageSize fields
 * are shared by the first load, load-more and the reset in onHiddenChanged. onResume,
 * onHiddenChanged and onStop re-request data that is still empty, refresh the greeting and restart
 * or stop the banner loop, while EventBus subscribers react to login and notice events.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.AutoPollRecyclerView;
import com.melridor.xinfinance.commonres.view.ScrollSpeedLinearLayoutManger;
import com.melridor.xinfinance.commonres.view.banner.BannerItem;
import com.melridor.xinfinance.commonres.view.banner.DefaultBannerViewFactory;
import com.melridor.xinfinance.commonres.view.banner.IndicatorLocation;
import com.melridor.xinfinance.commonres.view.banner.LoopStyle;
import com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout;
import com.melridor.xinfinance.commonres.view.banner.OnBannerClickListener;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.NoticePointsBean;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.app.util.BannerJumper;
import com.melridor.xinfinance.component.creditcard.di.DaggerHomeComponent;
import com.melridor.xinfinance.component.creditcard.dagger.HomeModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.HomePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.HomeCardAdapter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.HomeMessageAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

@Route(path = "/credit_card/HomeFragment")
public class HomeFragment extends MyBaseFragment<HomePresenter> implements View.OnClickListener,  OnBannerClickListener, HomeContract.View2 {

    /**
     * Assigned by HomeFragment_ViewBinding from the fragment's root view; initViews calls methods
     * on it directly, so it must be bound before initData runs.
     */
    @BindView(2131493263)
    RecyclerView rvHome;

    HomeCardAdapter homeListAdapter;
    //headerview
    LoopViewPagerLayout loopViewPagerLayout;
    //banner 图层 布局
    LinearLayout bannerLayout;
    RelativeLayout cardLayout;
    RelativeLayout leonLayout;
    RelativeLayout integralLayout;
    RelativeLayout progressLayout;
    //首条消息 和 次条消息
    TextView firstMessageText, secondMessageText;
    //通知角标
    View noticeCircleView;
    /**
     * Set by showBanners; onItemClick indexes it with the carousel position, and onResume and
     * onHiddenChanged request banners again while it is null or empty.
     */
    private List<BannerBean> bannerList;
    //轮播数据已加载
    boolean bannerLoaded;
    /**
     * Shared with homeListAdapter as its data list; showHotCards only appends pages to it and item
     * clicks read ids from it, so the instance is never replaced.
     */
    private List<HotCardBean> cardList = new ArrayList<>();
    //信用卡提示布局
    private RelativeLayout creditCardHintLayout;
    //消息布局
    private LinearLayout messageLayout;
    private TextView welcomeText;
    /**
     * Built by updateGreeting; the welcome-text click tests it for the substrings "未登录" and
     * "非业务员", so the routing depends on updateGreeting keeping those exact markers.
     */
    private String greeting;
    /**
     * Stays null until the first showNoticePoints; the notice-icon click adds it to the bundle
     * only when present.
     */
    private NoticePointsBean noticePoints;
    private boolean hasNotice;
    private AutoPollRecyclerView messageRecyclerView;
    /**
     * Refilled by showNotices; onHiddenChanged requests tags again while it is empty.
     */
    private List<String> messageList = new ArrayList<>();
    private HomeMessageAdapter messageAdapter;

    /**
     * Paging state for hot cards. Every request, the first and each load-more, asks for 4 items.
     */
    private int page = 1;
    private int pageSize = 4;

    /**
     * true gives the add-card background and hides the message rows; false gives the message
     * background and shows them. onClick reads messageLayout's visibility afterwards, so this call
     * also decides where a tap on the hint goes.
     */
    private void refreshCreditCardHint(boolean isInit) {
        if (isInit) {
            creditCardHintLayout.setBackgroundResource(R.mipmap.img_addcreditcard_bg);
            messageLayout.setVisibility(View.GONE);
        } else {
            creditCardHintLayout.setBackgroundResource(R.mipmap.img_messagecreditcard_bg);
            messageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Issues the first page request, then builds the adapter, inflates and wires the header, sizes
     * header views from the screen width, and registers the item-click and load-more listeners.
     */
    private void initViews() {

        //加载表单页数据
        presenter.loadHotCards(page, pageSize);
        //适配器
        homeListAdapter = new HomeCardAdapter(R.layout.creditcard_item_home_list, cardList);
        //header
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_header, null);
        //ui
        welcomeText = headerView.findViewById(R.id.tv_home_welcome);
        welcomeText.setOnClickListener(this);
        // Must come after welcomeText is assigned, because updateGreeting writes into it.
        updateGreeting();
        //信用卡功能 提示布局

        creditCardHintLayout = headerView.findViewById(R.id.rl_home_credit_card_hint);
        creditCardHintLayout.setOnClickListener(this);
        loopViewPagerLayout = headerView.findViewById(R.id.mLoopViewPagerLayout);
        bannerLayout = headerView.findViewById(R.id.rl_banner_layout);
        cardLayout = headerView.findViewById(R.id.rl_card);
        cardLayout.setOnClickListener(this);
        leonLayout = headerView.findViewById(R.id.rl_leon);
        leonLayout.setOnClickListener(this);
        integralLayout = headerView.findViewById(R.id.rl_integral);
        integralLayout.setOnClickListener(this);
        progressLayout = headerView.findViewById(R.id.rl_progress);
        progressLayout.setOnClickListener(this);
        headerView.findViewById(R.id.iv_home_notices).setOnClickListener(this);
        firstMessageText = headerView.findViewById(R.id.tv_home_message_1);
        secondMessageText = headerView.findViewById(R.id.tv_home_message_2);
        noticeCircleView = headerView.findViewById(R.id.view_notice_circle);
        messageRecyclerView = headerView.findViewById(R.id.rv_home_message);
        // The cast requires the strip's parent to be a FrameLayout; its height is then fixed at
        // 40dp converted to pixels.
        FrameLayout.LayoutParams recyParams = (FrameLayout.LayoutParams) messageRecyclerView.getLayoutParams();
        recyParams.height = DensityUtil.dp2px(40f);
        messageRecyclerView.setLayoutParams(recyParams);

        // The decoration below treats layout position 0 as this header and gives it no offsets.
        homeListAdapter.addHeaderView(headerView);
        rvHome.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvHome.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Worked trace: position 0 returns with no offsets, position 1 (odd) gets a 14dp
                // left offset, position 2 (even) gets a 14dp right offset, and so on down the
                // grid.
                if (parent.getChildLayoutPosition(view) == 0) {
                    return;
                }
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right = DensityUtil.dp2px(14f);
                } else {
                    outRect.left = DensityUtil.dp2px(14f);
                }
            }

        });
        rvHome.setAdapter(homeListAdapter);
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Picasso picasso = Picasso.get();
                // Image requests tagged with the context are paused only while a fling settles;
                // dragging and idle both resume them.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //惯性滑动时暂停加载图片
                    picasso.pauseTag(getContext());
                } else {
                    //其余状态恢复加载图片
                    picasso.resumeTag(getContext());
                }
            }
        });
        ImageView orderDetailImgv, promotionImgv;
        //奖励解析 分享宣传
        orderDetailImgv = headerView.findViewById(R.id.imgv_mine_order_detail);
        orderDetailImgv.setOnClickListener(this);
        promotionImgv = headerView.findViewById(R.id.imgv_mine_popularizing_posters);
        promotionImgv.setOnClickListener(this);
        messageLayout = headerView.findViewById(R.id.ll_home_message);
        //重新布局headerview控件  屏幕适配   比例

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) orderDetailImgv.getLayoutParams();
        FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) promotionImgv.getLayoutParams();
        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) loopViewPagerLayout.getLayoutParams();
        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) creditCardHintLayout.getLayoutParams();
        RelativeLayout.LayoutParams param7 = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();

        //奖励解析、分享推广

        param.width = param2.width = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(55f)) / 2f);
        param.height = param2.height = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(55f)) / 2f * 0.45f);

        //信用卡提示布局
        param5.width = ScreenUtils.getScreenWidth();
        // Full screen width; for example 1080px gives a height of 1080 × 0.288 = 311.04 → 311.
        param5.height = (int) (ScreenUtils.getScreenWidth() * 0.288f);

        //消息通知
        int leftMargin = (int) (ScreenUtils.getScreenWidth() * 0.3146666666666666f);
        int rightMargin = (int) (ScreenUtils.getScreenWidth() * 0.12f);
        param7.leftMargin = leftMargin;
        param7.rightMargin = rightMargin;

        //banner
        param4.width = (int) (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(40f));
        // The height follows the width just computed; for example 1080px minus 40dp = 120px gives
        // a width of 960 and a height of 960 × 0.41791046 ≈ 401.19 → 401.
        param4.height = (int) (param4.width * 0.41791046f);

        orderDetailImgv.setLayoutParams(param);
        promotionImgv.setLayoutParams(param2);
        loopViewPagerLayout.setLayoutParams(param4);
        creditCardHintLayout.setLayoutParams(param5);
        messageLayout.setLayoutParams(param7);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The top padding is the status bar height plus 26dp; below Lollipop the layout's own
            // padding is kept.
            bannerLayout.setPadding(0, BarUtils.getStatusBarHeight() + DensityUtil.dp2px(26f), 0, 0);
        }

        //item点击
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {

            Bundle bundle = new Bundle();
            // The card id is read from cardList at the clicked position and passed under the key
            // "id" to the card info screen.
            bundle.putInt("id", cardList.get(position).getId());
            UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardInfoActivity", bundle);
        });

        //加载更多
        homeListAdapter.setOnLoadMoreListener(
                () -> {
                    // Each load-more step moves to the next page of the same size.
                    page++;
                    presenter.loadHotCards(page, pageSize);
                }
                , rvHome);
    }

    /**
     * Picks the greeting from the current hour, then prefixes it by login state. Example at 13:00:
     * logged out gives "未登录，中午好"; logged in and identified gives the real name followed by "，中午好";
     * logged in but not identified gives the mobile, then "(非业务员)", then "，中午好".
     */
    private void updateGreeting() {
        //问候语根据时间段刷新  5~9 “早上好” 9~11 “上午好” 11~14 “中午好” 14~18 “下午好” 其余 “晚上好”
        SimpleDateFormat dfs = new SimpleDateFormat("HH", Locale.getDefault());
        String hours;
        hours = dfs.format(new Date());
        // "HH" yields 00–23, so "07" parses to 7 and every branch below sees a value in 0–23.
        Integer timemq = Integer.valueOf(hours);
        String hellott;
        if (timemq >= 5 && timemq < 9) {
            hellott = "早上好";
        } else if (timemq >= 9 && timemq < 11) {
            hellott = "上午好";
        } else if (timemq >= 11 && timemq < 14) {
            hellott = "中午好";
        } else if (timemq >= 14 && timemq < 18) {
            hellott = "下午好";
        } else {
            // Reached for hours 18–23 and 0–4, for example 22 or 3.
            hellott = "晚上好";
        }
        greeting = hellott;
        // The "未登录" and "非业务员" markers written here are the ones onClick searches for.
        if (!UserEntity.isLogin()) {
            greeting = "未登录，" + greeting;
        } else {
            greeting = "，" + greeting;
            if (UserEntity.isIdentify()) {
                greeting = UserEntity.getUser().getRealname() + greeting;
            } else {
                greeting = UserEntity.getUser().getMobile() + "(非业务员)" + greeting;
            }
        }

        welcomeText.setText(greeting);

    }

    private void updateNoticeCircle() {
        // GONE rather than INVISIBLE, so the dot takes no space when there is no notice.
        noticeCircleView.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onItemClick(int position, ArrayList<BannerItem> entities) {
        // A click before any banners arrive, or with an empty list, does nothing; otherwise the
        // position maps one to one because showBanners builds the items in bannerList order.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        //banner 跳转页面判断
        BannerJumper.jump(getActivity(), bannerList.get(position));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // initViews must run first, because the presenter callbacks write into the views and the
        // adapter it creates.
        initViews();

        presenter.loadBanners();
        // Hot search words are requested only for a logged-in user, here as in onResume and the
        // EventBus handlers.
        if (UserEntity.isLogin()) {
            presenter.loadHotSearchWords();
        }
        presenter.loadHotTags();

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a HomeModule that holds this fragment, then injects
        // this fragment's fields.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showNoticePoints(NoticePointsBean result) {
        noticePoints = result;
        // The dot shows if any one of the three flags equals 1; for example flags (0, 1, 0) show
        // it, and (0, 0, 0) or (2, 0, 0) hide it.
        hasNotice = result.getBenefitFlag() == 1 || result.getMineFlag() == 1 || result.getSystemFlag() == 1;
        updateNoticeCircle();
    }

    @Override
    public void showBanners(List<BannerBean> result) {
        //轮播图
        bannerList = result;
        // Set even when result is empty, so onResume and onStop will then call stopLoop and
        // startLoop on a carousel that has no data.
        bannerLoaded = true;

        loopViewPagerLayout.setLoop_ms(4000);
        loopViewPagerLayout.setLoop_duration(1500);
        loopViewPagerLayout.setScaleAnimation(false);
        loopViewPagerLayout.setLoop_style(LoopStyle.Zoom);
        loopViewPagerLayout.setIndicatorLocation(IndicatorLocation.Right);
        loopViewPagerLayout.initializeData(getContext());

        ArrayList<BannerItem> bannerItemList = new ArrayList<>();
        List<String> bgList = new ArrayList<>();
        // result must be non-null, because the for-each throws NullPointerException on null.
        for (BannerBean banner : result) {
            bannerItemList.add(new BannerItem(banner.getImage(), banner.getExtendedField()));
            bgList.add(banner.getBackGround());
        }


        //设置轮播图的图片加载
        loopViewPagerLayout.setOnLoadImageViewListener(new DefaultBannerViewFactory() {
            @Override
            public void loadImage(ImageView iv, Object path) {
                String url = (String) path;
                // Blank or missing URLs are skipped, and the ImageView is left as it was.
                if (UserRouteUtils.hasText(url)) {
                    Picasso.get().load(url).into(iv);
                }
            }
        });

        loopViewPagerLayout.setOnBannerItemClickListener(this);

        // With no items the listeners are still set, but no data is given and the loop is not
        // started.
        if(bannerItemList.size()==0){
            return;
        }
        //设置轮播图数据源
        loopViewPagerLayout.setLoopData(bannerItemList);
        //开始播放
        loopViewPagerLayout.stopLoop();
        loopViewPagerLayout.startLoop();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void showTags(List<String> received) {
        // A null or empty list restores the default add-card hint; one tag fills the first row and
        // hides the second; two or more fill both rows, and any tags after the second are not
        // shown.
        if (received == null || received.size() == 0) {
            //没有数据 显示 默认消息
            refreshCreditCardHint(true);
            return;
        }
        //如果有数据 再判断数据 有一条 和  多条数据
        refreshCreditCardHint(false);
        if (received.size() == 1) {
            firstMessageText.setText(received.get(0));
            secondMessageText.setVisibility(View.GONE);
        } else {
            firstMessageText.setText(received.get(0));
            secondMessageText.setText(received.get(1));
            secondMessageText.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is shown both as a snackbar and as a toast.
        ArmsUtils.snackbarText(message);
        showToast(message);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void showHotCards(List<HotCardBean> result) {
        //请求了就停止刷新
        homeListAdapter.loadMoreComplete();
        // A null result returns only after loadMoreComplete() has already run on the adapter.
        if (result == null) {
            return;
        }

        // A page shorter than the requested size is the last one.
        if (result.size() < pageSize) {
            // With pageSize 4, a page of 3 items, or an empty one, ends load-more; a full page of
            // 4 leaves it open for the next scroll.
            homeListAdapter.loadMoreEnd();
        }
        cardList.addAll(result);
        // A full refresh after appending, so the rows of the new page appear.
        homeListAdapter.notifyDataSetChanged();

    }


    /**
     * A null result shows no messages. Each call creates a new layout manager and adapter
     * before start().
     */
    @Override
    public void showNotices(List<String> result) {
        if (result == null) {
            result = new ArrayList<>();
        }

        //准备数据
        messageList.clear();
        // messageList mirrors the latest notices so that onHiddenChanged can tell whether to
        // request tags again; the adapter below receives result itself.
        messageList.addAll(result);

        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);//使RecyclerView的滚动效果更平滑
        messageRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        messageRecyclerView.setItemAnimator(defaultItemAnimator);
        //适配器
        messageAdapter = new HomeMessageAdapter(R.layout.item_home_message, result);
        messageRecyclerView.setAdapter(messageAdapter);
        messageRecyclerView.setClickable(false);
        messageRecyclerView.start();

    }

    /**
     * 收到通知后 列表滚动到顶部
     */
    @Subscriber(tag = "home_need_scroll2top")
    public void homeNeedScroll2Top(boolean b) {
        // The boolean is ignored; any post on this tag scrolls smoothly back to position 0, the
        // header.
        rvHome.smoothScrollToPosition(0);
    }

    @Override
    public void onClick(View v) {

        // Each clickable view registered in initViews is matched by id; an id with no branch does
        // nothing.
        int id = v.getId();
        if (id == R.id.rl_card) {
            UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
        } else if (id == R.id.rl_leon) {
            UserRouteUtils.routeIfLoggedIn("/mine/OrderDetailActivity");
        } else if (id == R.id.rl_integral) {
            UserRouteUtils.routeToTopActivity("/credit_card/CardProgressQueryActivity");
        } else if (id == R.id.rl_progress) {
            UserRouteUtils.routeIfIdentified("/data/MyWalletActivity");
        } else if (id == R.id.imgv_mine_order_detail) {
            //奖励解析
            WebActivity.startWithShare(getActivity(),"http://h5.example/analysis","奖励解析","示例平台奖励解析","");
        } else if (id == R.id.imgv_mine_popularizing_posters) {
            //个人推广
            UserRouteUtils.routeIfIdentifiedOrLogin("/mine/PersonalInviteActivity");
        } else if (id == R.id.iv_home_notices) {
            Bundle bundle = new Bundle();
            // Without notice points the notice list screen gets an empty bundle.
            if (noticePoints != null) {
                bundle.putParcelable("noticePointsBean", noticePoints);
            }
            UserRouteUtils.routeIfLoggedInWithBundle("/mine/NoticeListActivity", bundle);
        } else if (id == R.id.rl_home_credit_card_hint) {
            //根据消息布局是否显示 判断去添加卡 或者 查看卡列表
            if (messageLayout.getVisibility() != View.VISIBLE) {
                UserRouteUtils.routeIfIdentifiedOrLogin("/credit_card/AddCreditCardActivity");
            } else {
                UserRouteUtils.routeIfLoggedIn("/credit_card/AddCreditCardListActivity");
            }
        } else if (id == R.id.tv_home_welcome) {
            //如果未登录 跳转登录
            if (greeting.contains("未登录")) {
                UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
            } else if (greeting.contains("非业务员")) {
                //继续实名认证
                UserRouteUtils.routeToTopActivity("/mine/IdentifyActivity");
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the greeting is refreshed and each part whose data is
        // still empty is requested again.
        if (!hidden) {
            //准备再次显示之前，要判断一种情况，
            //如果banner数据为空，重新加载

            updateGreeting();
            if (bannerList == null || bannerList.size() <= 0) {
                presenter.loadBanners();
            }
            if (cardList == null || cardList.size() <= 0) {
                // Paging restarts at page 1 so that an empty list is refilled from the first page
                // rather than from the page after the last request.
                page = 1;
                presenter.loadHotCards(page, pageSize);
            }
            if (messageList == null || messageList.size() <= 0) {
                //获取消息
                presenter.loadHotTags();
            }

        }
        //只有登录了才去调用该接口 获取 公告点亮信息

        if (UserEntity.isLogin() && !hidden) {
            // The three stored click times are read with "" as the default and are passed to the
            // presenter in this order.
            presenter.loadNoticePoints(
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_1", ""),
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_2", ""),
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_3", ""));
            presenter.loadHotSearchWords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty banner list is requested again on each resume, alongside the same check in
        // onHiddenChanged.
        if (bannerList == null || bannerList.size() <= 0) {
            presenter.loadBanners();
        }

        updateGreeting();

        // Restarts the carousel only after showBanners has run; before that the view may have no
        // loop data configured.
        if (loopViewPagerLayout != null && bannerLoaded) {
            loopViewPagerLayout.stopLoop();
            loopViewPagerLayout.startLoop();
        }
        if (UserEntity.isLogin()) {
            presenter.loadNoticePoints(
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_1", ""),
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_2", ""),
                    SPUtils.getInstance("sp_notice_click_time").getString("sp_notice_3", ""));
            presenter.loadHotSearchWords();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The loop is paused while the fragment is stopped and restarted by onResume.
        if (loopViewPagerLayout != null && bannerLoaded) {
            loopViewPagerLayout.stopLoop();
        }

    }

    @Subscriber(tag = "appnotice_update")
    public void updateNotice(boolean needUpdate) {

        // A false event is ignored; a true one refreshes hot search words only for a logged-in
        // user.
        if (!needUpdate) {
            return;
        }

        if (UserEntity.isLogin()) {
            presenter.loadHotSearchWords();
        }
    }

    @Subscriber(tag = "applogin_status")
    public void updateNoticeList(boolean logined) {
        // On login the hot search words are refreshed; on logout the hint falls back to the
        // add-card state.
        if (logined) {
            presenter.loadHotSearchWords();
        } else {
            refreshCreditCardHint(true);
        }
    }
}
