/*
 * Stores the bank screen's ChangeBankContract view and exposes it, together with an identity
 * binding from AddAndChangeBankModel to ChangeBankContract.Model. Both methods are
 * package-private, so only code in the di2 package can call them.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.AddAndChangeBankModel;

public class AddAndChangeBankModule {

    private ChangeBankContract.View2 view;

    public AddAndChangeBankModule(ChangeBankContract.View2 view) {
        this.view = view;
    }

    ChangeBankContract.Model bindAddAndChangeBankModel(AddAndChangeBankModel model) {
        return model;
    }

    ChangeBankContract.View2 getView() {
        return view;
    }
}
