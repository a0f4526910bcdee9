/*
 * Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime
 * is not served by Maven Central): only what the app's binding classes call.
 */
package androidx.databinding;

public class DataBindingUtil {

  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }
}
