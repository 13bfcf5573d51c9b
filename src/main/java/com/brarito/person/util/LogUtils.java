/*
 * Offers logging entry points that all have empty bodies, so calls print nothing. Any argument
 * expressions a caller builds are still evaluated.
 */
package com.brarito.person.util;

/**
 * log 底层处理，当前所有输出均已关闭
 */

public class LogUtils {


    public static void d(String object) {
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String object) {
    }

    public static void e(String object) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(int value) {
    }

    public static void d(Object o, String msg) {
    }


    public static void e(Object o, String msg) {
    }



}
