package zw.co.mobility.advert;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view to display an advert.
 */
public class AdvertView extends LinearLayout implements AdvertListener {

  Advert advert;
  ImageView image;
  TextView text;

  View layout;
  View textSeparator;
  View textSeparatorBottom;
  private String keywords;
  AdvertManager manager;
  
  /**
   * Constructor
   * @param context Context of the application.
   */
  public AdvertView(Context context) {
    super(context);
    
    // This constructor sets no application key and leaves keywords null.
    manager = AdvertManager.getInstance( getContext() );    
    initViews();
  }

  /**
   * Constructor
   * @param context Context of the application.
   * @param attrs Any attributes that were set on the advert view
   */
  public AdvertView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    // Get the string from the applicationKey attribute
    TypedArray c = context.obtainStyledAttributes(attrs,
        StyleableIds.AdvertView, 0, 0);
    String applicationKey = c.getString(StyleableIds.AdvertView_applicationKey);
    keywords = c.getString(StyleableIds.AdvertView_keywords);
    c.recycle();

    //If we are in the layout editor stop here and don't try to finish the element
    if (this.isInEditMode()){
        return;
    }

    manager = AdvertManager.getInstance( getContext() ); 
    manager.setApplicationKey(applicationKey);
    initViews();
  }

  /**
   * Constructor
   * @param context Context of the application.
   * @param attrs Any attributes that were set on the advert view
   * @param defStyle Style to apply
   */
  public AdvertView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs);
    
    // Get the string from the applicationKey attribute
    TypedArray c = context.obtainStyledAttributes(attrs,
        StyleableIds.AdvertView, 0, 0);
    String applicationKey = c.getString(StyleableIds.AdvertView_applicationKey);
    keywords = c.getString(StyleableIds.AdvertView_keywords);
    c.recycle();
    
    manager = AdvertManager.getInstance( getContext() ); 
    manager.setApplicationKey(applicationKey);
    initViews();
  }

  /**
   * Initialise and add the views that are needed for the advert.
   */
  private void initViews() {
    LayoutInflater factory = (LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with a null root, so the XML root's layout params are dropped and the params below
    // are used instead.
    layout = factory.inflate(LayoutIds.advert_layout, null);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    addView(layout, layoutParams);

    this.image = (ImageView) layout.findViewById(ViewIds.image);
    this.text = (TextView) layout.findViewById(ViewIds.text);
    this.textSeparator = layout.findViewById(ViewIds.text_seperator);
    this.textSeparatorBottom = layout.findViewById(ViewIds.text_seperator_bottom);
    
    text.setOnClickListener(new TextAdClickListener(this));
    image.setOnClickListener(new ImageAdClickListener(this));
    // Starts hidden so nothing shows before an advert is handed to the view.
    layout.setVisibility(View.GONE);
  }

  /**
   * Load an advert and show it.
   */
  public void loadAdvert() {
    // Register with the AdvertManager for news of adverts
    manager.addListener(this);

    // Get the advert for the keywords
    advert = manager.loadAdvert(this.keywords);
    // Sends the loaded advert through the same path as manager callbacks, so the first display
    // does not wait for a change event.
    onAdvertChanged(advert);
  }

  /*
   * (non-Javadoc)
   * 
   * @see zw.co.mobility.advert.AdvertListener#onAdvertChanged(zw.co.mobility.advert.Advert)
   */
  @Override
  public void onAdvertChanged(Advert advert) {

    Log.i("zw.co.mobility.advert.AdvertView", "Advert has changed");

    this.advert = advert;
    // This may be called off the UI thread; post() queues the update to run on the view's UI
    // thread.
    post(new AdvertViewUpdater(this));
  }

  /**
   * Register with the AdvertManager for news of adverts.
   */
  public void register() {
    // loadAdvert registers too; call unregister when the view goes away so the manager drops this
    // listener.
    manager.addListener(this);
  }

  /**
   * Unregister with the AdvertManager.
   */
  public void unregister() {
    manager.removeListener(this);
  }

}
