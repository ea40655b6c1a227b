/*
 * Implements BannerContract.Model by mapping its four methods onto order, verification-code,
 * advertisement and agency requests. loadBannerDetail is the only method that uses the shared
 * ApiService; the other three use CreditCardService. None of them attaches a token.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class ApplyPersonIdentifyModel extends BaseModel implements BannerContract.Model {

    Gson gson;
    Application application;

    public ApplyPersonIdentifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadBanners(int type, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .createCreditCardOrder(type,pageNum,"");
    }

    @Override
    public Observable<BaseJson> loadBannerDetail(String mobile,String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .sendVcode(mobile,type);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadCategories() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getAdvertise(2);
    }

    @Override
    public Observable<BaseJson> uploadBannerClick(String agencyName, String mobile, String vcode, String addr) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .addAgency(agencyName,mobile,vcode);
    }
}
