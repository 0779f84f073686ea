package zw.co.mobility.zimbr.model;

import java.util.List;

/**
 * One day of a category's articles; the title is the day in seconds since 1970, as text.
 */
public class Section {
    private String title;
    private List articles;

    public String getTimestamp() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getArticles() {
        return articles;
    }

    public void setArticles(List articles) {
        this.articles = articles;
    }
}
