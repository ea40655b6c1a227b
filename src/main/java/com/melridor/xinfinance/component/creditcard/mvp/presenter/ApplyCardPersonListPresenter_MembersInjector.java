/*
 * Writes four dependencies straight into an ApplyCardPersonListPresenter's fields, with one static
 * method per field. Because the fields are assigned directly, they must stay visible to this
 * package. The factory calls all four methods right after it constructs the presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyCardPersonListPresenter_MembersInjector {
  /**
   * Overwrites the field unconditionally; a null argument is stored as is.
   */
  public static void injectErrorHandler(ApplyCardPersonListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyCardPersonListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyCardPersonListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyCardPersonListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
