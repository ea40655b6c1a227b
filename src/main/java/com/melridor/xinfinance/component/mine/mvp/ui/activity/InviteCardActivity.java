/*
 * Lists the invite poster services for the extra "mine_share_type", then the posters of the chosen
 * service. The presenter answers getInviteServices through showInviteServices, which selects the
 * first service. selectService asks for that service's products, which come back through
 * showInviteProducts and fill the pager with poster URLs and one shared QR bitmap. The services
 * list is shared by the title, the picker and selectService, so a picker index is always an index
 * into it. Save and share both draw the poster the adapter is showing into a new JPEG file, and
 * sharing sends that file's path.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ImageUtils;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerInviteCardComponent;
import com.melridor.xinfinance.component.mine.di2.InviteCardModule;
import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteProductBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.InviteServiceBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.InviteCardPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.InviteCardAdapter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.SuperViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Invite posters: the poster services of the extra "mine_share_type" (picked in the title), the
 * posters of the chosen service in a pager, each with the user's name, mobile, invite code and a
 * QR code of the invite link; the shown poster is shared to WeChat / Moments or saved.
 */
@Route(path = "/mine/InviteCardActivity")
public class InviteCardActivity extends BaseActivity<InviteCardPresenter> implements InviteContract.View2 {

    /** The scanner (ScanActivity) reads the invite code after "&referKey=". */
    static final String INVITE_URL = "http://share.example/register?type=invite&referKey=";

    ImageView ivBack;
    ImageView ivSelect;
    RelativeLayout rlTitleBar;
    TextView tvCardName;
    ImageView ivWechat;
    ImageView ivCircle;
    ImageView ivSave;
    SuperViewPager vpCardList;

    private InviteCardAdapter cardAdapter;
    /**
     * Replaced as a whole on each showInviteServices; the picker is built from this same list, so
     * its first option index can be passed straight to selectService.
     */
    private final List<InviteServiceBean> services = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, which is how the presenter's results
        // reach showInviteServices and showInviteProducts.
        DaggerInviteCardComponent.builder()
                .appComponent(appComponent)
                .inviteCardModule(new InviteCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached before any request goes out, because showInviteProducts writes
        // into cardAdapter and would fail if it were still null.
        cardAdapter = new InviteCardAdapter(this);
        vpCardList.setAdapter(cardAdapter);
        // Falls back to type 1 when the caller put no "mine_share_type" extra.
        presenter.getInviteServices(getIntent().getIntExtra("mine_share_type", 1));
    }

    @Override
    public void showInviteServices(List<InviteServiceBean> inviteService) {
        services.clear();
        services.addAll(inviteService);
        // An empty answer leaves the title and the pager as they were, and no product request is
        // made.
        if (!services.isEmpty()) {
            selectService(0);
        }
    }

    /**
     * index must lie inside services; it is either 0 or the row picked in the picker.
     */
    private void selectService(int index) {
        tvCardName.setText(services.get(index).getName());
        presenter.getInviteProducts(services.get(index).getId());
    }

    @Override
    public void showInviteProducts(List<InviteProductBean> inviteProduct) {
        // One poster URL per product, in the order the products came, so pager page n shows
        // product n.
        List<String> posters = new ArrayList<>();
        for (InviteProductBean product : inviteProduct) {
            posters.add(product.getPoster());
        }
        // The same QR code goes on every poster: INVITE_URL followed by the stored user's refer
        // key, so a key of AB12 encodes "...&referKey=AB12". It is drawn as a black-on-white
        // square whose side comes from mine_invite_qr_size, with no logo, and is encoded
        // synchronously on the calling thread.
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(INVITE_URL + UserEntity.getUser().getReferKey(),
                getResources().getDimensionPixelSize(R.dimen.mine_invite_qr_size), Color.BLACK, Color.WHITE, null);
        cardAdapter.setData(posters, qrCode);
        cardAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_select || id == R.id.ll_card_name) {
            // Both the arrow and the title row open the same picker.
            showServicePicker();
        } else if (id == R.id.iv_wechat) {
            share(Wechat.Name);
        } else if (id == R.id.iv_circle) {
            share(WechatMoments.Name);
        } else if (id == R.id.iv_save) {
            // A null path means nothing was written, and the failure message is shown instead of a
            // path.
            String path = savePoster();
            showMessage(path == null ? "保存失败" : "已保存到" + path);
        }
    }

    private void showServicePicker() {
        // Before the services arrive there is nothing to pick, so no picker opens.
        if (services.isEmpty()) {
            return;
        }
        // options1 is the row chosen in the single-column picker; the other two option indexes are
        // not used.
        OptionsPickerView picker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> selectService(options1))
                .setTitleText("选择海报")
                .setCancelText("取消")
                .setSubmitText("确认")
                .build();
        picker.setPicker(services);
        picker.show();
    }

    /** Writes the poster shown to the storage folder; its path, or null. */
    private String savePoster() {
        View poster = cardAdapter.getSaveLayout();
        // A null view from the adapter means there is no poster to draw yet, and savePoster then
        // returns null without touching storage.
        if (poster == null) {
            return null;
        }
        File dir = new File(StoragePaths.storageDir);
        // The millisecond timestamp in the name makes every save, including each share, a new file
        // instead of overwriting an earlier one.
        File file = new File(dir, "invite_" + System.currentTimeMillis() + ".jpg");
        // The folder is created only when it is missing; if it cannot be created, the method gives
        // up with null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Try-with-resources closes the stream on both the success path and the failure path. The
        // bitmap of the view is written as JPEG at quality 90, and an IOException turns into a
        // null result.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ImageUtils.view2Bitmap(poster).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void share(String platform) {
        String path = savePoster();
        // A null path is reported as the poster not having loaded yet, whatever the actual cause
        // of the failure was.
        if (path == null) {
            showMessage("海报还未加载完成");
            return;
        }
        ShareParams params = new ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(path);
        // Both messages are posted through runOnUiThread so that they show on the main thread
        // whichever thread calls the listener. A cancelled share shows nothing.
        JShareInterface.share(platform, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                runOnUiThread(() -> showMessage("分享成功"));
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                runOnUiThread(() -> showMessage("分享失败"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
    }
}
