/*
 * Backs the settings screen by issuing HttpRequestManager calls for a parameter map, the server
 * time and an auto-agree scheduling toggle, registering each of these three requests through add
 * and passing results to mView.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.SettingControl;

import java.util.Map;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingControl.View> implements SettingControl.Presenter {
  @Inject
  public SettingPresenter() {
  }

  @Override
  public void logout() {
  }


  @Override
  public void getParamsMap() {
    // The map from the server goes to the view as received, with no filtering here.
    add(HttpRequestManager.getInstance().getParamsMap(new CommonSubscriber<Map<String, String>>(mView) {
      @Override
      protected void onAnalysisNext(Map<String, String> stringObjectMap) {
        mView.paramsMapSuccess(stringObjectMap);
      }
    }));
  }

  @Override
  public void getSystemTime() {
    add(HttpRequestManager.getInstance().currentTime(new CommonSubscriber<Long>(mView) {
      @Override
      protected void onAnalysisNext(Long time) {
        // The time arrives as a Long and is forwarded unchanged; no offset or formatting is
        // applied here.
        mView.systemTime(time);
      }
    }));
  }

  @Override
  public void changeAutoAgreeScheduling() {
    add(HttpRequestManager.getInstance().autoAgreeSchedulingToggle(new CommonSubscriber<Object>(mView) {
      @Override
      protected void onAnalysisNext(Object data) {

      }
    }));

  }
}
