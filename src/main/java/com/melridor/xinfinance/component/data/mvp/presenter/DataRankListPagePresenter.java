/*
 * Loads a rank list for an optional type and shows it with extra ranking details. loadRankList
 * runs the model request on the IO scheduler with the loading indicator on the main thread, and
 * parses the envelope's data into DataRankListBean items. The extra arguments to showRankList are
 * then chosen from the type and the envelope's expand data. Nested try blocks let each missing
 * expand field fall back to a default instead of dropping the list.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataRankListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class DataRankListPagePresenter extends BasePresenter<DataRankContract.Model, DataRankContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DataRankListPagePresenter(DataRankContract.Model model, DataRankContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type is a boxed Integer so that null can be passed; a null type skips the expand data
     * entirely.
     */
    public void loadRankList(Integer type) {
        mModel.getDataRank(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                String json = JsonUtils.toJson(baseJson.getData());
                                List<DataRankListBean> dataRankListBeans = JsonUtils.fromJson(json, new TypeToken<List<DataRankListBean>>() {
                                });
                                if (type == null) {
                                    // With no type, fixed values are passed: an empty myNum, -998
                                    // as redNum and 0 as moreFlag.
                                    mRootView.showRankList(dataRankListBeans, "", -998, 0);
                                } else {
                                    // rank details come from the expand data; missing fields fall back to defaults
                                    try {
                                        json = JsonUtils.toJson(baseJson.getExpandData());
                                        JSONObject jsonObject = new JSONObject(json);
                                        // redNum and moreFlag are both required. If either is
                                        // missing or not an int, getInt throws and the outer catch
                                        // shows the list with "", 0 and 0.
                                        int redNum = jsonObject.getInt("redNum");
                                        int moreFlag = jsonObject.getInt("moreFlag");
                                        try {
                                            // myNum is read as text and is optional. If only it is
                                            // missing, the list still shows with the parsed redNum
                                            // and moreFlag and an empty myNum; for example, expand
                                            // data {redNum:3, moreFlag:1} gives showRankList(list,
                                            // "", 3, 1).
                                            String myNum = jsonObject.getString("myNum");
                                            mRootView.showRankList(dataRankListBeans, myNum, redNum, moreFlag);
                                        } catch (JSONException e) {
                                            mRootView.showRankList(dataRankListBeans, "", redNum, moreFlag);
                                            e.printStackTrace();
                                        }
                                    } catch (JSONException e) {
                                        mRootView.showRankList(dataRankListBeans, "", 0, 0);
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                // If the list itself cannot be parsed, the error is only printed.
                                // Neither showRankList nor showMessage is called, though doFinally
                                // still hides loading.
                                e.printStackTrace();
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
