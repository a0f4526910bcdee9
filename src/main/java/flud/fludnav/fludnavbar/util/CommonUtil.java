package flud.fludnav.fludnavbar.util;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewDebug;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CommonUtil {


  /**
   * Returns a string representation of the specified flags for a field in
   * the ViewDebug.ExportedProperty.flagmapping
   *
   * @param clazz the class for which a string representation of the
   *              specified flags must be returned
   * @param field the name of the field for which a string representation of the
   *              flags must be returned
   * @param flags the value of the flags to convert to a string
   * @return if the mapping is missing the flags are returned as a hex string
   */
  @SuppressWarnings("SameParameterValue")
  public static String flagsToString(Class<?> clazz, String field, int flags) {
    // Returns the name of each mapping whose masked bits equal its value and whose outputIf is
    // set. Names are separated by single spaces with no trailing space, and the result is "" when
    // nothing matches. If the field does not exist, the result is hex instead: flags 255 gives
    // "ff".
    final ViewDebug.FlagToString[] mapping = getFlagMapping(clazz, field);
    if (mapping == null) return Integer.toHexString(flags);
    final StringBuilder result = new StringBuilder();
    for (final ViewDebug.FlagToString flagMap : mapping) {
      if ((flags & flagMap.mask()) == flagMap.equals() && flagMap.outputIf()) {
        result.append(flagMap.name()).append(' ');
      }
    }
    if (result.length() > 0) result.deleteCharAt(result.length() - 1);
    return result.toString();
  }

  /**
   * @param clazz the class declaring the field
   * @param field the name of the field for which a string representation of the
   *              flags must be returned
   * @return Used to provide mapping between values and string representations
   */
  private static ViewDebug.FlagToString[] getFlagMapping(Class<?> clazz, String field) {
    // Returns null only when the class has no field of that name.
    try {
      final Field f = clazz.getDeclaredField(field);
      final ViewDebug.ExportedProperty property =
          f.getAnnotation(ViewDebug.ExportedProperty.class);
      return property.flagMapping();
    } catch (NoSuchFieldException e) {
      return null;
    }
  }


  // Names set bits lowest first: it isolates the lowest bit, names it, then clears it. For
  // example, flags 0b1010 names bit 2, then bit 8. Zero adds "flags:[]". The return value is the
  // builder's whole content, including anything it held before.
  private static String appendFlags(StringBuilder builder, int flags) {
    builder.append("flags:");
    builder.append("[");
    while (flags != 0) {
      int flag = 1 << Integer.numberOfTrailingZeros(flags);
      builder.append(AccessibilityServiceInfo.flagToString(flag));
      flags &= ~flag;
      if (flags != 0) builder.append(", ");
    }
    builder.append("]");
    return builder.toString();
  }

  // Same bit walk, but each bit is passed through feedbackTypeToString, which adds its own
  // brackets. For example, 3 gives "feedbackTypes:[[FEEDBACK_SPOKEN], [FEEDBACK_HAPTIC]]".
  public static void appendFeedbackTypes(StringBuilder builder, int feedbackTypes) {
    builder.append("feedbackTypes:");
    builder.append("[");
    while (feedbackTypes != 0) {
      final int feedbackTypeFlag = 1 << Integer.numberOfTrailingZeros(feedbackTypes);
      builder.append(feedbackTypeToString(feedbackTypeFlag));
      feedbackTypes &= ~feedbackTypeFlag;
      if (feedbackTypes != 0) {
        builder.append(", ");
      }
    }
    builder.append("]");
  }

  /**
   * Feedback type to string ;)
   *
   * @param feedbackType feedback type
   * @return Returns the string representation of the feedback type.
   */
  public static String feedbackTypeToString(int feedbackType) {
    // A length above 1 means a name already follows "[", so the separator appears only between
    // names. Bits not listed in the switch are cleared without printing anything, and 0 gives
    // "[]".
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    while (feedbackType != 0) {
      final int feedbackTypeFlag = 1 << Integer.numberOfTrailingZeros(feedbackType);
      feedbackType &= ~feedbackTypeFlag;
      switch (feedbackTypeFlag) {
        case AccessibilityServiceInfo.FEEDBACK_AUDIBLE:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_AUDIBLE");
          break;
        case AccessibilityServiceInfo.FEEDBACK_HAPTIC:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_HAPTIC");
          break;
        case AccessibilityServiceInfo.FEEDBACK_GENERIC:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_GENERIC");
          break;
        case AccessibilityServiceInfo.FEEDBACK_SPOKEN:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_SPOKEN");
          break;
        case AccessibilityServiceInfo.FEEDBACK_VISUAL:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_VISUAL");
          break;
        case AccessibilityServiceInfo.FEEDBACK_BRAILLE:
          if (builder.length() > 1) builder.append(", ");
          builder.append("FEEDBACK_BRAILLE");
          break;
      }
    }
    builder.append("]");
    return builder.toString();
  }

  /**
   * @param context The application context.
   * @return True if the application is in night/dark mode.
   */
  public static boolean isNightModeActive(Context context) {
    // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_UNDEFINED counts as not night.
    return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
  }

  /**
   * Check if service is already running
   *
   * @param context      The application context.
   * @param serviceClass your service class
   * @return True if the service is running.
   */
  public static boolean isMyServiceRunning(Context context, Class<? extends Service> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Matches on the fully qualified class name only; the package is not compared.
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks whether the given accessibility service of this application is enabled.
   *
   * @param context  The application context.
   * @param serviceClass Your Accessibility Service
   * @return True if the service is enabled.
   */
  public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> serviceClass) {
    // FEEDBACK_ALL_MASK lists enabled services of any feedback type. A
    // match needs both this package and the class name, so a same-named service from another app
    // does not count.
    List<AccessibilityServiceInfo> runningServices = ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
    for (AccessibilityServiceInfo service : runningServices) {
      ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
      if (serviceInfo.packageName.equals(context.getPackageName()) && serviceInfo.name.equals(serviceClass.getName())) {
        return true;
      }
    }
    return false;
  }

  public static void accessibilityRedirect(Context context, String lastSegmentOfFullClassName) {
    // Tries this action first and falls back to the standard accessibility settings. If neither
    // resolves to an activity, it shows a toast and starts nothing.
    String ACTION_ACCESSIBILITY_SETTINGS_DETAIL = "com.samsung.accessibility.installed_service";
    Intent intent = new Intent(ACTION_ACCESSIBILITY_SETTINGS_DETAIL);
    if (intent.resolveActivity(context.getPackageManager()) == null) {
      intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
      if (intent.resolveActivity(context.getPackageManager()) == null) {
        Toast.makeText(context, "Missing Accessibility Service", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    // Builds "package/suffix" and passes it both as a plain extra and inside the
    // show_fragment_args bundle under the same key.
    String str = context.getPackageName() + "/" + lastSegmentOfFullClassName;
    Bundle bundle = new Bundle();
    bundle.putString(":settings:fragment_args_key", str);
    intent.putExtra(":settings:fragment_args_key", str);
    intent.putExtra(":settings:show_fragment_args", bundle);
    // NEW_TASK lets a non-activity context start the settings screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static float dpToPx(Context context, int dp) {
    // Scales by display density: for example, 10 dp at density 2.0 gives 20.0 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  public static class BitmapScalingHelper {

    /**
     * Returns the decoded bitmap, halved while it stays at least reqWidth by reqHeight (0 by 0
     * keeps the full size). If decoding fails, it logs the resource id and returns null.
     */
    public static Bitmap decodeResource(Resources res, int resourceId, int reqWidth, int reqHeight) {

      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(res, resourceId, options);
      options.inSampleSize = 1;
      while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (options.inSampleSize * 2) >= reqWidth
          && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
        options.inSampleSize *= 2;
      }
      options.inJustDecodeBounds = false;
      Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId, options);
      if (bitmap == null) {
        Log.e("ERR", "Failed to decode resource - " + resourceId + " " + res.toString());
      } else {
        return bitmap;
      }

      return null;
    }
  }
}
