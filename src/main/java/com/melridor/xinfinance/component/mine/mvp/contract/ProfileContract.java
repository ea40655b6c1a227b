/*
 * Declares the user profile screen; unlike the sibling contracts, View2 is declared before Model.
 * The Model fetches a profile by userType, fetches a UserEntity, and updates realName and
 * headPath.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

import io.reactivex.Observable;

/**
 * 我的界面：用户资料
 */
public interface ProfileContract {
    interface View2 extends IView {
        void showProfile(UserEntity user);

        /**
         * Receives a raw JSON String rather than a parsed entity, so any parsing happens in the
         * view.
         */
        void showAvatar(String json);

        /**
         * 更新成功
         */
        void onProfileUpdated(String msg);
    }

    interface Model extends IModel {
        Observable<BaseJson> fetchProfile(String userType);

        Observable<BaseJson> updateProfile(String realName, String headPath);

        Observable<BaseJson> fetchUserEntity();
    }
}
