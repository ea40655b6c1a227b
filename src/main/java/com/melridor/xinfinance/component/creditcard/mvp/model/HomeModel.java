/*
 * Gathers five home-screen requests. CreditCardService handles advertisements, repayment notices
 * and the paged hot-card list, and the shared ApiService handles red points and the scrolling
 * notice list. None of them sends a token. Each method returns its own Observable, so the
 * presenter can subscribe to them in any order.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeContract.Model {

    Gson gson;
    Application application;

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseJson> loadNoticePoints() {
        // Fetches advertisements with the fixed argument 1.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getAdvertise(1);
    }

    @Override
    public Observable<BaseJson> submitPoints(String mobile, String city, String earlierLabel) {
        // mobile, city and earlierLabel go in that order to getRedPoints on ApiService, unchecked.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getRedPoints(mobile,city,earlierLabel);
    }

    @Override
    public Observable<BaseJson> loadHotCards() {
        // This calls getRepaymentNotice, not a card list.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getRepaymentNotice();
    }

    @Override
    public Observable<BaseJson> loadTags() {
        // Reads the scrolling notice list from ApiService.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getScrollNoticeList();
    }

    @Override
    public Observable<BaseJson> loadBannerPage(int page, int number) {
        // Makes the same paged getHotCardList request as CreditCardListModel.loadCardPage.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getHotCardList(page,number);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
