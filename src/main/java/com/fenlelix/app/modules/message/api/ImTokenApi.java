/*
 * Declares one Retrofit POST endpoint that sends no body; its Call is typed to deliver ResultData
 * wrapping IMUserInfo.
 */
package com.fenlelix.app.modules.message.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.modules.im.entity.IMUserInfo;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ImTokenApi {
    @POST("api/imServer/getToken")
    Call<ResultData<IMUserInfo>> fetchImToken();
}
