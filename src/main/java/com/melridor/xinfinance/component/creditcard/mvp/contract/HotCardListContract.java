/*
 * Contract for a card list page that can show hot cards and a general card list. The Model offers
 * three BaseJson loads: a parameterless hot load, a paged card load taking page and size, and a
 * load filtered by an int card type.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface HotCardListContract {
    interface View2 extends IView {
        void showCards(List<CreditCardBean> cardBeans);

        void showHotCards(List<HotCardBean> hotCardBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadHot();
        Observable<BaseJson> loadCardPage(int page, int size);
        Observable<BaseJson> loadCardsByType(int cardType);
    }
}
