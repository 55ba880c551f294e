package br.marcelo.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Device {

    @Test
    public void startListsStatusesNewestFirst() throws Exception {
        File older = image(statuses, "older.jpg", 10);
        File newer = image(statuses, "newer.jpg", 1);
        MainActivity activity = launch();
        XGridLayout grid = activity.getTabs();
        await(() -> grid.getFileAdapter());
        assertEquals(Arrays.asList(newer, older), grid.getViewSource());
        assertNotNull(await(() -> activity.getLayoutRootBackplate().getDrawable()));
    }
}
