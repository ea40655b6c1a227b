// Stand-in for MVPArms 2.5.0 com.jess.arms.integration.IRepositoryManager: where models get their Retrofit services.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
