package zw.co.mobility.advert;

/**
 * Interface for listening to an advert being available.
 */
public interface AdvertListener {

  /**
   * Event falling when the advert has been loaded.
   * @param advert The advert.
   */
  void onAdvertChanged(Advert advert);

}
