/*
 * Declares user info: fetch by userId and update by a fileName String. View2 shows a UserEntity,
 * the same type ProfileContract.View2.showProfile receives, and has an argument-less update
 * callback.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

import io.reactivex.Observable;

/**
 * ================================================
 *
 * @描述 用于约束用户信息相关
 * <p>
 * ================================================
 */
public interface UserInfoContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchUserInfo(String userId);

        Observable<BaseJson> updateUserInfo(String fileName);
    }

    interface View2 extends IView {

        void showUserInfo(UserEntity userEntity);

        void onUpdateSuccess();
    }

}
