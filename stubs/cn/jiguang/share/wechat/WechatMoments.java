// Stand-in for JShare's cn.jiguang.share.wechat.WechatMoments (share to WeChat Moments).
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {

    public static final String Name = "WechatMoments";

    @Override
    public String getName() {
        return Name;
    }
}
