package br.marcelo.statuses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import app.actions.UiScale;
import app.popup.MenuItemView;
import app.popup.PopupLayout;

/** Plays the phone: its storage with WhatsApp's statuses folder, the app's launch, and waiting on the app's threads. */
public abstract class Device {

    /**
     * Folders the app uses: statuses where WhatsApp puts them, and saved with its Backup subfolder
     * under Pictures.
     */
    public File statuses;
    public File saved;
    public File backup;
    public ActivityController<MainActivity> controller;

    @Before
    public void setUpStorage() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Making the parent of Pictures the external storage root puts WhatsApp/Media/.Statuses
        // where the app looks for it.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        statuses = new File(pictures.getParentFile(), "WhatsApp/Media/.Statuses");
        // Only the statuses folder is created; saved and backup are left for the app or the test
        // to make.
        statuses.mkdirs();
        saved = new File(pictures, "SavedStatus");
        backup = new File(saved, "Backup");
        // each test is a new phone: the provider must not keep the last one's storage
        Field providerRoots = FileProvider.class.getDeclaredField("sCache");
        providerRoots.setAccessible(true);
        ((Map<?, ?>) providerRoots.get(null)).clear();
        // pendingActions and the observer are static, so they are reset here or one test's state
        // would carry into the next.
        UiScale.pendingActions.clear();
        if (XObserver.getObserver() != null) {
            // The last test's observer is stopped before it is unset, so it stops watching its
            // folder.
            XObserver.getObserver().stopWatching();
            XObserver.setObserver(null);
        }
    }

    public MainActivity launch() {
        // setup() takes the activity through create, start and resume, so the app is running when
        // launch returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper, its clock going on, until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value) {
        // Gives up after 15 seconds of real time; each pass moves the looper clock 100 ms, so a
        // ten-second delay passes in about 100 passes.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            // Boolean.FALSE counts as not there, so a condition can be awaited as well as a value.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The short sleep gives the app's background threads time to work between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the grid lists just these files, in this order. */
    public static void showing(MainActivity activity, File... files) {
        // The adapter is awaited too, so even an empty list matches only once the grid has been
        // filled.
        await(() -> activity.getTabs().getFileAdapter() != null
                && activity.getTabs().getViewSource().equals(Arrays.asList(files)));
    }

    /** The popups open in the root layout, the topmost last. */
    public static List<PopupLayout> popups(MainActivity activity) {
        List<PopupLayout> popups = new ArrayList<>();
        for (int i = 0; i < activity.getLayoutRoot().getChildCount(); i++) {
            if (activity.getLayoutRoot().getChildAt(i) instanceof PopupLayout) {
                popups.add((PopupLayout) activity.getLayoutRoot().getChildAt(i));
            }
        }
        return popups;
    }

    /** The popup's items by their names. */
    public static List<String> names(PopupLayout popup) {
        List<String> names = new ArrayList<>();
        for (MenuItemView item : items(popup)) {
            // An item without a name view is listed as null, so the indexes still match items().
            names.add(item.nameView == null ? null : item.nameView.getText().toString());
        }
        return names;
    }

    public static List<MenuItemView> items(PopupLayout popup) {
        List<MenuItemView> items = new ArrayList<>();
        for (int i = 0; i < popup.contentLayout.getChildCount(); i++) {
            if (popup.contentLayout.getChildAt(i) instanceof MenuItemView) {
                items.add((MenuItemView) popup.contentLayout.getChildAt(i));
            }
        }
        return items;
    }

    /** Taps the item of that name in the topmost popup. */
    public static void tap(MainActivity activity, String name) {
        // Waits until some popup is open; the last one in the root layout is the topmost.
        List<PopupLayout> open = await(() -> popups(activity).isEmpty() ? null : popups(activity));
        PopupLayout popup = open.get(open.size() - 1);
        // A name that is not in the popup gives indexOf -1, and get then throws.
        items(popup).get(names(popup).indexOf(name)).performClick();
    }

    /** The grid's tile at that index, once laid out for the grid's files. */
    public static MainActivity.StatusTile tile(MainActivity activity, int index) {
        XGridLayout grid = activity.getTabs();
        // The file check skips a tile that is not yet bound to the grid's current file at that
        // index.
        return await(() -> grid.getChildAt(index) instanceof MainActivity.StatusTile
                && ((MainActivity.StatusTile) grid.getChildAt(index)).getFile().equals(grid.getViewSource().get(index))
                ? (MainActivity.StatusTile) grid.getChildAt(index) : null);
    }

    /** Writes a small JPEG image, its date minutes in the past. */
    public static File image(File folder, String name, int minutesAgo) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // The pixel colour depends on minutesAgo, so images of different ages differ in content.
        picture.setRGB(5, 5, 0xff0000 + minutesAgo);
        ImageIO.write(picture, "jpg", file);
        // The L keeps the product a long: 10 minutes ago is 600,000 ms before now, the date used
        // for newest-first order.
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
    }
}
