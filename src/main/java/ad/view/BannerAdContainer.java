package ad.view;

/**
 * Extension point
 * */
public interface BannerAdContainer extends AdResult {

}
