/*
 * Holds the values of one advert as plain fields, each with a setter and a getter that store and
 * return it with no checks or side effects. Whoever fills it decides what the values mean.
 * AdvertRequest reads the id, keywords and click URL from it to build its request. AdvertView
 * stores the advert it is handed on each change.
 */
package zw.co.mobility.advert;

/**
 * This is the info of the individual advert.
 */
public class Advert {

  /** The advert's type: text, html or image. */
  private String type;

  /**
   * Width and height are plain ints with no unit or range check, so zero or negative values are
   * kept as given.
   */
  private int height;
  @SuppressWarnings("unused")
private String mime;  
  private String href;
  /**
   * AdvertRequest uses this value as the address of its GET request, so it must be set before that
   * request runs.
   */
  @SuppressWarnings("unused")
private String clickUrl; 
  @SuppressWarnings("unused")
private String linkUrl;
  /**
   * AdvertRequest sends this under the "v" argument.
   */
  private String id;
  /**
   * AdvertRequest sends this unchanged under the "k" argument, null included.
   */
  private String keywords;

  
  private boolean collapsible;
  /**
   * Duration and delay are kept as given, with no unit or range check.
   */
  private int duration;
  private int width;
  private int delay;

  /**
   * Data and content are untyped, so readers must cast them, and a wrong cast fails only at that
   * point with a ClassCastException.
   */
  private Object data;
  private Object content;
  
  
  private boolean expandable; // whether a first tap shows the second content
  /**
   * Package-private, so code in this package can set it directly as well as through setExpanded.
   */
  boolean expanded; // whether the second content is shown
  /**
   * Stays -1 until setBackgroundColor is called, so -1 means no background colour assigned.
   */
  private int backgroundColor = -1;

  public String getId() {
    return id;
  }

  /**
   * Any int is stored as is, including -1, which then reads back the same as never set.
   */
  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setContent(Object content) {
    this.content = content;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setCollapsible(boolean collapsible) {
    this.collapsible = collapsible;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }
  
  public void setData(Object data){
	  this.data=data;
  }

  public void setClickUrl(String clickUrl) {
    this.clickUrl = clickUrl;
  }

  public void setExpandable(boolean expandable) {
    this.expandable = expandable;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public void setDelay(int delay) {
    this.delay = delay;
  }

  public void setHref(String href) {
    this.href = href;
  }

  /**
   * Nothing ties this to expandable, so expanded can be true while expandable is false.
   */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public boolean getCollapsible() {
    return collapsible;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public boolean getExpandable() {
    return expandable;
  }

  public void setMime(String mime) {
    this.mime = mime;
  }

  public boolean getExpanded() {
    return expanded;
  }

  public int getDuration() {
    return duration;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Object getContent() {
    return content;
  }

  public int getDelay() {
    return delay;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public String getHref() {
    return href;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getKeywords() {
    return keywords;
  }
  
  public Object getData() {
	  return data;
  }

  public String getMime() {
    return mime;
  }

  public String getType() {
    return type;
  }

}
