/*
 * Robolectric tests that check generated resource ids against the packaged resources: ids resolve
 * to their own type and name, the app label and icon match, layouts hold exactly their prefixed
 * ids, and a RemoteViews progress update reaches the inflated bar.
 */
package org.cymebex.babymath;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesAResourceOfItsTypeAndName() throws Exception {
        var res = context.getResources();
        // Walks every nested R class by reflection, reading each static field with a null
        // receiver.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // A failure message shows which field's type/name pair disagrees.
                assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
    }

    @Test
    public void applicationHasItsNameAndIcon() {
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
    }

    @Test
    public void eachLayoutHoldsTheViewsOfItsIds() throws Exception {
        for (Field layout : R.layout.class.getFields()) {
            View root = LayoutInflater.from(context).inflate(layout.getInt(null), null);
            // The prefix ends at the first underscore at or after index 6, so
            // umeng_common_download_notification gives umeng_common_; without one, indexOf is -1
            // and the prefix is empty.
            String prefix = layout.getName().substring(0, layout.getName().indexOf('_', 6) + 1);
            // An id must be found exactly when its name starts with the prefix.
            for (Field id : R.id.class.getFields())
                assertEquals(id.getName(), id.getName().startsWith(prefix), root.findViewById(id.getInt(null)) != null);
        }
    }

    @Test
    public void notificationShowsDownloadProgress() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // Applying with a null parent inflates a fresh tree carrying the recorded progress.
        ProgressBar bar = views.apply(context, null).findViewById(R.id.umeng_common_progress_bar);
        assertEquals(40, bar.getProgress());
    }
}
