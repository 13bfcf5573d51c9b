/*
 * Contract for settings: logout, a String-to-String parameter map, changing auto-agree scheduling
 * and system time. changeAutoAgreeScheduling has no View callback of its own.
 */
package com.brarito.person.service.control;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;

import java.util.Map;

public class SettingControl {
    public interface Presenter extends BasePresenter<View> {

        void logout();

        void getParamsMap();

        void changeAutoAgreeScheduling();

        void getSystemTime();
    }


    public interface View extends BaseView {
        void systemTime(long time);

        void paramsMapSuccess(Map<String, String> map);

        void logoutSuccess();

    }
}
