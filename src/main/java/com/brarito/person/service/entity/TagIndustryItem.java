/*
 * Fixes the inherited type to 1 and ties the base class to WorkItemEntity.
 */
package com.brarito.person.service.entity;

public class TagIndustryItem extends TagBaselItem<WorkItemEntity> {

    public TagIndustryItem(){
        setType(1);
    }
}
