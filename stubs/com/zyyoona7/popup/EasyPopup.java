// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup.EasyPopup): the concrete popup made by
// EasyPopup.create(); all the work is in BasePopup. Written from the app's callers.
package com.zyyoona7.popup;

public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }
}
