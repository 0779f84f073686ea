package zw.co.mobility.advert;

/**
 * This is the info of the individual advert.
 */
public class Advert {

  /** The ID of the Advert. */
  private String advertId;

  /**
   * Plain holder filled through setters; no value is checked or ordered here.
   */
  private int priority; // number  
  @SuppressWarnings("unused")
private String trackingUrl;  
  private String imageUrl;
  @SuppressWarnings("unused")
private String clickUrl; 
  @SuppressWarnings("unused")
private String linkUrl;
  private String title;
  private String caption;

  
  private boolean active;
  private int duration;
  private int repeatCount;
  private int delay;

  /**
   * data and content are untyped; callers must cast back to what they stored.
   */
  private Object data;
  private Object content;
  
  
  private boolean loaded; // whether the advert is loaded
  /**
   * Package-private, so code in this package can set it directly as well as through setCached.
   */
  boolean cached; // whether the advert is cached
  /**
   * Stays -1 until setIndex is called, so -1 means no index assigned.
   */
  private int index = -1;

  public String getTitle() {
    return title;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setContent(Object content) {
    this.content = content;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public int getIndex() {
    return index;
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

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public void setDelay(int delay) {
    this.delay = delay;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setCached(boolean cached) {
    this.cached = cached;
  }

  public void setRepeatCount(int repeatCount) {
    this.repeatCount = repeatCount;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public boolean getActive() {
    return active;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public boolean getLoaded() {
    return loaded;
  }

  public void setTrackingUrl(String trackingUrl) {
    this.trackingUrl = trackingUrl;
  }

  public boolean getCached() {
    return cached;
  }

  public int getDuration() {
    return duration;
  }

  public void setAdvertId(String advertId) {
    this.advertId = advertId;
  }

  public Object getContent() {
    return content;
  }

  public int getDelay() {
    return delay;
  }

  public int getRepeatCount() {
    return repeatCount;
  }

  public int getPriority() {
    return priority;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getCaption() {
    return caption;
  }
  
  public Object getData() {
	  return data;
  }

  public String getTrackingUrl() {
    return trackingUrl;
  }

  public String getAdvertId() {
    return advertId;
  }

}
