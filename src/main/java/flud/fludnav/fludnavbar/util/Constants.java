/*
 * Holds the view-type codes that TaskAssignDialog compares against, and two LiveData objects
 * shared across the app.
 */
package flud.fludnav.fludnavbar.util;

import androidx.lifecycle.MutableLiveData;

import flud.fludnav.fludnavbar.data.model.ViewChangeModel;

public class Constants {

  /**
   * These codes are static but not final, so any code can reassign them; left is 0, right 1 and
   * bottom 2.
   */
  public static int VIEW_TYPE_LEFT = 0;
  public static int VIEW_TYPE_BOTTOM = 2;
  public static int VIEW_TYPE_RIGHT = 1;
  public static MutableLiveData<ViewChangeModel> viewChangesLiveData = new MutableLiveData<>();
  public static MutableLiveData<Boolean[]> viewVisibilityChange = new MutableLiveData<>();
}
