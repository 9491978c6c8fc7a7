/*
 * Immutable pair of a relation code and its display name, both fixed by the constructor.
 */
package com.ixrevik.update.bean;

/**
 * Relation of the insured person to the holder: the code sent and its label.
 */
public class RelationInfo {

    private int id;
    private String name;

    public RelationInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
