/*
 * Gives text adverts the same two-step tap handling. Expanding shows the content HTML, a tap while
 * expanded opens the link and restores the data HTML, and non-expandable adverts open the link at
 * once. Both payloads are cast to String, so the advert must be of type text or html.
 */
package zw.co.mobility.advert;

import android.text.Html;
import android.view.View;

class TextAdClickListener implements View.OnClickListener {

    final AdvertView advertView;

    TextAdClickListener(AdvertView advertView) {
        this.advertView = advertView;
    }

    public void onClick(View view) {
        if (advertView.advert.getExpandable()) {
            if (advertView.advert.getExpanded()) {
                advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
                advertView.advert.setExpanded(false);
                advertView.text.setText(Html.fromHtml((String) advertView.advert.getData()));
            } else {

                advertView.advert.setExpanded(true);
                advertView.text.setText(Html.fromHtml((String) advertView.advert.getContent()));
            }
        } else {
            advertView.manager.openAdLink(advertView.getContext(), advertView.advert);
        }
    }
}
