/*
 * Robolectric tests that check the generated resource class against the packaged app: the
 * manifest's package, label, icon, banner and theme, the text a dialog layout shows, which ids
 * four ad layouts contain, and that each resource field maps back to its own type and entry name.
 * The tests share the application context and inflater set up in the fields and need no call
 * order.
 */
package com.Midania.SpaceImpact;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);

    @Test
    public void startsFromManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.Midania.SpaceImpact", app.getPackageName());
        assertEquals("SpaceImpact", info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void purchaseDialogShowsMessage() {
        View dialog = inflater.inflate(R.layout.progress_dialog, null);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(R.string.dlg_msg_payment_success);
        // The root view of progress_dialog, not a child, carries the body id.
        assertEquals(R.id.body, dialog.getId());
        assertEquals("Payment succeeded.", message.getText().toString());
    }

    @Test
    public void adVideoLayoutsHoldEveryView() throws Exception {
        View[] views = {inflater.inflate(R.layout.unityads_button_audio_toggle, null),
            inflater.inflate(R.layout.unityads_button_pause, null),
            inflater.inflate(R.layout.unityads_view_video_paused, null),
            inflater.inflate(R.layout.unityads_view_video_play, null)};
        // An id must be found in one of the four layouts exactly when its name starts with
        // unityAds; the field name labels any failure.
        for (Field field : R.id.class.getFields()) {
            View found = null;
            for (View view : views) {
                // Once a layout holds the id, later layouts are not searched.
                if (found == null) found = view.findViewById(field.getInt(null));
            }
            assertEquals(field.getName(), field.getName().startsWith("unityAds"), found != null);
        }
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested class's simple name, such as drawable or id, must equal the type name of
        // every resource it lists.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
                // Entry names may contain dots that field names turn into underscores, so entry
                // a.b matches field a_b.
                assertEquals(field.getName(), app.getResources().getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
