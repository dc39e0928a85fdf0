package wizard;

import checkout.PackageResponse;

/**
 * The upsell screen's packages tab as its presenter sees it.
 */
public interface SearchView {

    void showSearchError();

    void showPackages(PackageResponse packages);
}
