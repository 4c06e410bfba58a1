/*
 * Retrofit service for the home and product screens. Each method maps to a POST under api/ and
 * returns an RxJava Observable of the wrapped response. Request objects passed with @Body are
 * serialized as the request body. getTypeList and getAreaTypeList send no body.
 */
package com.fenlelix.app.modules.home.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.modules.home.entity.AreaBean;
import com.fenlelix.app.modules.home.entity.AreaResultVO;
import com.fenlelix.app.modules.home.entity.ProductDetailsBean;
import com.fenlelix.app.modules.home.entity.ProductResultVO;
import com.fenlelix.app.modules.home.entity.qo.AddUserProductTypeQo;
import com.fenlelix.app.modules.home.entity.qo.AreaParamQo;
import com.fenlelix.app.modules.home.entity.qo.FavoriteQo;
import com.fenlelix.app.modules.home.entity.qo.ProductListQo;
import com.fenlelix.app.modules.home.entity.qo.ProductQo;
import com.fenlelix.app.modules.home.entity.qo.UseraddFriendAutoQo;
import com.fenlelix.app.modules.home.ui.popwindow.ProductTypeVO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("api/product/typeList")
    Observable<ResultListData<ProductTypeVO>>  getTypeList();

    @POST("api/product/addUserProductType")
    Observable<ResultData> addUserProductType(@Body AddUserProductTypeQo qo);

    @POST("api/product/areaList")
    Observable<ResultListData<AreaBean>>  getAreaList(@Body AreaParamQo qo);

    /**
     * Add and cancel (the last method) send the same FavoriteQo body type to two endpoints.
     */
    @POST("api/favorite/add")
    Observable<ResultData> addFavorite(@Body FavoriteQo qo);

    @POST("api/product/list")
    Observable<ResultData<ProductResultVO>>  getProductList(@Body ProductListQo qo);

    @POST("api/product/get")
    Observable<ResultData<ProductDetailsBean>>  getProductDetails(@Body ProductQo qo);

    @POST("api/im/user/autoAddFriend")
    Observable<ResultData> autoAddFriend(@Body UseraddFriendAutoQo qo);

    /**
     * Unlike getAreaList, this takes no query object and returns one AreaResultVO instead of a
     * list.
     */
    @POST("api/product/areaTypeList")
    Observable<ResultData<AreaResultVO>> getAreaTypeList();

    @POST("api/favorite/cancel")
    Observable<ResultData> cancelFavorite(@Body FavoriteQo qo);
}
