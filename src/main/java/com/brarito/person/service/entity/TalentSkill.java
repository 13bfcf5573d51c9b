package com.brarito.person.service.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * A skill of the worker taken from the industry dictionary: skillName/skillValue are the
 * dictionary name and value, parentName the industry it belongs to, id the dictionary id.
 */
public class TalentSkill implements Serializable {

    /**
     * Neither id nor parentName is part of equals, so two skills with different ids but the same
     * name and value count as one.
     */
    private String id;
    private String skillName;
    private String skillValue;
    private String parentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setSkillValue(String skillValue) {
        this.skillValue = skillValue;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Identity is skillValue plus skillName, so a checked skill passed through a Bundle still
     * matches the same skill built from a fresh dictionary list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TalentSkill that = (TalentSkill) o;
        return Objects.equals(skillValue, that.skillValue) && Objects.equals(skillName, that.skillName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals uses; editing skillName or skillValue while the skill
        // is in a HashSet loses the entry.
        return Objects.hash(skillValue, skillName);
    }
}
