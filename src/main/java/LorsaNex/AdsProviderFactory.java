package LorsaNex;

import LorsaNex.AdMobAds.AdMobAdsProvider;

public class AdsProviderFactory
{
  private AdsProviderName adsProviderName;

  public AdsProviderFactory(AdsProviderName name)
  {
    adsProviderName = name;
  }

  /**
   * Maps the enum to a concrete provider. A name with no case throws, and LorsaNex.initialize
   * catches that.
   */
  public AdsProvider createAdsProvider() throws Exception
  {
    AdsProvider adsProvider;
    switch (adsProviderName)
    {
      case AdMob:
        adsProvider = new AdMobAdsProvider();
        break;
      default:
        throw new Exception("Can't find " + adsProviderName + " realisation.");
    }
    return adsProvider;
  }

  public enum AdsProviderName
  {
    AdMob
  }
}
