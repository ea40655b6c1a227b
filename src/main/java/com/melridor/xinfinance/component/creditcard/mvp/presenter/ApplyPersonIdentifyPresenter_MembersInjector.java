/*
 * Assigns the four framework dependencies of an ApplyPersonIdentifyPresenter by writing its fields
 * directly. This requires those fields to be non-private and in the same package.
 * ApplyPersonIdentifyPresenterFactory calls these methods immediately after constructing the
 * presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyPersonIdentifyPresenter_MembersInjector {
  /**
   * No null check or guard against reassignment; the last call wins.
   */
  public static void injectErrorHandler(ApplyPersonIdentifyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyPersonIdentifyPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyPersonIdentifyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyPersonIdentifyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
