/*
 * Refreshes an AdvertView's widgets from its advert. The expanded state picks content or data. A
 * String is shown as HTML in the text view, and anything else as a Drawable in the image view, and
 * the separators follow the text view's visibility. The layout is hidden when there is no advert
 * or no payload, and the view is invalidated at the end in every case.
 */
package zw.co.mobility.advert;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;

class AdvertViewUpdater implements Runnable{

    final AdvertView advertView;

    AdvertViewUpdater(AdvertView advertView) {
        this.advertView = advertView;
    }

    public void run(){

        if (advertView.advert == null) {
            advertView.layout.setVisibility(View.GONE);
            Log.i("zw.co.mobility.advert.AdvertView", "Advert is null");
        }else {

            // -1 marks an unset colour. It is also the int value of opaque white, so a white
            // background is not applied here.
            if (advertView.advert.getBackgroundColor() != -1) {
                advertView.text.setBackgroundColor(advertView.advert.getBackgroundColor());
            }

            Object adData;
            if(advertView.advert.getExpanded()){
                adData = advertView.advert.getContent();
            }else{
                adData = advertView.advert.getData();
            }


            Log.i("zw.co.mobility.advert.AdvertView", "Advert html:" + adData);

            if (adData == null) {
                advertView.layout.setVisibility(View.GONE);
            } else {
                // Any non-String payload is cast to Drawable, so data and content must be one or
                // the other.
                if (adData instanceof String) {
                    advertView.text.setText(Html.fromHtml((String) adData));
                    advertView.text.setVisibility(View.VISIBLE);
                    advertView.image.setVisibility(View.GONE);

                } else {
                    advertView.image.setImageDrawable((Drawable) adData);
                    advertView.image.setVisibility(View.VISIBLE);
                    advertView.text.setVisibility(View.GONE);
                }

                // The separators show only alongside text adverts.
                advertView.textSeparator.setVisibility(advertView.text.getVisibility());
                advertView.textSeparatorBottom.setVisibility(advertView.text.getVisibility());

                advertView.layout.setVisibility(View.VISIBLE);
            }
        }

        //we need to force a repaint
        advertView.invalidate();
    }
}
