package com.belretra.base.net;

import com.belretra.base.net.request.CheckRequest;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * e签凭证服务的接口
 */
public interface ApiService {

    /**
     * 在线校验凭证，返回的是加密后的原始文本（由调用方解密）
     *
     * @param url 完整的校验地址
     */
    @POST
    Observable<String> checkLicense(@Url String url, @Body CheckRequest request);
}
