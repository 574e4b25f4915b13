/*
 * Requests a QR code for one goods item and passes only the QR code from the reply, with the reply
 * code, to the view. The uid comes from BaseApp and the goods id comes from the caller.
 */
package com.belsalin.phoneeducition.presenter;

import android.text.TextUtils;

import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.InvitationBean;
import com.belsalin.phoneeducition.http.ApiCallBack;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.iv.QRcodeView;

/**
 * 描述：获取二维码
 */

public class QRcodePresenter  extends BasePresenter<QRcodeView> {

    public QRcodePresenter(QRcodeView view) {
        attachView(view);
    }

    /**
     * 获取商城产品二维码
     * @param goodId 商品id
     */
    public void getShopQRcode(String goodId){
        // Uses request "mall-category" with type "shop-qrcode"; goodId is sent under the key
        // "goods_id" as given.
        Request request = new Request()
                .putRequest("mall-category")
                .putType("shop-qrcode")
                .put("uid", BaseApp.getUserId_2())
                .put("goods_id",goodId)
                .complete();
        subscribe(apiService.getShopQRcode(request.toJson()),
                new ApiCallBack<BaseModel<InvitationBean>>(view) {
                    @Override
                    public void onSuccess(BaseModel<InvitationBean>  data) {
                        if(TextUtils.equals("40011",data.code)){
                            // No refreshToken here. The view gets null with the code and must
                            // handle "40011" itself.
                            view.getShopQRcode(null,data.code);
                        }else {
                            // For every code other than "40011", error codes included, the QR code
                            // is read from data when present, else the view gets a null QR code.
                            view.getShopQRcode(data.data == null ? null : data.data.getQrcode(),data.code);
                        }
                    }
                });
    }
}
