/*
 * Checks under Robolectric that every generated resource id resolves to the name of its R field,
 * that every layout inflates, that each declared view id occurs in some inflated layout, and that
 * the launcher intent opens the player activity with the expected icon and title.
 */
package com.solsavia.drivingcarsdriftracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Every layout is inflated into this one parent, so the id lookup below can search all of
        // them at once.
        GridLayout views = new GridLayout(app);
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The R fields are static ints, so no instance is needed.
                int id = field.getInt(null);
                // For example, R.drawable.app_icon must resolve to "<package>:drawable/app_icon".
                assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        app.getResources().getResourceName(id));
                if (type == R.layout.class) {
                    LayoutInflater.from(app).inflate(id, views);
                }
            }
        }
        // An id that no layout assigns to a view fails here.
        for (Field field : R.id.class.getFields()) {
            assertNotNull(field.getName(), views.findViewById(field.getInt(null)));
        }
    }

    @Test
    public void launcherOpensThePlayer() {
        // This is null when no launcher activity is declared, so the next line would throw instead
        // of failing the assertion.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
        assertEquals("Drift Racing",
                Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get().getTitle().toString());
    }
}
