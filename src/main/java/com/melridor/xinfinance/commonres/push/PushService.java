/*
 * Declares the JPush common service by subclassing JCommonService, with no added behaviour.
 */
package com.melridor.xinfinance.commonres.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
