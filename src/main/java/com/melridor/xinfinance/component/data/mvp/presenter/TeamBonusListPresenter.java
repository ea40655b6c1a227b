/*
 * Loads the team bonus summary list and a per-date detail list, and passes both to the view. Both
 * requests run on the IO pool, deliver results on the main thread, are tied to the view's
 * lifecycle and send errors to rxErrorHandler; neither shows a loading indicator. The detail path
 * makes sure the view always receives at least one row, filling in a placeholder flagged as empty
 * when there is no data or the data cannot be parsed. The dependency fields are injected after
 * construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusDetailListBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class TeamBonusListPresenter extends BasePresenter<TeamBonusContract.Model, TeamBonusContract.View2> {

    RxErrorHandler rxErrorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    public TeamBonusListPresenter(TeamBonusContract.Model model, TeamBonusContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no request may be started after onDestroy.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取分润信息
     */
    public void getTeamBonusList() {
        // The request runs without showLoading or hideLoading; the view gets only the list or a
        // message.
        mModel.getTeamBonusList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            try {
                                // The anonymous TypeToken subclass keeps List<TeamBonusListBean>
                                // available at runtime, so the elements are parsed as beans and
                                // not as generic maps.
                                List<TeamBonusListBean> teamBonusListBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<TeamBonusListBean>>() {
                                });
                                mRootView.showTeamBonusList(teamBonusListBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    /**
     * 获取分润详情列表，无数据时放入一条空项
     */
    public void getTeamBonusDetailList(int date){
        // The date value is passed to the model unchanged; its format is up to the model and
        // server.
        mModel.getTeamBonusDetail(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            try {
                                List<TeamBonusDetailListBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<TeamBonusDetailListBean>>() {
                                });
                                // A null parse result is replaced by an empty list, so the size
                                // check below cannot throw.
                                if (list == null){
                                    list = new ArrayList<>();
                                }
                                // For example, data [] has size 0, so one bean with empty set to
                                // true is added and the view receives a list of size 1. Data with
                                // three entries passes through unchanged. Because of this the list
                                // is never empty, and the view must use the empty flag to tell a
                                // placeholder from real data.
                                if (list.size() <= 0){
                                    TeamBonusDetailListBean bean = new TeamBonusDetailListBean();
                                    bean.setEmpty(true);
                                    list.add(bean);
                                }
                                mRootView.showTeamBonusDetail(list);
                            } catch (JSONException e) {
                                // A parse failure is logged and reported, and the view gets the
                                // empty placeholder.
                                e.printStackTrace();
                                List<TeamBonusDetailListBean> emptyList = new ArrayList<>();
                                TeamBonusDetailListBean bean = new TeamBonusDetailListBean();
                                bean.setEmpty(true);
                                emptyList.add(bean);
                                mRootView.showTeamBonusDetail(emptyList);
                                mRootView.showMessage("数据解析失败");
                            }
                        }else {
                            // A failed response sends no list at all, unlike the parse-failure
                            // path, so the view keeps whatever it showed before.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
