package zw.co.mobility.advert;

import android.graphics.drawable.Drawable;
import android.view.View;

class ImageAdClickListener implements View.OnClickListener {

    final AdvertView advertView;

    ImageAdClickListener(AdvertView advertView) {
        this.advertView = advertView;
    }

    public void onClick(View view) {

        if (advertView.advert.getLoaded()) {
            if (advertView.advert.getCached()) {
                advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
                advertView.advert.setCached(false);
                advertView.image.setImageDrawable((Drawable) advertView.advert.getData());
            } else {
                advertView.advert.setCached(true);
                advertView.image.setImageDrawable((Drawable) advertView.advert.getContent());
            }
        } else {
            advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
        }
    }
}
