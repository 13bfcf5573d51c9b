package com.brarito.person.service.entity;

import java.util.List;

/**
 * A node of a server dictionary (banks, industries, piece units); sonNode holds its children.
 */
public class DictionaryVO {

    private String id;
    private String dicName;
    private String dicVal;
    private String note;
    /**
     * Children are further DictionaryVO nodes, so the tree can be any depth; check for null before
     * walking it.
     */
    private List<DictionaryVO> sonNode;

    public String getId() {
        return id;
    }

    public String getDicName() {
        return dicName;
    }

    public String getDicVal() {
        return dicVal;
    }

    public String getNote() {
        return note;
    }

    public List<DictionaryVO> getSonNode() {
        return sonNode;
    }
}
