/*
 * Holds one newspaper's name, url, hash, icon url and theme, plus a single chosen flag that three
 * getters read and two setters write.
 */
package zw.co.mobility.zimbr.model;

/**
 * A newspaper the user may choose; its url is shown as the summary.
 */
public class Bouquet {
    private String name;
    private String url;
    private String hash;
    private String thumbnail;
    private String theme;
    /**
     * isActive, isSelected and isSubscribed all read this one field, and setSelected and
     * setSubscribed both overwrite it, so unsubscribing also makes the paper inactive and
     * unselected.
     */
    private boolean selected;

    /**
     * Returns the name stored by setName; there is no getName.
     */
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getIconUrl() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThemeColor() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public boolean isActive() {
        return selected;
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
