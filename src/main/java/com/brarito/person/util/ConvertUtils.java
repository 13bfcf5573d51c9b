package com.brarito.person.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.service.entity.LocalUnitObjList;

import java.util.List;

/**
 * Converts the JSON strings stored in entities back into objects.
 */
public class ConvertUtils {

    /**
     * The units and counts of a punch's piece size: the JSON of a LocalUnitObjList, as the punch
     * and output screens send it. Null when the size is empty or not that JSON.
     */
    public static List<LocalPriceUnitObj> getPriceUnit(String pieceSize) {
        // A blank size counts as no units rather than as a parse error.
        if (pieceSize == null || pieceSize.trim().isEmpty()) {
            return null;
        }
        try {
            LocalUnitObjList unitObjList = new Gson().fromJson(pieceSize, LocalUnitObjList.class);
            // Gson gives null for the JSON literal "null", which is handled the same as an empty
            // size.
            return unitObjList == null ? null : unitObjList.getUnitObjList();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
