/*
 * Pairs one page of results of any element type with a salary figure kept as text.
 */
package com.brarito.person.service.entity;

public class TalentSalaryCVO<T> {
    private PageDataEntity<T> pageInfo;
    private String salary;

    public PageDataEntity<T> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageDataEntity<T> pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * An unset salary reads as "0", not null.
     */
    public String getSalary() {
        if(salary ==null){

            return "0";
        }
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }


}
