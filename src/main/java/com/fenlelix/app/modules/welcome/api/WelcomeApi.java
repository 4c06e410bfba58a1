/*
 * Declares two Retrofit POST endpoints, the unread-notice count and the app-version check, each
 * returning an RxJava Observable of a ResultData wrapper.
 */
package com.fenlelix.app.modules.welcome.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.modules.welcome.entity.AppVersionEntity;
import com.fenlelix.app.modules.welcome.entity.qo.AppVersionQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WelcomeApi {

    /**
     * 获取未读消息数量
     */
    @POST("api/c/notice/count")
    Observable<ResultData<String>> getNoticeCount( );


    /**
     * 版本更新检测
     */
    @POST("api/app/appversion")
    Observable<ResultData<AppVersionEntity>> checkAppVersion( @Body AppVersionQo appVersionQo);




}
