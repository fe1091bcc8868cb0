package bubbles.the.free.utilities;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Helpers for SDK functions whose availability differs between API levels.
 */
public class CompatUtils {
    /**
     * Access to the API level of the current device.
     */
    public static class Api {
        /**
         * Returns the API level of the running device, not the build target.
         */
        public static int getApiLevel() {
            return Build.VERSION.SDK_INT;
        }
    }

    /**
     * Draw 2D and 3D graphics
     */
    public static class Graphics {
        /**
         * Set the background drawable according to the drawable id
         *
         * @param context Context
         * @param v       View
         * @param id      Drawable id
         */
        @SuppressWarnings("SameParameterValue")
        public static void setBackGround(Context context, View v, int id) {
            // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices must use
            // the deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(ContextCompat.getDrawable(context, id));
            } else {
                v.setBackground(ContextCompat.getDrawable(context, id));
            }
        }

        /**
         * Get the color according to the color id
         *
         * @param c  Context
         * @param id Color id
         * @return Color
         */
        @SuppressWarnings("SameParameterValue")
        public static int getColor(Context c, int id) {
            // ContextCompat resolves the color with the context theme where the platform supports
            // it and falls back to Resources on older levels.
            return ContextCompat.getColor(c, id);
        }
    }

}
