package zw.co.mobility.advert;

import android.content.Context;

class AdvertLoadTask extends AdvertFetchTask {

    final AdvertManager manager;

    AdvertLoadTask(AdvertManager manager, Context context, String url, String apiKey) {
        super(context,url,apiKey);
        this.manager = manager;
    }

    /**
     *
     * Copies the loaded advert into the manager's current advert and notifies the listeners.
     *
     * @param adData The advert loaded from the server.
     */
    public void onAdvertLoaded(Advert adData) {

        synchronized (manager.currentAdvert) {
            manager.currentAdvert.setTitle(adData.getTitle());
            manager.currentAdvert.setAdvertId(adData.getAdvertId());
            manager.currentAdvert.setLoaded(adData.getLoaded());
            manager.currentAdvert.setActive(adData.getActive());
            manager.currentAdvert.setClickUrl(adData.getClickUrl());
            manager.currentAdvert.setDelay(adData.getDelay());
            manager.currentAdvert.setImageUrl(adData.getImageUrl());
            manager.currentAdvert.setRepeatCount(adData.getRepeatCount());
            manager.currentAdvert.setPriority(adData.getPriority());
            manager.currentAdvert.setDuration(adData.getDuration());
            manager.currentAdvert.setTrackingUrl(adData.getTrackingUrl());
            manager.currentAdvert.setData(adData.getData());
            manager.currentAdvert.setContent(adData.getContent());

            manager.currentAdvert.setLinkUrl(adData.getLinkUrl());
            manager.currentAdvert.setCaption(adData.getCaption());
            manager.currentAdvert.setIndex(adData.getIndex());

            manager.onAdLoaded(adData);

            if(manager.currentAdvert.getDelay() !=0){
                manager.mainHandler.postDelayed(manager.drainRunnable, manager.currentAdvert.getDelay());
            }

            manager.notifyListeners();
        }
    }

}
