/*
 * A plain mutable holder with no logic. Each getter returns its field as stored, and each field
 * stays null or false until its setter runs, so readers must expect null for any value never set.
 */
package zw.co.mobility.zimbr.model;

/**
 * One news article as the server sends it; link, thumbnail and theme are read as url, image url
 * and theme colour.
 */
public class Article {
    private String title;
    private String source;
    private String link;
    private String summary;
    private String thumbnail;
    private String date;
    private String theme;
    private boolean isNew;
    private boolean stale;
    private boolean read;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * There is no setUrl, so the value returned here is whatever setLink stored.
     */
    public String getUrl() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns what setThumbnail stored; there is no setImageUrl.
     */
    public String getImageUrl() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The theme text is returned unparsed, so turning it into a colour, and coping with a bad
     * value, is left to the caller.
     */
    public String getThemeColor() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setStale(boolean stale) {
        this.stale = stale;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
