/*
 * Holds a token parsed from JSON with Gson; one static method reads a single object and the other
 * reads a JSON array into a list.
 */
package com.brarito.person.service.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OnKeyLoginModel {

    private String token;

    public static OnKeyLoginModel objectFromData(String str) {

        return new Gson().fromJson(str, OnKeyLoginModel.class);
    }

    public static List<OnKeyLoginModel> arrayOnKeyLoginBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson builds
        // OnKeyLoginModel elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<OnKeyLoginModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
