/*
 * Connects the views of an inflated layout to the fields and click handler of a MineFragment. The
 * constructor looks up each required view by resource id and stores many of them in the fragment's
 * fields. It gives 29 views a debouncing click listener that forwards to the fragment's single
 * onViewClicked(View) method, and keeps each of those views in a field of this object so unbind()
 * can later detach its listener. unbind() must be called once, after construction, and clears
 * everything the constructor set on both objects.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this binding releases it through unbind()
 * once the fragment's views are no longer needed.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind(), which sets it to
   * null and uses that null to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind() can remove its listener. They are
   * separate from the fragment's fields because seven of the clickable views are never stored on
   * the fragment.
   */
  private View tvMineNameView;
  private View tvMineRecommendationView;
  private View rlMinePersonalInformationView;
  private View llMineWalletView;
  private View rlMineOrderDetailView;
  private View rlMineInvitationRegisterView;
  private View rlMinePopularizingPostersView;
  private View rlMineBankCardView;
  private View rlMinePromotionView;
  private View rlMineAboutView;
  private View rlMineHelpView;
  private View rlServicePopView;
  private View ivServiceIconView;
  private View flServiceOffView;
  private View ivCopyReferKeyView;
  private View llServicePhoneView;
  private View llService1View;
  private View llService2View;
  private View llService3View;
  private View tvFirstReferNameView;
  private View ivFirstReferCallView;
  private View ivClickToIdentifyView;
  /**
   * This field and the six after it hold views that only receive a click listener. The fragment
   * gets no field for them and reaches them only through the View passed to onViewClicked.
   */
  private View feedBackView;
  private View mineSaveView;
  private View personInfoView;
  private View changeReferKeyView;
  private View inviteTelView;
  private View inviteWxView;
  private View mineRedPacketView;

  /**
   * Must run on the main thread, since it reads and changes views. source is the root searched for
   * every id. Any id missing under it, or found with the wrong widget class, makes the lookup
   * throw with the quoted description in its message, so the layout must contain every id used
   * here.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored so unbind() can reach the fragment later. If a lookup below throws, the fragment
    // fields already assigned stay set, and the caller gets no binding to unbind.
    this.target = target;

    // Display-only views are fetched and cast in one call. They get no listener, and nothing about
    // them is kept here beyond the fragment field.
    target.imgMineHeader = Utils.findRequiredViewAsType(source, R.id.imgv_mine_header, "field 'imgMineHeader'", ImageView.class);
    // Reused for every clickable view, because the untyped reference is needed both for the cast
    // into the fragment field and for keeping in a field of this object.
    View view;
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    // castView checks the found view against TextView. A layout that declares another widget type
    // under this id fails here rather than at a later use.
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    tvMineNameView = view;
    // Every listener in this constructor calls the same onViewClicked, so the fragment must branch
    // on v.getId() to tell the views apart. DebouncingOnClickListener drops further clicks, on
    // this or any other view using it, until the main thread handles its next posted message, so a
    // quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the captured constructor parameter, not the field. Clicks would therefore
        // still reach the fragment after unbind() nulls the field, which is why unbind() removes
        // the listener itself.
        target.onViewClicked(v);
      }
    });
    target.tvMinePosition = Utils.findRequiredViewAsType(source, R.id.tv_mine_position, "field 'tvMinePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_recommendation, "field 'tvMineRecommendation' and method 'onViewClicked'");
    target.tvMineRecommendation = Utils.castView(view, R.id.tv_mine_recommendation, "field 'tvMineRecommendation'", TextView.class);
    tvMineRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_personal_information, "field 'rlMinePersonalInformation' and method 'onViewClicked'");
    target.rlMinePersonalInformation = Utils.castView(view, R.id.rl_mine_personal_information, "field 'rlMinePersonalInformation'", RelativeLayout.class);
    rlMinePersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three TextViews only receive values from the fragment and are not clickable.
    target.tvMineCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_mine_cumulative_income, "field 'tvMineCumulativeIncome'", TextView.class);
    target.tvMineAlreadyPresented = Utils.findRequiredViewAsType(source, R.id.tv_mine_already_presented, "field 'tvMineAlreadyPresented'", TextView.class);
    target.tvMineCanPresented = Utils.findRequiredViewAsType(source, R.id.tv_mine_can_presented, "field 'tvMineCanPresented'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_wallet, "field 'llMineWallet' and method 'onViewClicked'");
    target.llMineWallet = Utils.castView(view, R.id.ll_mine_wallet, "field 'llMineWallet'", LinearLayout.class);
    llMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row from here pairs an icon that is only stored with a RelativeLayout row that is both
    // stored and clickable. The pattern repeats through rl_mine_about.
    target.imgvMineOrderDetail = Utils.findRequiredViewAsType(source, R.id.imgv_mine_order_detail, "field 'imgvMineOrderDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_order_detail, "field 'rlMineOrderDetail' and method 'onViewClicked'");
    target.rlMineOrderDetail = Utils.castView(view, R.id.rl_mine_order_detail, "field 'rlMineOrderDetail'", RelativeLayout.class);
    rlMineOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgvMineInvitationRegister = Utils.findRequiredViewAsType(source, R.id.imgv_mine_invitation_register, "field 'imgvMineInvitationRegister'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_invitation_register, "field 'rlMineInvitationRegister' and method 'onViewClicked'");
    target.rlMineInvitationRegister = Utils.castView(view, R.id.rl_mine_invitation_register, "field 'rlMineInvitationRegister'", RelativeLayout.class);
    rlMineInvitationRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgvMinePopularizingPosters = Utils.findRequiredViewAsType(source, R.id.imgv_mine_popularizing_posters, "field 'imgvMinePopularizingPosters'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_popularizing_posters, "field 'rlMinePopularizingPosters' and method 'onViewClicked'");
    target.rlMinePopularizingPosters = Utils.castView(view, R.id.rl_mine_popularizing_posters, "field 'rlMinePopularizingPosters'", RelativeLayout.class);
    rlMinePopularizingPostersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgvMineBankCard = Utils.findRequiredViewAsType(source, R.id.imgv_mine_bank_card, "field 'imgvMineBankCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_bank_card, "field 'rlMineBankCard' and method 'onViewClicked'");
    target.rlMineBankCard = Utils.castView(view, R.id.rl_mine_bank_card, "field 'rlMineBankCard'", RelativeLayout.class);
    rlMineBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgvMinePromotion = Utils.findRequiredViewAsType(source, R.id.imgv_mine_promotion, "field 'imgvMinePromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_promotion, "field 'rlMinePromotion' and method 'onViewClicked'");
    target.rlMinePromotion = Utils.castView(view, R.id.rl_mine_promotion, "field 'rlMinePromotion'", RelativeLayout.class);
    rlMinePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgvMineAbout = Utils.findRequiredViewAsType(source, R.id.imgv_mine_about, "field 'imgvMineAbout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_about, "field 'rlMineAbout' and method 'onViewClicked'");
    target.rlMineAbout = Utils.castView(view, R.id.rl_mine_about, "field 'rlMineAbout'", RelativeLayout.class);
    rlMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast is to TextView even though the field name starts with view, so the field's declared
    // type in MineFragment and the widget in the layout must both stay TextView.
    target.viewUpdateTip = Utils.findRequiredViewAsType(source, R.id.view_mine_update_tip, "field 'viewUpdateTip'", TextView.class);
    // Unlike the rows above it, rlMineHelp has no paired icon lookup.
    view = Utils.findRequiredView(source, R.id.rl_mine_help, "field 'rlMineHelp' and method 'onViewClicked'");
    target.rlMineHelp = Utils.castView(view, R.id.rl_mine_help, "field 'rlMineHelp'", RelativeLayout.class);
    rlMineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_service_pop, iv_service_icon and fl_service_off each forward to the same handler. Which
    // one was clicked is known only from the view's id.
    view = Utils.findRequiredView(source, R.id.rl_service_pop, "field 'rlServicePop' and method 'onViewClicked'");
    target.rlServicePop = Utils.castView(view, R.id.rl_service_pop, "field 'rlServicePop'", RelativeLayout.class);
    rlServicePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_icon, "field 'ivServiceIcon' and method 'onViewClicked'");
    target.ivServiceIcon = Utils.castView(view, R.id.iv_service_icon, "field 'ivServiceIcon'", ImageView.class);
    ivServiceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'llServiceInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_service_off, "field 'flServiceOff' and method 'onViewClicked'");
    target.flServiceOff = Utils.castView(view, R.id.fl_service_off, "field 'flServiceOff'", FrameLayout.class);
    flServiceOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlInviteInfo and tvInvitePerson are only stored. The views next to them in this sequence,
    // the copy-key icon and the service phone row, are clickable.
    target.rlInviteInfo = Utils.findRequiredViewAsType(source, R.id.rl_invite_info, "field 'rlInviteInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_refer_key, "field 'ivCopyReferKey' and method 'onViewClicked'");
    target.ivCopyReferKey = Utils.castView(view, R.id.iv_copy_refer_key, "field 'ivCopyReferKey'", ImageView.class);
    ivCopyReferKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvitePerson = Utils.findRequiredViewAsType(source, R.id.tv_invite_person, "field 'tvInvitePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "field 'llServicePhone' and method 'onViewClicked'");
    target.llServicePhone = Utils.castView(view, R.id.ll_service_phone, "field 'llServicePhone'", LinearLayout.class);
    llServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three numbered service rows are bound one by one. A fourth would need its own lookup,
    // field and listener here, plus a matching release in unbind().
    view = Utils.findRequiredView(source, R.id.ll_service_1, "field 'llService1' and method 'onViewClicked'");
    target.llService1 = Utils.castView(view, R.id.ll_service_1, "field 'llService1'", LinearLayout.class);
    llService1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_2, "field 'llService2' and method 'onViewClicked'");
    target.llService2 = Utils.castView(view, R.id.ll_service_2, "field 'llService2'", LinearLayout.class);
    llService2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_3, "field 'llService3' and method 'onViewClicked'");
    target.llService3 = Utils.castView(view, R.id.ll_service_3, "field 'llService3'", LinearLayout.class);
    llService3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFirstReferInfo = Utils.findRequiredViewAsType(source, R.id.ll_first_refer_info, "field 'llFirstReferInfo'", LinearLayout.class);
    // tvFirstReferName is both stored and clickable, like ivFirstReferCall below. Both share the
    // one handler.
    view = Utils.findRequiredView(source, R.id.tv_first_refer_name, "field 'tvFirstReferName' and method 'onViewClicked'");
    target.tvFirstReferName = Utils.castView(view, R.id.tv_first_refer_name, "field 'tvFirstReferName'", TextView.class);
    tvFirstReferNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_refer_call, "field 'ivFirstReferCall' and method 'onViewClicked'");
    target.ivFirstReferCall = Utils.castView(view, R.id.iv_first_refer_call, "field 'ivFirstReferCall'", ImageView.class);
    ivFirstReferCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and the scroll view are stored for the fragment's own use and need no
    // listener.
    target.rlMineContainer = Utils.findRequiredViewAsType(source, R.id.rl_mine_container, "field 'rlMineContainer'", RelativeLayout.class);
    target.svMine = Utils.findRequiredViewAsType(source, R.id.sv_mine, "field 'svMine'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_click_to_identify, "field 'ivClickToIdentify' and method 'onViewClicked'");
    target.ivClickToIdentify = Utils.castView(view, R.id.iv_click_to_identify, "field 'ivClickToIdentify'", ImageView.class);
    ivClickToIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method. This view gets a click listener but no fragment
    // field, so the reference kept in feedBackView is the only one this binding holds.
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_save, "method 'onViewClicked'");
    mineSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onViewClicked'");
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_refer_key, "method 'onViewClicked'");
    changeReferKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_tel, "method 'onViewClicked'");
    inviteTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_wx, "method 'onViewClicked'");
    inviteWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding, and unbind() must undo every listener set up to this point. A
    // listener left in place would keep the fragment reachable through the view.
    view = Utils.findRequiredView(source, R.id.rl_mine_red_packet, "method 'onViewClicked'");
    mineRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled at once while the rest of the method keeps
    // working with the fragment.
    MineFragment target = this.target;
    // A null field means unbind() already ran. The check turns a repeated call into an explicit
    // error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 40 view fields the constructor assigned on the fragment are reset, so the fragment no
    // longer holds views after they are released. Fragment code that reads them afterwards sees
    // null.
    target.imgMineHeader = null;
    target.tvMineName = null;
    target.tvMinePosition = null;
    target.tvMineRecommendation = null;
    target.rlMinePersonalInformation = null;
    target.tvMineCumulativeIncome = null;
    target.tvMineAlreadyPresented = null;
    target.tvMineCanPresented = null;
    target.llMineWallet = null;
    target.imgvMineOrderDetail = null;
    target.rlMineOrderDetail = null;
    target.imgvMineInvitationRegister = null;
    target.rlMineInvitationRegister = null;
    target.imgvMinePopularizingPosters = null;
    target.rlMinePopularizingPosters = null;
    target.imgvMineBankCard = null;
    target.rlMineBankCard = null;
    target.imgvMinePromotion = null;
    target.rlMinePromotion = null;
    target.imgvMineAbout = null;
    target.rlMineAbout = null;
    target.viewUpdateTip = null;
    target.rlMineHelp = null;
    target.rlServicePop = null;
    target.ivServiceIcon = null;
    target.llServiceInfo = null;
    target.flServiceOff = null;
    target.rlInviteInfo = null;
    target.ivCopyReferKey = null;
    target.tvInvitePerson = null;
    target.llServicePhone = null;
    target.llService1 = null;
    target.llService2 = null;
    target.llService3 = null;
    target.llFirstReferInfo = null;
    target.tvFirstReferName = null;
    target.ivFirstReferCall = null;
    target.rlMineContainer = null;
    target.svMine = null;
    target.ivClickToIdentify = null;

    // Each kept view loses its listener before the reference is dropped. The listener captured the
    // fragment, so leaving it would keep the fragment reachable from the view and let later clicks
    // call onViewClicked on a fragment whose fields are null.
    tvMineNameView.setOnClickListener(null);
    tvMineNameView = null;
    tvMineRecommendationView.setOnClickListener(null);
    tvMineRecommendationView = null;
    rlMinePersonalInformationView.setOnClickListener(null);
    rlMinePersonalInformationView = null;
    llMineWalletView.setOnClickListener(null);
    llMineWalletView = null;
    rlMineOrderDetailView.setOnClickListener(null);
    rlMineOrderDetailView = null;
    rlMineInvitationRegisterView.setOnClickListener(null);
    rlMineInvitationRegisterView = null;
    rlMinePopularizingPostersView.setOnClickListener(null);
    rlMinePopularizingPostersView = null;
    rlMineBankCardView.setOnClickListener(null);
    rlMineBankCardView = null;
    rlMinePromotionView.setOnClickListener(null);
    rlMinePromotionView = null;
    rlMineAboutView.setOnClickListener(null);
    rlMineAboutView = null;
    rlMineHelpView.setOnClickListener(null);
    rlMineHelpView = null;
    rlServicePopView.setOnClickListener(null);
    rlServicePopView = null;
    ivServiceIconView.setOnClickListener(null);
    ivServiceIconView = null;
    flServiceOffView.setOnClickListener(null);
    flServiceOffView = null;
    ivCopyReferKeyView.setOnClickListener(null);
    ivCopyReferKeyView = null;
    llServicePhoneView.setOnClickListener(null);
    llServicePhoneView = null;
    llService1View.setOnClickListener(null);
    llService1View = null;
    llService2View.setOnClickListener(null);
    llService2View = null;
    llService3View.setOnClickListener(null);
    llService3View = null;
    tvFirstReferNameView.setOnClickListener(null);
    tvFirstReferNameView = null;
    ivFirstReferCallView.setOnClickListener(null);
    ivFirstReferCallView = null;
    ivClickToIdentifyView.setOnClickListener(null);
    ivClickToIdentifyView = null;
    // The seven click-only views are released the same way, although the fragment never had fields
    // for them.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    mineSaveView.setOnClickListener(null);
    mineSaveView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    changeReferKeyView.setOnClickListener(null);
    changeReferKeyView = null;
    inviteTelView.setOnClickListener(null);
    inviteTelView = null;
    inviteWxView.setOnClickListener(null);
    inviteWxView = null;
    // After this last pair, every field of this object is null and the binding holds no view or
    // fragment reference. It cannot be reused, so a new view needs a new binding.
    mineRedPacketView.setOnClickListener(null);
    mineRedPacketView = null;
  }
}
