/*
 * Holds one category's name, hash, summary, theme and section list, with one chosen flag. Several
 * getters are aliases: getTitle for getName, getDescription for getSummary and isSubscribed for
 * isSelected.
 */
package zw.co.mobility.zimbr.model;

import java.util.List;

/**
 * A news category: its sections (days of articles) and whether the user has chosen it.
 */
public class Category {
    private String name;
    private String hash;
    private String summary;
    private String theme;
    /**
     * This is a raw List, so elements come back as Object and callers must cast them; nothing here
     * checks their type.
     */
    private List sections;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThemeColor() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Returns the stored list itself, so changes made through it change this category; it is null
     * until setSections runs.
     */
    public List getSections() {
        return sections;
    }

    public void setSections(List sections) {
        this.sections = sections;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSubscribed() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubscribed(boolean subscribed) {
        this.selected = subscribed;
    }
}
