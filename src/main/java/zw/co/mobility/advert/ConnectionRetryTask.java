/*
 * While offline, reposts itself on pollHandler every 10 seconds (1000 * 10 ms). Once online, it
 * clears the poll flag, drops any pending refresh and requests an advert with no keywords.
 */
package zw.co.mobility.advert;

class ConnectionRetryTask implements Runnable {

    private final AdvertManager manager;

    ConnectionRetryTask(AdvertManager manager) {
        this.manager = manager;
    }


    @Override
    public void run() {
        if (!manager.isNetworkAvailable()) {
            manager.pollHandler.postDelayed(this, 1000 * 10);
        } else {
            manager.cancelPoll();
            manager.mainHandler.removeCallbacks(manager.drainRunnable);
            manager.requestAdvert(null);
        }
    }
}
