/*
 * Looks up the RecyclerView of TeamBonusListActivity in its inflated layout, stores it in the
 * activity, and clears that reference again on unbind.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class TeamBonusListActivity_ViewBinding implements Unbinder {
  private TeamBonusListActivity target;

  @UiThread
  public TeamBonusListActivity_ViewBinding(TeamBonusListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is of another
    // type.
    target.rvTeamBonus = Utils.findRequiredViewAsType(source, R.id.rv_team_bonus, "field 'rvTeamBonus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBonusListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamBonus = null;
  }
}
