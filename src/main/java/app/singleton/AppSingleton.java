/*
 * Creates one shared instance eagerly when the class loads, and the private constructor blocks any
 * other instance.
 */
package app.singleton;

public final class AppSingleton {
  public static final AppSingleton INSTANCE = new AppSingleton();

  private AppSingleton() {

  }

}
