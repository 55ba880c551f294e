package br.marcelo.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.popup.PopupLayout;
import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

@RunWith(RobolectricTestRunner.class)
public class TileMenuTest extends Device {

    /** Launches on the one status and taps its tile. */
    public MainActivity tapTheOnlyTile(File status) {
        MainActivity activity = launch();
        showing(activity, status);
        tile(activity, 0).performClick();
        return activity;
    }

    @Test
    public void tapOpensTheStatusMenuAtTheTouchPoint() throws Exception {
        File status = image(statuses, "status.jpg", 1);
        MainActivity activity = launch();
        showing(activity, status);
        MainActivity.StatusTile tile = tile(activity, 0);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at 12, 34 inside the tile records the touch point, and the menu opens
        // there.
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        tile.performClick();
        PopupLayout menu = popups(activity).get(0);
        assertEquals(Arrays.asList("Save", "Open", "Share"), names(menu));
        int[] at = new int[2];
        tile.getLocationInWindow(at);
        // The menu sits at the tile's window position plus the touch offset.
        assertEquals(at[0] + 12, menu.scrollView.getX(), 0);
        assertEquals(at[1] + 34, menu.scrollView.getY(), 0);
        float least = 1;
        // Runs 60 single tasks so the press animation goes frame by frame and its smallest scale,
        // 0.7, can be caught.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            least = Math.min(least, tile.getScaleX());
        }
        assertEquals(0.7f, least, 0.001f);
        // The tile then grows back to full size.
        await(() -> tile.getScaleX() == 1);
    }

    @Test
    public void saveCopiesTheStatusScansItAndSaysSoUntilOk() throws Exception {
        File status = image(statuses, "status.jpg", 1);
        MainActivity activity = tapTheOnlyTile(status);
        tap(activity, "Save");
        File copy = new File(saved, "status.jpg");
        PopupLayout message = await(() -> popups(activity).stream()
                .filter(popup -> names(popup).contains("OK")).findFirst().orElse(null));
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream().anyMatch(intent ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && Uri.fromFile(copy).equals(intent.getData())));
        // The ad must be let go before OK is tapped.
        await(() -> AdManager.getInstance().interstitial == null);
        tap(activity, "OK");
        // A dismissed popup is removed from its parent.
        await(() -> message.getParent() == null);
    }

    @Test
    public void openViewsTheFileThroughTheProvider() throws Exception {
        MainActivity activity = tapTheOnlyTile(image(statuses, "status.jpg", 1));
        tap(activity, "Open");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is passed as a content URI from the FileProvider, under its external root.
        assertEquals("content://br.example.statuses.provider/external/WhatsApp/Media/.Statuses/status.jpg",
                view.getData().toString());
    }

    @Test
    public void shareSendsTheFileWithoutSubject() throws Exception {
        MainActivity activity = tapTheOnlyTile(image(statuses, "status.jpg", 1));
        tap(activity, "Share");
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://br.example.statuses.provider/external/WhatsApp/Media/.Statuses/status.jpg",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Share sends only the stream, with no subject.
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void savedTileOffersDeleteWhichRemovesTheFileAndItsTile() throws Exception {
        File kept = image(saved, "kept.jpg", 1);
        File other = image(saved, "other.jpg", 5);
        MainActivity activity = launch();
        activity.findViewById(R.id.SavedTab).performClick();
        // kept is 1 minute old and other is 5, so kept is listed first.
        showing(activity, kept, other);
        MainActivity.StatusTile tile = tile(activity, 0);
        tile.performClick();
        assertEquals(Arrays.asList("Open", "Share", "Delete"), names(popups(activity).get(0)));
        tap(activity, "Delete");
        showing(activity, other);
        // Right after removal the tile has shrunk to 0.1 and moved to the right edge of the
        // screen.
        assertEquals(0.1f, tile.getScaleX(), 0.001f);
        assertEquals(activity.getScreenWidth(), tile.getX(), 0);
        assertFalse(kept.exists());
        assertTrue(other.exists());
        await(() -> AdManager.getInstance().interstitial == null);
    }
}
