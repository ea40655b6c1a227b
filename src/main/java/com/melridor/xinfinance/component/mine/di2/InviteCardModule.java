/*
 * Stores the InviteContract.View2 given to the constructor and serves it back through getView.
 * bindModel passes an InviteCardModel through unchanged as InviteContract.Model.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.InviteCardModel;

public class InviteCardModule {
    private InviteContract.View2 view;

    InviteContract.Model bindModel(InviteCardModel inviteCardModel) {
        return inviteCardModel;
    }

    InviteContract.View2 getView() {
        return this.view;
    }

    public InviteCardModule(InviteContract.View2 view) {
        this.view = view;
    }
}
