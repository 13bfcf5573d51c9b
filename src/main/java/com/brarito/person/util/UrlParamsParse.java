package com.brarito.person.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParamsParse {

    /**
     * Returns only the text after the last '?'. For example, "A?x=1?y=2" returns "y=2". The result
     * keeps its case, and null comes back when there is no '?' or nothing follows it.
     */
    private static String truncateUrlPage(String strURL) {
        String strAllParam = null;
        // Keys are lowercased in urlSplit, so lookups must use lowercase keys; values keep their case.
        strURL = strURL.trim();
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1 && arrSplit.length > 1) {
            for (int i = 1; i < arrSplit.length; i++) {
                strAllParam = arrSplit[i];
            }
        }

        return strAllParam;
    }

    /**
     * Never returns null. Repeated keys keep the last value, and "a=b=c" maps a to b.
     */
    public static Map<String, String> urlSplit(String strURL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;
        String strUrlParam = truncateUrlPage(strURL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);
            } else {
                // A bare key such as "flag" maps to an empty string; an empty piece, as from "&&",
                // is skipped.
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
                }
            }
        }

        return mapRequest;
    }

}
