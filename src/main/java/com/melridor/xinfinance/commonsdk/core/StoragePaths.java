/*
 * Holds the root directory, xin_finance on external storage, for the app's files.
 */
package com.melridor.xinfinance.commonsdk.core;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

    //文件存储根目录
    String storageDir = Environment.getExternalStorageDirectory() + File.separator + "xin_finance";
}
