package com.brarito.person.http.request;

/**
 * Paging fields shared by the list requests. pageNum starts at 1 and the list presenters move it
 * forward after each page; pageSize is the page length a list compares each page against to
 * tell the last page.
 */
public class PageRequest {

    /**
     * Boxed Integers, so a setter may store null. The defaults ask for the first page of 20 items.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
