package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import a.a.b_2;

import com.google.gson.e;
import com.jess.arms.c.j;

import javax.a.a_2;

/**
 * Each request builds a new WalletBillListModel, and no instance is cached or shared between
 * calls.
 */
public final class WalletBillListModelFactory implements b_2 {
    private final a_2<j> repositoryManager;

    private final a_2<e> gson;

    private final a_2<Application> application;

    /**
     * The constructor only stores the three arguments, and none of them is used until createModel
     * runs.
     */
    public WalletBillListModelFactory(a_2<j> repositoryManager, a_2<e> gson,
                                      a_2<Application> application) {
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.application = application;
    }

    public static WalletBillListModelFactory newInstance(a_2<j> repositoryManager,
                                                         a_2<e> gson, a_2<Application> application) {
        return new WalletBillListModelFactory(repositoryManager, gson, application);
    }

    /**
     * The model is built first and its two fields are set afterwards, so the WalletBillListModel
     * constructor cannot rely on them.
     */
    public WalletBillListModel createModel() {
        WalletBillListModel model = new WalletBillListModel(repositoryManager.b());
        WalletBillListModelInjector.injectGson(model, gson.b());
        WalletBillListModelInjector.injectApplication(model, application.b());
        return model;
    }

    /**
     * This delegates to createModel, so every call returns a fresh model.
     */
    @Override
    public Object b() {
        return createModel();
    }
}
