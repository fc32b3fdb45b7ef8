/*
 * Edits the user's home modules. From the home screen's "more" cell it opens the editor, adds one
 * module, removes another and saves with the finish button. It then checks that the same home
 * screen shows the change.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static com.evritor.community.home.HomeTestSupport.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditServiceTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
    }

    @Test
    public void addedAndRemovedModulesAreSavedAndShownOnTheHomePage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Modules load asynchronously, so this one being shown means the module grid is ready to
        // tap.
        Await.until(() -> findText(home, "园区地图") != null);
        // Clears the last tap so the click below is not debounced. The listener sits on the parent
        // cell of the "more" label, not on the text itself.
        HomeTestSupport.nextTap();
        ((View) findText(home, home.getString(R.string.func_more_class)).getParent()).performClick();
        // The editor start is read right after the click, with no wait, because it happens during
        // the click.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditServiceActivity.class.getName(), edit.getComponent().getClassName());

        EditServiceActivity editor = Robolectric.buildActivity(EditServiceActivity.class, edit).setup().visible().get();
        Await.until(() -> findText(editor, "工商注册") != null);
        // A module not yet chosen is added through the add icon in its own row.
        rowOf(findText(editor, "工商注册")).findViewById(R.id.iv_add).performClick();
        // the first "资讯" is the one under my apps; a tap there takes it out
        rowOf(findText(editor, "资讯")).performClick();
        HomeTestSupport.nextTap();
        // The finish button saves the edited list and closes the editor.
        editor.findViewById(R.id.tv_service_finish).performClick();
        Await.until(editor::isFinishing);

        // The home screen refreshes its modules after the editor closes, so the added module is
        // awaited rather than read at once.
        Await.until(() -> findText(home, "工商注册") != null);
        assertNull(findText(home, "资讯"));
    }
}
