package com.fenrovio.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.fenrovio.Base.BaseApplication;
import com.fenrovio.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: its base URL is the api_base_url setting, and its callbacks run on
 * the main thread.
 */
public class RestApiManager {

    private static Retrofit retrofit;

    public RestApiManager() {
    }

    /**
     * synchronized so that threads racing on the first call still build only one Retrofit.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            // Retrofit rejects a base URL that does not end in "/", so api_base_url must end with
            // one.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getApplication().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
