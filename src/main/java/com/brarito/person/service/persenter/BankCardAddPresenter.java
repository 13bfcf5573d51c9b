/*
 * Adds a bank card and reads card details from a photo. addCard sends the card, broadcasts a
 * bank_card_add_success event on RxBus and then tells the view. bankCardRecognie chains three
 * steps: it fetches an upload token, uploads the local image under the issued file name, then asks
 * the server to recognise the card at the hosted URL and hands the result to the view.
 */
package com.brarito.person.service.persenter;

import com.hwangjr.rxbus.RxBus;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.BankCardAddControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.BankCardEntity;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.util.QiniuUtil;

import javax.inject.Inject;

import org.json.JSONObject;

public class BankCardAddPresenter extends RxPresenter<BankCardAddControl.View> implements BankCardAddControl.Presenter {


    @Inject
    public BankCardAddPresenter() {
    }

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public void addCard(AccountBank accountBank) {
        add(HttpRequestManager.getInstance().bindCard(accountBank, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                // Posted with an empty string payload before addSuccess runs, so RxBus subscribers
                // on this tag are notified first.
                RxBus.get().post("bank_card_add_success", "");
                mView.addSuccess();
            }
        }));
    }

    @Override
    public void bankCardRecognie(String url) {
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonSubscriber<QiniuEntity>(mView) {
            @Override
            protected void onAnalysisNext(QiniuEntity qiniuEntity) {
                // The wait dialog is shown before the upload starts and again when the upload
                // completes.
                mView.showWaiteDialog();
                QiniuUtil.getUploadManager().put(url, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        mView.showWaiteDialog();
                        // The image address for recognition is the fixed CDN prefix plus the key
                        // the upload returned.
                        CommonSubscriber<BankCardEntity> bankCardEntityCommonSubscriber = HttpRequestManager.getInstance().bankCardRecognie("https://img.cdn.example/" + key, new CommonSubscriber<BankCardEntity>(mView) {
                            @Override
                            protected void onAnalysisNext(BankCardEntity bankCardEntity) {
                                mView.bankCardRecognieSuccess(bankCardEntity);
                            }
                        });
                        // The nested recognition request is registered through add, like the outer
                        // token request.
                        add(bankCardEntityCommonSubscriber);
                    }
                }, null);
            }
        }));

    }
}
