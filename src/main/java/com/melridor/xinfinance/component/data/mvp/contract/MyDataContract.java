/*
 * Declares two requests for one view. getMyData and getGrade each emit a BaseJson, and the view
 * has a matching show method: one for MyDataBean and one for GradeBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.GradeBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.MyDataBean;

import io.reactivex.Observable;

public interface MyDataContract {
    interface View extends IView {

        void showMyData(MyDataBean myDataBean);

        void showGrade(GradeBean grade);
    }
    interface Model extends IModel{

        Observable<BaseJson> getMyData();

        Observable<BaseJson> getGrade();
    }

}
