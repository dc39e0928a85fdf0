/*
 * Returns the shared AppSingleton instance; the application argument is not used.
 */
package app.singleton;

import android.app.Application;

public final class AppSingletonProvider {

  public static AppSingleton getInstance(Application application) {
    return AppSingleton.INSTANCE;
  }

}
