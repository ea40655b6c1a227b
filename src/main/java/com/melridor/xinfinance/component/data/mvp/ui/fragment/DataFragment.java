/*
 * Shows a dashboard of card counts, bonus amounts, grade progress and a swipeable banner of top
 * cards, and sends taps on its tiles to detail screens. Login state drives it. getMyData runs on a
 * login-status event and on every hidden-state change, and either asks the presenter for data and
 * grades or resets the figures to "--" and hides the grade panel. Results arrive in showMyData,
 * which fills the figures and rebuilds the banner through showTopCards, and in showGrade, which
 * fills the grade panel and progress bar. initData only builds an empty banner.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DataFragmentComponent;
import com.melridor.xinfinance.component.data.factory.DataModule;
import com.melridor.xinfinance.component.data.app.ZoomPageTransformer;
import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.GradeBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.MyDataBean;
import com.melridor.xinfinance.component.data.mvp.presenter.DataPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.BannerAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

@Route(path = "/data/DataFragment")
@SuppressLint("SetTextI18n")
public class DataFragment extends MyBaseFragment<DataPresenter> implements MyDataContract.View {
    @BindView(R2.id.banner_data_home)
    ViewPager bannerDataHome;
    @BindView(R2.id.ll_data_home_bottom)
    FrameLayout flDataBottom;
    @BindView(R2.id.tv_data_home_card_personal_num)
    TextView tvDataHomeCardPersonalNum;
    @BindView(R2.id.tv_data_home_card_personal_money)
    TextView tvDataHomeCardPersonalMoney;
    @BindView(R2.id.tv_data_home_card_under_num)
    TextView tvDataHomeCardUnderNum;
    @BindView(R2.id.tv_data_home_card_under_money)
    TextView tvDataHomeCardUnderMoney;
    @BindView(R2.id.tv_data_home_card_team_num)
    TextView tvDataHomeCardTeamNum;
    @BindView(R2.id.tv_data_home_card_team_money)
    TextView tvDataHomeCardTeamMoney;
    @BindView(R2.id.tv_data_home_grade)
    TextView tvDataHomeGrade;
    @BindView(R2.id.tv_data_home_grade_month)
    TextView tvDataHomeGradeMonth;
    @BindView(R2.id.tv_data_home_team)
    TextView tvDataHomeTeam;
    @BindView(R2.id.tv_data_home_lock)
    TextView tvDataHomeLock;
    @BindView(R2.id.tv_data_home_under)
    TextView tvDataHomeUnder;
    @BindView(R2.id.ll_data_home_root)
    LinearLayout root;
    @BindView(R2.id.tv_current_grade)
    TextView tvCurrentGrade;
    @BindView(R2.id.tv_next_grade)
    TextView tvNextGrade;
    @BindView(R2.id.pb_grade)
    ProgressBar pbGrade;
    @BindView(R2.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R2.id.tv_grade_tip)
    TextView tvGradeTip;
    @BindView(R2.id.tv_update_tip)
    TextView tvUpdateTip;
    @BindView(R2.id.tv_grade_tip_1)
    TextView tvGradeTip1;
    @BindView(R2.id.tv_grade_tip_2)
    TextView tvGradeTip2;
    @BindView(R2.id.tv_grade_tip_3)
    TextView tvGradeTip3;

    private BannerAdapter bannerAdapter;
    List<MyDataBean.TopCardsBean> topCards;

    /**
     * Gives the banner an adapter before any data arrives, using the same pager setup that
     * showTopCards repeats.
     */
    private void initBanner() {
        bannerAdapter = new BannerAdapter(getContext());
        // Keeps two pages on each side of the current one alive.
        bannerDataHome.setOffscreenPageLimit(2);
        bannerDataHome.setAdapter(bannerAdapter);
        // dp2px converts 58dp to pixels for the screen density; the equal side padding lets
        // neighbouring pages show on both sides of the current one.
        int startPadding = DensityUtil.dp2px(58.0F);
        bannerDataHome.setPadding(startPadding, 0, startPadding, 0);
        // false keeps the normal drawing order of pages.
        bannerDataHome.setPageTransformer(false, new ZoomPageTransformer());
        bannerDataHome.setAdapter(bannerAdapter);
        // Starts at position 3 * 21 = 63, the same start showTopCards uses.
        bannerDataHome.setCurrentItem(3 * 21);
    }

    /**
     * Loads only when both the event value and UserEntity.isLogin() are true. For example, an
     * event of true while UserEntity reports logged out still resets the screen.
     */
    @Subscriber(tag = "applogin_status")
    private void getMyData(boolean isLogin){
        if (isLogin && UserEntity.isLogin()) {
            presenter.loadMyData();
            presenter.loadGrades();
        } else {
            tvDataHomeGrade.setText("--");
            // Calendar months are zero-based, hence +1, and the month is read in the GMT+8 zone
            // whatever the device zone is; January yields 1.
            tvDataHomeGradeMonth.setText((Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).get(Calendar.MONTH)+1)+"月定级");
            tvDataHomeTeam.setText("--");
            tvDataHomeLock.setText("--");
            tvDataHomeUnder.setText("--");
            tvDataHomeCardPersonalNum.setText("--");
            tvDataHomeCardPersonalMoney.setText("--");
            tvDataHomeCardUnderNum.setText("--");
            tvDataHomeCardUnderMoney.setText("--");
            tvDataHomeCardTeamNum.setText("--");
            tvDataHomeCardTeamMoney.setText("--");
            // Hides the grade panel and removes the tint that showGrade puts on the bottom area.
            rlGrade.setVisibility(View.GONE);
            flDataBottom.setBackgroundColor(Color.TRANSPARENT);
            // bannerAdapter is null until initBanner has run.
            if (bannerAdapter != null)
                bannerAdapter.clearCards();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the banner is prepared here; data loads through getMyData.
        initBanner();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DataFragmentComponent.builder()
                .initialize(appComponent)
                .dataModule(new DataModule(this))
                .build().inject(this);
    }

    /**
     * Grades below 3 get one tip about the bonus rate. Grade 3 and above get three tips (promotion
     * bonus, mentor bonus, bonus rate), all using the same remaining count.
     */
    @Override
    public void showGrade(GradeBean grade) {
        rlGrade.setVisibility(View.VISIBLE);
        flDataBottom.setBackgroundColor(Color.parseColor("#26FFFFFF"));
        tvCurrentGrade.setText("V" + grade.getGradeId());

        if (grade.getGradeId() < 3) {
            // stripTrailingZeros with toPlainString prints 1.50 as 1.5 and 10.0 as 10, never in
            // exponent form.
            tvGradeTip1.setText("还差" + grade.getStillTeamCount() + "张团队奖励收益比可提升至:" + BigDecimal.valueOf(grade.getBonusRate()).stripTrailingZeros().toPlainString() + "%");
            tvGradeTip2.setVisibility(View.GONE);
            tvGradeTip3.setVisibility(View.GONE);
        } else {
            tvGradeTip2.setVisibility(View.VISIBLE);
            tvGradeTip3.setVisibility(View.VISIBLE);
            tvGradeTip1.setText("还差" + grade.getStillTeamCount() + "张可获得晋升奖励:" + BigDecimal.valueOf(grade.getGradeBonus()).stripTrailingZeros().toPlainString() + "元");
            tvGradeTip2.setText("还差" + grade.getStillTeamCount() + "张可获得导师奖励:" + BigDecimal.valueOf(grade.getReferBonus()).stripTrailingZeros().toPlainString() + "元");
            tvGradeTip3.setText("还差" + grade.getStillTeamCount() + "张团队奖励收益比可提升至:" + BigDecimal.valueOf(grade.getBonusRate()).stripTrailingZeros().toPlainString() + "%");
        }

        // referGradeId is shown as the next grade; when it equals the current grade, the branch
        // below treats the top as reached.
        tvNextGrade.setText("V" + grade.getReferGradeId());
        // Top grade reached: progress bar is shown full
        if (grade.getGradeId() == grade.getReferGradeId()) {
            // Overrides the tip visibilities set in the block above, so no tips show at the top
            // grade.
            tvUpdateTip.setVisibility(View.GONE);
            tvGradeTip1.setVisibility(View.GONE);
            tvGradeTip2.setVisibility(View.GONE);
            tvGradeTip3.setVisibility(View.GONE);
            tvGradeTip.setText("累计团队办卡" + grade.getTeamCountAll() + "张");
            // A fixed 100 of 100 fills the bar whatever the counts are.
            pbGrade.setMax(100);
            pbGrade.setProgress(100);
        } else {
            tvGradeTip1.setVisibility(View.VISIBLE);
            // Max is set before progress so the progress is not clamped to an earlier, smaller
            // max; for example, 12 of 30 fills 40%.
            pbGrade.setMax(grade.getReferTeamCount());
            pbGrade.setProgress(grade.getTeamCountAll());
            tvUpdateTip.setVisibility(View.VISIBLE);
            tvGradeTip.setText("累计团队办卡" + grade.getTeamCountAll() + "张/" + grade.getReferTeamCount() + "张");
        }
    }

    @Override
    public void showMyData(MyDataBean dataBean) {
        // Appending "" turns the numbers into text, so setText does not read an int as a resource
        // id.
        tvDataHomeGrade.setText("V" + dataBean.getGradeId());
        tvDataHomeGradeMonth.setText(dataBean.getMonth() + "月定级");
        tvDataHomeTeam.setText(dataBean.getTeamMonthCount() + "");
        tvDataHomeLock.setText(dataBean.getNextLockCount() + "");
        tvDataHomeUnder.setText(dataBean.getNextUsersCount() + "");
        tvDataHomeCardPersonalNum.setText(dataBean.getSelfCountNum() + "");
        // Money values are formatted by UserRouteUtils.formatAmount, while counts are shown raw.
        tvDataHomeCardPersonalMoney.setText(UserRouteUtils.formatAmount(dataBean.getSelfCountBonus()));
        tvDataHomeCardUnderNum.setText(dataBean.getNextCountNum() + "");
        tvDataHomeCardUnderMoney.setText(UserRouteUtils.formatAmount(dataBean.getReferCountBonus()));
        tvDataHomeCardTeamNum.setText(dataBean.getTeamCountNum() + "");
        tvDataHomeCardTeamMoney.setText(UserRouteUtils.formatAmount(dataBean.getTeamBonus()));
        showTopCards(dataBean.getTopCards());
    }

    /**
     * Builds a new banner adapter on each call, repeating initBanner's setup, loads the cards into
     * it, and starts again at position 63.
     */
    public void showTopCards(List<MyDataBean.TopCardsBean> topCards) {
        this.topCards = topCards;
        bannerAdapter = new BannerAdapter(getContext());
        bannerDataHome.setOffscreenPageLimit(2);
        bannerDataHome.setAdapter(bannerAdapter);
        int startPadding = DensityUtil.dp2px(58.0F);
        bannerDataHome.setPadding(startPadding, 0, startPadding, 0);
        bannerDataHome.setPageTransformer(false, new ZoomPageTransformer());
        bannerAdapter.setCards(topCards);
        bannerDataHome.setAdapter(bannerAdapter);
        bannerDataHome.setCurrentItem(3 * 21);
    }

    @Override
    public void onDataReady() {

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

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getMyData(UserEntity.isLogin());
    }

    @OnClick({R2.id.ll_data_home_rank, R2.id.ll_data_home_card_under, R2.id.ll_data_home_team,
            R2.id.ll_data_home_card_personal, R2.id.ll_data_home_card_team, R2.id.ll_data_home_lock,
            R2.id.ll_data_home_under, R2.id.ll_data_home_grade})
    public void onViewClicked(View view) {
        // Compares ids in an if chain against R values, because R ids in a library module are not
        // constants, while the annotation above must use the constant R2 ids.
        int id = view.getId();
        if (id == R.id.ll_data_home_rank) {
            // Rank uses routeToTopActivity, not the routeIfLoggedIn helpers that the other tiles
            // use.
            UserRouteUtils.routeToTopActivity("/data/RankActivity");
        } else if (id == R.id.ll_data_home_card_under) {
            // Two tiles open UnderListActivity; this one passes an empty Bundle, and
            // ll_data_home_under passes none.
            UserRouteUtils.routeIfLoggedInWithBundle("/data/UnderListActivity", new Bundle());
        } else if (id == R.id.ll_data_home_grade || id == R.id.ll_data_home_team || id == R.id.ll_data_home_card_team) {
            // Three tiles share the team bonus list screen.
            UserRouteUtils.routeIfLoggedIn("/data/TeamBonusListActivity");
        } else if (id == R.id.ll_data_home_lock) {
            UserRouteUtils.routeIfLoggedIn("/data/LockListActivity");
        } else if (id == R.id.ll_data_home_under) {
            UserRouteUtils.routeIfLoggedIn("/data/UnderListActivity");
        } else if (id == R.id.ll_data_home_card_personal) {
            UserRouteUtils.routeIfLoggedIn("/mine/OrderDetailActivity");
        }
    }

}
