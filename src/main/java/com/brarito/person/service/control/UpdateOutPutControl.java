/*
 * Contract for updating a task's output with a signature. The Presenter reads piece units, submits
 * an OutPutUpdate, uploads a signature image by path, reads system time, sends a
 * SignContractRequest through singContract or uploadSignAndContract, and queries sign status by
 * order id. The View gets URLs through both setSignPicUrl and uploadSuccess, output failure with a
 * message, and the sign state as a String.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.OutPutUpdate;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.ArrayList;

public class UpdateOutPutControl {
    public interface Presenter extends BasePresenter<View> {

        void getPieceUnits(String taskId);

        void updateOutPut(OutPutUpdate outPutUpdate);

        void uploadSign(String path);

        void getSystemTime();

        void singContract(SignContractRequest request);

        void uploadSignAndContract(SignContractRequest request);

        void querySignStatus(String orderId);
    }


    public interface View extends BaseView {

        void pieceUnits(ArrayList<LocalPriceUnit> object);

        void outPutSuccess();

        void outPutFailed(String msg);

        void setSignPicUrl(String url);

        void singContractSuccess();

        void systemTime(long time);

        void uploadSuccess(String url);

        void querySignSuccess(String state);
    }
}
