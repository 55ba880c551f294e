package br.marcelo.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.popup.PopupLayout;
import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuTest extends Device {

    /** Launches, opens the overflow menu and taps the item. */
    public MainActivity pick(String name) {
        MainActivity activity = launch();
        activity.findViewById(R.id.OpenMenu).performClick();
        tap(activity, name);
        return activity;
    }

    @Test
    public void menuOffersBackupAllSaveAllAndExitAtTopRight() {
        MainActivity activity = launch();
        activity.findViewById(R.id.OpenMenu).performClick();
        PopupLayout menu = popups(activity).get(0);
        assertEquals(Arrays.asList("Backup all", "Save all", "Exit"), names(menu));
        // TOP | RIGHT combines both gravity flags, so the menu sits at the top right.
        assertEquals(Gravity.TOP | Gravity.RIGHT, menu.getGravity());
    }

    @Test
    public void backupAllCopiesEveryStatusIntoTheBackupFolder() throws Exception {
        File first = image(statuses, "first.jpg", 2);
        File second = image(statuses, "second.jpg", 1);
        MainActivity activity = pick("Backup all");
        // Equal length stands for a finished copy, since the backup runs on its own thread.
        await(() -> new File(backup, first.getName()).length() == first.length()
                && new File(backup, second.getName()).length() == second.length());
        assertTrue(new File(backup, ".nomedia").exists());
        // The popup closes, and the ad is shown and let go, before the test ends.
        await(() -> popups(activity).isEmpty() && AdManager.getInstance().interstitial == null);
    }

    @Test
    public void saveAllSavesEveryStatusThenSaysSo() throws Exception {
        File first = image(statuses, "first.jpg", 2);
        File second = image(statuses, "second.jpg", 1);
        MainActivity activity = pick("Save all");
        // The OK popup appears once the save is done; the ad must also be let go by then.
        await(() -> popups(activity).stream().anyMatch(popup -> names(popup).contains("OK"))
                && AdManager.getInstance().interstitial == null);
        for (File status : new File[] {first, second}) {
            // Saved copies keep the status names and bytes unchanged.
            assertArrayEquals(Files.readAllBytes(status.toPath()),
                    Files.readAllBytes(new File(saved, status.getName()).toPath()));
        }
    }
}
