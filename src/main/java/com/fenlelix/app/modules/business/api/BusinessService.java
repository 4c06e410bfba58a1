package com.fenlelix.app.modules.business.api;

import com.fenlelix.app.base.ResultData;
import com.fenlelix.app.base.ResultListData;
import com.fenlelix.app.base.ResultPageData;
import com.fenlelix.app.modules.business.entity.BusinessOrderDetailBean;
import com.fenlelix.app.modules.business.entity.BusinessOrderListBean;
import com.fenlelix.app.modules.business.entity.CheckResultVO;
import com.fenlelix.app.modules.business.entity.OfficeFinanceVO;
import com.fenlelix.app.modules.business.entity.qo.CheckCodeQo;
import com.fenlelix.app.modules.order.entity.qo.OrderIdQo;
import com.fenlelix.app.modules.order.entity.qo.OrderListQo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The shop's calls, all for the logged-in admin's office; queries go in the JSON body.
 */
public interface BusinessService {

    /**
     * 核销码校验: sure "0" answers the order's contact, sure "1" writes the order off
     */
    @POST("api/business/checkCode")
    Observable<ResultData<CheckResultVO>> checkCode(@Body CheckCodeQo qo);

    /**
     * 商家订单列表
     */
    @POST("api/business/order/list")
    Observable<ResultPageData<BusinessOrderListBean>> getOrderList(@Body OrderListQo qo);

    /**
     * 商家订单详情
     */
    @POST("api/business/order/detail")
    Observable<ResultData<BusinessOrderDetailBean>> getOrderDetail(@Body OrderIdQo qo);

    /**
     * 财务: income by month
     */
    @POST("api/business/finance")
    Observable<ResultListData<OfficeFinanceVO>> getOfficeFinance();
}
