package br.marcelo.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Device {

    @Test
    public void startListsVisibleStatusesNewestFirstAndFillsTheBackdrop() throws Exception {
        // Ages of 10 and 1 minutes, so newer is listed first.
        File older = image(statuses, "older.jpg", 10);
        File newer = image(statuses, "newer.jpg", 1);
        // A hidden file and a subfolder, neither of which may appear in the grid.
        new File(statuses, ".nomedia").createNewFile();
        new File(statuses, "folder").mkdir();
        MainActivity activity = launch();
        showing(activity, newer, older);
        assertEquals(2, activity.getTabs().getNumColumns());
        assertNotNull(await(() -> tile(activity, 1).getImage().getDrawable()));
        assertNotNull(await(() -> activity.getLayoutRootBackplate().getDrawable()));
        // No renderscript object may be reported unclosed by CloseGuard after the backdrop is
        // filled.
        for (Throwable unreleased : ShadowCloseGuard.getErrors()) {
            assertFalse(Arrays.toString(unreleased.getStackTrace()).contains("android.renderscript"));
        }
    }

    @Test
    public void newestVideoWithoutThumbnailLeavesTheAppRunning() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on background threads do not fail a test on their own, so they are collected
        // here.
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> uncaught.add(thrown));
        try {
            File older = image(statuses, "older.jpg", 10);
            File video = new File(statuses, "video.mp4");
            // 100 zero bytes are no playable video, so no thumbnail can be made from it.
            Files.write(video.toPath(), new byte[100]);
            MainActivity activity = launch();
            showing(activity, video, older);
            // Gives the background thumbnail work time to throw before checking.
            Thread.sleep(1000);
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            // Restored so later tests keep the runner's handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void emptyStatusesFolderGivesAnEmptyGrid() {
        MainActivity activity = launch();
        showing(activity);
        assertEquals(null, activity.getLayoutRootBackplate().getDrawable());
    }

    @Test
    public void unreadableStatusesFolderAsksForStorageAndRetries() throws Exception {
        // With no statuses folder the app asks for storage; a folder made afterwards must still
        // get listed.
        statuses.delete();
        MainActivity activity = launch();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        File status = image(statuses, "late.jpg", 1);
        showing(activity, status);
    }

    @Test
    public void tabsListStatusesSavedAndBackups() throws Exception {
        File status = image(statuses, "status.jpg", 1);
        File kept = image(saved, "kept.jpg", 1);
        File copy = image(backup, "copy.jpg", 1);
        MainActivity activity = launch();
        showing(activity, status);
        activity.findViewById(R.id.SavedTab).performClick();
        showing(activity, kept);
        assertTrue(tile(activity, 0).getSaved_or_backup());
        activity.findViewById(R.id.BackupTab).performClick();
        showing(activity, copy);
        assertTrue(tile(activity, 0).getSaved_or_backup());
        activity.findViewById(R.id.StatusTab).performClick();
        showing(activity, status);
        assertEquals(false, tile(activity, 0).getSaved_or_backup());
    }

    @Test
    public void backClosesTheTopmostPopupThenLeaves() {
        MainActivity activity = launch();
        activity.findViewById(R.id.OpenMenu).performClick();
        assertEquals(1, popups(activity).size());
        // The first back closes the open menu and keeps the activity.
        activity.onBackPressed();
        await(() -> popups(activity).isEmpty());
        assertEquals(false, activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationResizesTheTiles() throws Exception {
        image(statuses, "status.jpg", 1);
        MainActivity activity = launch();
        int portrait = tile(activity, 0).getLayoutParams().width;
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // Half the screen less 20 dp; for example 1280 px wide at density 2 gives 640 - 40 = 600
        // px.
        int landscape = activity.getScreenWidth() / 2 - (int) (20 * activity.getResources().getDisplayMetrics().density);
        assertTrue(landscape > portrait);
        // thumbSize is static and follows the configuration change.
        assertEquals(landscape, MainActivity.StatusTile.thumbSize);
        await(() -> tile(activity, 0).getLayoutParams().width == landscape);
    }
}
