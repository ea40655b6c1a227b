/*
 * Fills four dependency fields of an existing MineRedPacketPresenter by direct assignment, one
 * static method per field. MineRedPacketPresenterFactory calls all four right after construction.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineRedPacketPresenterMembersInjector {

  public static void injectApplication(MineRedPacketPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(MineRedPacketPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(MineRedPacketPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * There is no null check and no return value, so whatever is passed, null included, replaces the
   * current field value.
   */
  public static void injectErrorHandler(MineRedPacketPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
