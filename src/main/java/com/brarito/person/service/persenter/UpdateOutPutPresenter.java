/*
 * Drives an output-update screen that also handles contract signing. It fetches server time and
 * piece-unit dictionary entries, submits output updates, and uploads a signature image using a
 * token from getQiniuToken. uploadSignAndContract chains three steps: the token request, then the
 * file upload, then the contract request through singContract, which runs only after a successful
 * upload. Successful output updates are also broadcast on RxBus so other subscribers can react.
 */
package com.brarito.person.service.persenter;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.UpdateOutPutControl;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.OutPutUpdate;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.util.QiniuUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UpdateOutPutPresenter extends RxPresenter<UpdateOutPutControl.View> implements UpdateOutPutControl.Presenter {

    @Inject
    public UpdateOutPutPresenter() {

    }

    @Override
    public void getSystemTime() {
        add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView) {
            @Override
            protected void onAnalysisNext(Long time) {
                mView.systemTime(time);
            }
        }));
    }

    @Override
    public void getPieceUnits(String dicCode) {
        add(HttpRequestManager.getInstance().getByCodeAndLevelUsingGET("pieceUnit", dicCode, new CommonSubscriber<List<DictionaryVO>>(mView) {
            @Override
            protected void onAnalysisNext(List<DictionaryVO> data) {
                // A null reply still reaches the view, as an empty list.
                ArrayList<LocalPriceUnit> unitList = new ArrayList<>();
                if (data != null) {
                    // Only the first returned entry is read; each of its son nodes becomes one
                    // LocalPriceUnit, in order.
                    DictionaryVO unitVo = data.get(0);
                    List<DictionaryVO> sonNodes = unitVo.getSonNode();
                    for (DictionaryVO node : sonNodes) {
                        LocalPriceUnit localPriceUnit = new LocalPriceUnit();
                        localPriceUnit.setDicName(node.getDicName());
                        // dicVal arrives as a string and is parsed to an integer here; for example
                        // "3" becomes 3.
                        localPriceUnit.setDicVal(Integer.valueOf(node.getDicVal()));
                        localPriceUnit.setNote(node.getNote());
                        unitList.add(localPriceUnit);
                    }
                }
                mView.pieceUnits(unitList);
            }
        }));
    }

    @Override
    public void uploadSign(String filePath) {
        // The file path rides along as extra data, so onAnalysisNext receives it together with the
        // token entity.
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, filePath) {
            @Override
            protected void onAnalysisNext(QiniuEntity entity, String path) {
                mView.showWaiteDialog();
                // The upload uses the file name and token from the entity, and the callback
                // handles both the successful and the failed outcome.
                QiniuUtil.getUploadManager().put(path, entity.getFileName(), entity.getUpToken(), (key, info, response) -> {
                    String msg = null;
                    // On failure msg stays null, but the dialog is still closed and uploadSuccess
                    // is still called, with null.
                    if (info.isOK()) {
                        // The public URL is a fixed prefix plus the stored key; for example key
                        // a.png gives that prefix followed by a.png.
                        msg = "https://img.cdn.example/" + key;
                    }
                    mView.closeWaiteDialog();
                    mView.uploadSuccess(msg);
                }, null);
            }
        }));
    }

    @Override
    public void updateOutPut(OutPutUpdate vo) {
        add(HttpRequestManager.getInstance().updateOutPut(vo, new CommonSubscriber<Object>(mView) {
            // A failed update is reported to the view through outPutFailed with the error message.
            @Override
            protected void errorInfo(String errorMessage) {
                mView.outPutFailed(errorMessage);
            }

            @Override
            protected void onAnalysisNext(Object data) {
                // The update_out_put_success event, with an empty payload, is posted before the
                // view is told, so other RxBus subscribers learn of the change.
                RxBus.get().post("update_out_put_success", "");
                mView.outPutSuccess();
            }
        }));
    }

  @Override
  public void querySignStatus(String contractId) {
        mView.querySignSuccess("0");
  }

  @Override
  public void singContract(SignContractRequest requestParams) {
        add(HttpRequestManager.getInstance().signContract(requestParams, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object data) {
                mView.singContractSuccess();
            }
        }));
    }

    @Override
    public void uploadSignAndContract(SignContractRequest requestParams) {
        // The signature path is read from the request and passed as extra data to the token
        // callback.
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, requestParams.getSignUrl()) {
            @Override
            protected void onAnalysisNext(QiniuEntity entity, String path) {
                QiniuUtil.getUploadManager().put(path, entity.getFileName(), entity.getUpToken(), (key, info, response) -> {
                    // On upload failure msg stays "", and the contract request is not sent.
                    String msg = "";
                    if (info.isOK()) {
                        msg = "https://img.cdn.example/" + key;
                    }
                    // The request's signUrl is replaced by the uploaded URL, or by the empty
                    // string, and the view gets the same value in both cases.
                    requestParams.setSignUrl(msg);
                    mView.setSignPicUrl(msg);
                    if (info.isOK()) {
                        // Calling singContract here sends the contract request only after the
                        // upload, so the request carries the remote URL rather than the local file
                        // path.
                        singContract(requestParams);
                    }
                }, null);
            }
        }));
    }
}
