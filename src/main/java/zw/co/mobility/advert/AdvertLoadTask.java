/*
 * Publishes each loaded advert through AdvertManager. It copies the fields into the manager's
 * shared currentAdvert, schedules the next refresh from the advert's delay and notifies the
 * listeners, all while holding currentAdvert's lock.
 */
package zw.co.mobility.advert;

import android.content.Context;

class AdvertLoadTask extends AdvertFetchTask {

    final AdvertManager manager;

    AdvertLoadTask(AdvertManager manager, Context context, String applicationKey, String keywords) {
        super(context,applicationKey,keywords);
        this.manager = manager;
    }

    /**
     *
     * Copies the loaded advert into the manager's current advert and notifies the listeners.
     *
     * @param adData The advert loaded from the server.
     */
    public void onAdvertLoaded(Advert adData) {

        // Fields are copied into the existing object instead of replacing it, so views holding
        // currentAdvert see the new content. currentAdvert must be non-null here, since
        // synchronizing on null throws.
        synchronized (manager.currentAdvert) {
            manager.currentAdvert.setId(adData.getId());
            manager.currentAdvert.setType(adData.getType());
            manager.currentAdvert.setExpandable(adData.getExpandable());
            manager.currentAdvert.setCollapsible(adData.getCollapsible());
            manager.currentAdvert.setClickUrl(adData.getClickUrl());
            manager.currentAdvert.setDelay(adData.getDelay());
            manager.currentAdvert.setHref(adData.getHref());
            manager.currentAdvert.setWidth(adData.getWidth());
            manager.currentAdvert.setHeight(adData.getHeight());
            manager.currentAdvert.setDuration(adData.getDuration());
            manager.currentAdvert.setMime(adData.getMime());
            manager.currentAdvert.setData(adData.getData());
            manager.currentAdvert.setContent(adData.getContent());

            manager.currentAdvert.setLinkUrl(adData.getLinkUrl());
            manager.currentAdvert.setKeywords(adData.getKeywords());
            manager.currentAdvert.setBackgroundColor(adData.getBackgroundColor());

            manager.onAdLoaded(adData);

            // A delay of 0 means no timed refresh. Otherwise drainRunnable runs on mainHandler
            // after that many milliseconds.
            if(manager.currentAdvert.getDelay() !=0){
                manager.mainHandler.postDelayed(manager.drainRunnable, manager.currentAdvert.getDelay());
            }

            // Listeners are called inside the lock, after the copy is complete.
            manager.notifyListeners();
        }
    }

}
