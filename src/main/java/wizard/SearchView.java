package wizard;

import checkout.PackageResponse;

/**
 * The package tab as SearchPresenter reports to it.
 */
public interface SearchView {

    void showPackages(PackageResponse packages);

    void showSearchError();
}
