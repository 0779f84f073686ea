/*
 * Handles taps on an image advert. For an expandable advert, the first tap switches to the
 * expanded content image. A tap while expanded opens the advert link and switches back to the data
 * image. A non-expandable advert opens its link on every tap.
 */
package zw.co.mobility.advert;

import android.graphics.drawable.Drawable;
import android.view.View;

class ImageAdClickListener implements View.OnClickListener {

    final AdvertView advertView;

    ImageAdClickListener(AdvertView advertView) {
        this.advertView = advertView;
    }

    public void onClick(View view) {

        if (advertView.advert.getExpandable()) {
            if (advertView.advert.getExpanded()) {
                advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
                advertView.advert.setExpanded(false);
                advertView.image.setImageDrawable((Drawable) advertView.advert.getData());
            } else {
                advertView.advert.setExpanded(true);
                advertView.image.setImageDrawable((Drawable) advertView.advert.getContent());
            }
        } else {
            advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
        }
    }
}
