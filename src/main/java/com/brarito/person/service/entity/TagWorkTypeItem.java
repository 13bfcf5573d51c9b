/*
 * Fixes the inherited type to 2, using the base class without a type argument.
 */
package com.brarito.person.service.entity;

public class TagWorkTypeItem extends TagBaselItem {

    public TagWorkTypeItem(){
        setType(2);
    }
}
