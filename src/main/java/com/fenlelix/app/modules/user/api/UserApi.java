/*
 * Declares the user module's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation at runtime. Every method is a POST whose relative path resolves against the base
 * URL of the Retrofit instance that creates it. Request objects are sent as the JSON body through
 * @Body, and each reply arrives as an RxJava Observable of ResultData or ResultListData. Several
 * endpoints share body types: editPassword and register both send ResetpwdQo, and wxLogin and
 * bindWx both send WxLoginQo. Endpoints declared with a raw ResultData give the caller a status
 * wrapper with no typed payload.
 */
package com.fenlelix.app.modules.user.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.ProductResultQo;
import com.fenlelix.app.modules.user.entity.SmsCountryEntity;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.app.modules.user.entity.WxLoginEntity;
import com.fenlelix.app.modules.user.entity.qo.CheckSmsCaptchaQo;
import com.fenlelix.app.modules.user.entity.qo.CloseAccountQo;
import com.fenlelix.app.modules.user.entity.qo.FeedbackQo;
import com.fenlelix.app.modules.user.entity.qo.LoginUserQo;
import com.fenlelix.app.modules.user.entity.qo.ResetpwdQo;
import com.fenlelix.app.modules.user.entity.qo.SmsLoginQo;
import com.fenlelix.app.modules.user.entity.qo.SmsQo;
import com.fenlelix.app.modules.user.entity.qo.UpdateUserQo;
import com.fenlelix.app.modules.user.entity.qo.UserHomeQo;
import com.fenlelix.app.modules.user.entity.qo.WxBindMobileQo;
import com.fenlelix.app.modules.user.entity.qo.WxLoginQo;
import com.fenlelix.app.modules.user.entity.qo.oneClickLoginQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户模块
 */

public interface UserApi {

    /**
     * 登录
     *
     * @return
     */
    @POST("api/user/login")
    Observable<ResultData<UserEntity>> login(@Body LoginUserQo qo);

    /**
     * 修改/重置密码
     *
     * @param qo
     * @return
     */
    @POST("api/user/editPassword")
    Observable<ResultData> editPassword(@Body ResetpwdQo qo);

    /**
     * 注册
     *
     * @param qo
     * @return
     */
    @POST("api/user/c/registe")
    Observable<ResultData> register(@Body ResetpwdQo qo);

    /**
     * 验证码登录
     *
     * @param qo
     * @return
     */
    @POST("api/user/captchaLogin")
    Observable<ResultData<UserEntity>> captchaLogin(@Body SmsLoginQo qo);

    /**
     * 发送验证码
     *
     * @param qo
     * @return
     */
    @POST("api/sms/sendSmsCaptcha")
    Observable<ResultData> sendSmsCaptcha(@Body SmsQo qo);


    /**
     * Sends the edited profile fields and returns the resulting UserEntity, so the caller can
     * refresh its stored user from the reply instead of making a separate getUserInfo call.
     */
    @POST("api/user/editUserInfo")
    Observable<ResultData<UserEntity>> editUserInfo(@Body UpdateUserQo qo);

    /**
     * 意见反馈
     *
     * @param qo
     * @return
     */
    @POST("api/user/feedback")
    Observable<ResultData> submitFeedback(@Body FeedbackQo qo);

    /**
     * 注销账号
     *
     * @param qo
     * @return
     */
    @POST("api/user/closeAccountApply")
    Observable<ResultData> closeAccountApply(@Body CloseAccountQo qo);

    /**
     * Checks an SMS code without logging in. The raw ResultData means only the reply status is
     * meaningful here.
     */
    @POST("api/sms/checkSmsCaptcha")
    Observable<ResultData> checkSmsCaptcha(@Body CheckSmsCaptchaQo qo);

    /**
     * Lives under the favorite path rather than user. It reuses the home module's product query
     * and result types, so favorites come back in the same shape as product lists.
     */
    @POST("api/favorite/list")
    Observable<ResultData<ProductResultVO>> getFavoriteList(@Body ProductResultQo qo);

    /**
     * 获取用户信息
     *
     * @return
     */

    @POST("api/user/userInfo")
    Observable<ResultData<UserEntity>> getUserInfo();

    /**
     * 个人主页
     *
     * @param qo
     * @return
     */
    @POST("api/c/userindex/info")
    Observable<ResultData<UserEntity>> getUserHomeInfo(@Body UserHomeQo qo);

    /**
     * 微信绑定手机
     *
     * @param qo
     * @return
     */
    @POST("api/user/wxBindMobile")
    Observable<ResultData<UserEntity>> wxBindMobile(@Body WxBindMobileQo qo);

    /**
     * 微信登录
     *
     * @param qo
     * @return
     */
    @POST("api/user/wxLogin")
    Observable<ResultData<WxLoginEntity>> wxLogin(@Body WxLoginQo qo);

    /**
     * 手机号一键登录
     *
     * @param qo
     * @return
     */
    @POST("api/user/oneClickLogin")
    Observable<ResultData<UserEntity>> oneClickLogin(@Body oneClickLoginQo qo);

    /**
     * 解绑微信
     *
     * @return
     */
    @POST("api/user/cancelBindWx")
    Observable<ResultData<UserEntity>> cancelBindWx();

    /**
     * Sends the same WxLoginQo body as wxLogin, but attaches WeChat to the current account and
     * returns a UserEntity rather than a WxLoginEntity.
     */
    @POST("api/user/bindWx")
    Observable<ResultData<UserEntity>> bindWx(@Body WxLoginQo qo);

    /**
     * Posts with no body. It is the only endpoint here whose reply is a ResultListData rather than
     * a ResultData.
     */
    @POST("api/sms/countryList")
    Observable<ResultListData<SmsCountryEntity>> getCountryList();

}
