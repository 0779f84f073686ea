/*
 * Runs after an advert's delay. While any listener is registered, it requests the next advert with
 * no keywords. Otherwise it drops currentAdvert, so the next loadAdvert creates a fresh advert and
 * requests it.
 */
package zw.co.mobility.advert;

class QueueDrainTask implements Runnable {

    private final AdvertManager manager;

    QueueDrainTask(AdvertManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.listeners.size() > 0) {
            manager.requestAdvert(null);
        } else {
            manager.currentAdvert = null;
        }
    }
}
