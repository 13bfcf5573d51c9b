package com.brarito.person.service.entity;

import java.util.List;

/**
 * One page of a paged list: the rows, the row count of this page, the total over all pages and
 * whether this is the last page.
 */
public class PageDataEntity<T> {

    private List<T> list;
    private int size;
    private long total;
    /**
     * Defaults to false, so a response that omits it looks as if more pages follow.
     */
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }
}
