/*
 * Implements the main screen of a status-media browser: it lists image and video files from an
 * external status folder, a saved folder or its backup subfolder, shows them as tiles in a
 * two-column grid, and offers save, open, share, delete and bulk-backup actions through popup
 * menus. loadStatuses, showSavedStatuses and showBackups each list a folder and hand the array to
 * displayFiles, which sorts and filters it and posts the list to the UI thread. State is shared
 * through statics: the FileUtils instance, StatusTile.thumbSize and the loader, the UiScale fields
 * and the AdManager singleton. onCreate must run updateLayoutMetrics before any tile is built,
 * because each tile reads the static thumbnail size in its constructor.
 */
package br.marcelo.statuses;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import app.actions.BackupAllAction;
import app.actions.DeleteItemAction;
import app.actions.ExitAction;
import app.actions.InterstitialCallback;
import app.actions.ItemClickListener;
import app.actions.LastModifiedComparator;
import app.actions.LoadThumbnailRunnable;
import app.actions.ModifiedTimeComparator;
import app.actions.OpenItemAction;
import app.actions.RefreshFilesRunnable;
import app.actions.SaveFolderTask;
import app.actions.SaveItemAction;
import app.actions.SaveToGalleryAction;
import app.actions.ScaleInitRunnable;
import app.actions.ShareItemAction;
import app.actions.ShowBackupsRunnable;
import app.actions.ShowSavedRunnable;
import app.actions.StartObserverRunnable;
import app.actions.ThumbnailLoaderRunnable;
import app.actions.UiScale;
import app.actions.UpdateFilesRunnable;
import app.popup.MenuItemView;
import app.popup.PopupLayout;

import app.ads.AdRequestData;
import app.ads.AdSession;

import kotlin.collections.ArraysKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MainActivity extends Activity {

    /**
     * Shared by all static and inner code, so folder lookups and backups resolve the same paths.
     */
    public static final FileUtils fileUtils = new FileUtils();
    /**
     * Display width in pixels, set by updateLayoutMetrics and used to size the thumbnails.
     */
    public int screenWidth;
    /**
     * Assigned in onCreate; the getters below throw if it is read before that.
     */
    public XGridLayout tabs;
    public ConstraintLayout layoutRoot;
    public CoordinatorLayout layoutRootSurface;
    public Typeface typeface;
    public ImageView layoutRootBackplate;

    public final void refreshStatuses() {
        // Loading runs on a new thread because the folder listing and the retry loop in
        // loadStatuses can block.
        new Thread(new RefreshFilesRunnable(this)).start();
    }

    public final void appbarBackupTapped(View view) {
        if (view == null) {
            // Checks made by the accessors and handlers below raise a descriptive exception for a
            // null argument or unassigned view; the throw after each only satisfies the compiler.
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // Each of the three app-bar handlers ignores the view and only starts the matching reload.
        refreshBackups();
    }

    public final void appbarSavedTapped(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        refreshSaved();
    }

    public final void appbarStatusTapped(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        refreshStatuses();
    }

    public final void scanFile(File file, MainActivity mainActivity) {
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        if (mainActivity == null) {
            Intrinsics.checkParameterIsNotNull(mainActivity, "context");
            throw null;
        }
        try {
            // Asks the media scanner to index the file so a copy placed under Pictures shows up in
            // gallery apps; any failure is only logged.
            mainActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Shares the file; bit 2 of the mask drops the subject.
    public static void shareFile(MainActivity mainActivity, File file, String subject, int mask) {
        // Example: a mask of 2 or 3 keeps bit 2, so the subject is dropped; a mask of 1 keeps it.
        int useDefaultSubject = mask & 2;
        if (useDefaultSubject != 0) {
            subject = null;
        }
        mainActivity.shareFile(file, subject);
    }

    public final void refreshBackups() {
        // Both views are listed off the UI thread; the runnables receive this activity to call
        // back into it.
        new Thread(new ShowBackupsRunnable(this)).start();
    }

    public final void refreshSaved() {
        new Thread(new ShowSavedRunnable(this)).start();
    }

    public final void showBackups() {
        // getSavedFolder also creates the saved folder if needed, so Backup is made inside an
        // existing parent.
        File file = fileUtils.getSavedFolder();
        File folder = new File(file, "Backup");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File[] fileArray = folder.listFiles();
        // listFiles returns null when the folder cannot be read, in which case this check throws
        // instead of showing an empty grid.
        Intrinsics.checkExpressionValueIsNotNull(fileArray, "folder.listFiles()");
        // true marks these tiles as saved or backup items, which switches their menu from Save to
        // Delete.
        displayFiles(fileArray, true);
    }

    public final void showSavedStatuses() {
        File file = fileUtils.getSavedFolder();
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] fileArray = file.listFiles();
        Intrinsics.checkExpressionValueIsNotNull(fileArray, "folder.listFiles()");
        displayFiles(fileArray, true);
    }

    // An identical copy only gets its date refreshed; a different file with the same name is saved under a free name.
    public final void saveFile(File file) {
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        // Only the size is compared, not the content: a same-named file of equal length counts as
        // identical.
        File target = new File(fileUtils.getSavedFolder(), file.getName());
        boolean exists = target.exists();
        boolean sameSize = target.length() == file.length();
        if (exists && !sameSize) {
            // Example: if photo.jpg exists with another length, the copy goes to photo(1).jpg, or
            // photo(2).jpg if that is taken too.
            target = fileUtils.uniqueFile(target);
        } else if (exists && sameSize) {
            target.setLastModified(System.currentTimeMillis());
            return;
        }
        // Overwrite is false, which is safe here because the target is either absent or was just
        // given a free name.
        FilesKt.copyTo(file, target, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
        scanFile(target, this);
    }

    public final void updateLayoutMetrics() {
        Point point = new Point();
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "windowManager");
        windowManager.getDefaultDisplay().getSize(point);
        // Width of the default display in pixels, including in landscape if the metrics are
        // recomputed there.
        this.screenWidth = point.x;
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        UiScale.scale = resources.getDisplayMetrics().density;
        // baseSize is ten density-independent pixels; at density 3 it is 30 px and becomes each
        // tile's image margin.
        UiScale.baseSize = (int) (10.0f * UiScale.scale);
        new Thread(new ScaleInitRunnable()).start();
        // Thumbnails fill half the width minus twenty dp; for example 1080 px at density 3 gives
        // 540 - 60 = 480 px per tile.
        StatusTile.loader.setThumbSize(this.screenWidth / 2 - (int) (20 * UiScale.scale));
        XGridLayout xGridLayout = this.tabs;
        if (xGridLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Tabs");
            throw null;
        }
        // The column count is fixed at two, which matches the half-width thumbnail size above.
        xGridLayout.setNumColumns(2);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Metrics are recomputed before the adapter is notified, so rebuilt items see the new
        // size.
        this.updateLayoutMetrics();
        XGridLayout xGridLayout = this.tabs;
        if (xGridLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Tabs");
            throw null;
        }
        BaseAdapter adapter = xGridLayout.getFileAdapter();
        if (adapter == null) {
            // An unassigned adapter is treated as a programming error and throws.
            Intrinsics.throwNpe();
            throw null;
        }
        adapter.notifyDataSetChanged();
        super.onConfigurationChanged(configuration);
    }

    /**
     * Throws if called before onCreate has assigned the root layout.
     */
    public final ConstraintLayout getLayoutRoot() {
        ConstraintLayout constraintLayout = this.layoutRoot;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("LayoutRoot");
        throw null;
    }

    public final ImageView getLayoutRootBackplate() {
        ImageView imageView = this.layoutRootBackplate;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("LayoutRootBackplate");
        throw null;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final void loadStatuses() {
        try {
            // Keeps retrying until a listing succeeds; each failure waits one second on the
            // calling thread, so this must not run on the UI thread.
            while (true) {
                try {
                    File file = fileUtils.getWhatsAppFolder();
                    File[] fileArray = file.listFiles();
                    // A missing or unreadable folder yields null from listFiles, and this check
                    // turns that into the exception that triggers the retry.
                    Intrinsics.checkExpressionValueIsNotNull(fileArray, "whatsfolder");
                    this.displayFiles(fileArray, false);
                    return;
                } catch (Exception exception) {
                    // Ask for storage access and retry until the status folder can be read
                    this.requestStoragePermission();
                    Thread.sleep(1000L);
                }
            }
        } catch (InterruptedException interrupted) {
            // Passes the interruption up unchanged, ending the loop, without adding a throws
            // clause.
            throw sneakyThrow(interrupted);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original checked exception is thrown as-is; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    public final void openFile(File file) {
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or this throws.
        Uri uri = FileProvider.getUriForFile(this, "br.example.statuses.provider", file);
        Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi\u2026statuses.provider\", file)");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // The read grant lets the chosen viewer open the content URI without storage permission of
        // its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, ""));
    }

    public final void processFolder(File file, Runnable runnable) {
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "folder");
            throw null;
        }
        // The folder and completion runnable are handed to a background task; its work and when
        // the runnable runs are decided there.
        new Thread(new SaveFolderTask(this, file, runnable)).start();
    }

    public final XGridLayout getTabs() {
        XGridLayout xGridLayout = this.tabs;
        if (xGridLayout != null) {
            return xGridLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("Tabs");
        throw null;
    }

    public final void shareFile(File file, String subject) {
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        Uri uri = FileProvider.getUriForFile(this, "br.example.statuses.provider", file);
        Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi\u2026statuses.provider\", file)");
        Intent intent = new Intent("android.intent.action.SEND");
        // The MIME type is resolved from the provider URI so receiving apps can filter by image or
        // video.
        intent.setDataAndType(uri, this.getContentResolver().getType(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // A null subject, as produced by the static overload's mask, leaves the extra out
        // entirely.
        if (subject != null) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public final void requestStoragePermission() {
        // Runtime requests exist only from API 23; earlier versions grant storage at install, and
        // this checks only the write permission before asking for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request if a permission result callback is added.
            this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    public final void animateTileIn(StatusTile statusTile, int position) {
        if (statusTile == null) {
            Intrinsics.checkParameterIsNotNull(statusTile, "tab");
            throw null;
        }
        // Each tile starts invisible at a tenth of its size and grows to full size while fading
        // in.
        statusTile.setAlpha(0.0f);
        statusTile.setScaleY(0.1f);
        statusTile.setScaleX(0.1f);
        statusTile.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).start();
    }

    @Override
    public void onBackPressed() {
        // pendingActions works as a stack of back handlers: the most recently added one is removed
        // and run, and the normal back behaviour happens only when none remain.
        if (UiScale.pendingActions.size() > 0) {
            try {
                Runnable runnable = UiScale.pendingActions.get(UiScale.pendingActions.size() - 1);
                // Removing before running means a handler that throws is still discarded rather
                // than retried on the next press.
                UiScale.pendingActions.remove(runnable);
                runnable.run();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views below must exist in this layout; each lookup check throws at startup if an id
        // is missing.
        this.setContentView(R.layout.activity_main);
        View view = this.findViewById(R.id.LayoutRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.LayoutRoot)");
        this.layoutRoot = (ConstraintLayout) view;
        view = this.findViewById(R.id.Tabs);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.Tabs)");
        this.tabs = (XGridLayout) view;
        view = this.findViewById(R.id.LayoutRootBackplate);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.LayoutRootBackplate)");
        this.layoutRootBackplate = (ImageView) view;
        view = this.findViewById(R.id.LayoutRootSurface);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.LayoutRootSurface)");
        this.layoutRootSurface = (CoordinatorLayout) view;
        CoordinatorLayout coordinatorLayout = this.layoutRootSurface;
        if (coordinatorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LayoutRootSurface");
            throw null;
        }
        // ARGB colour with an alpha of 0xd5, so the surface is mostly opaque white over the
        // backplate.
        coordinatorLayout.setBackgroundColor(0xd5ffffff);
        // An icon font whose glyphs are addressed by code point, as with the menu icons in
        // StatusTile.showOptions.
        Typeface loadedType = Typeface.createFromAsset(this.getAssets(), "fonts/MaterialIcons-Regular.ttf");
        Intrinsics.checkExpressionValueIsNotNull(loadedType, "Typeface.createFromAsset\u2026terialIcons-Regular.ttf\")");
        this.typeface = loadedType;
        Typeface typeface = this.typeface;
        if (typeface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeface");
            throw null;
        }
        // Published statically so other classes can draw icons without a reference to this
        // activity.
        UiScale.typeface = typeface;
        TextView textView = (TextView) this.findViewById(R.id.OpenMenu);
        Intrinsics.checkExpressionValueIsNotNull(textView, "menu");
        Typeface t = this.typeface;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeface");
            throw null;
        }
        textView.setTypeface(t);
        // Must precede refreshStatuses so StatusTile.thumbSize is set before tiles are built.
        this.updateLayoutMetrics();
        this.requestStoragePermission();
        this.refreshStatuses();
        // Locks the screen to portrait, so configuration changes from rotation should not normally
        // reach onConfigurationChanged.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The ad singleton is created here, so AdManager.getInstance throws if reached before
        // onCreate.
        FileUtils.AdManager.initialize(this);
        new Thread(new StartObserverRunnable(this)).start();
    }

    public final void openMenu(View view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        PopupLayout menu = new PopupLayout(this);
        menu.setElevation(100.0f);
        // Each action gets the menu or item view so it can act on or dismiss the popup when
        // chosen.
        MenuItemView backupAll = new MenuItemView(0, this.getString(R.string.backup_all), this);
        backupAll.clickAction = new BackupAllAction(menu, backupAll, backupAll);
        menu.addItem(backupAll);
        MenuItemView saveAll = new MenuItemView(0, this.getString(R.string.save_all), this);
        saveAll.clickAction = new SaveToGalleryAction(this, saveAll, saveAll);
        menu.addItem(saveAll);
        MenuItemView exit = new MenuItemView(0, "Exit", this);
        exit.clickAction = new ExitAction(exit, exit);
        menu.addItem(exit);
        // The popup is given a width of 150 and wraps its content height, with its list shifted 40
        // down from the top.
        menu.setWidth(150);
        menu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setTopRight(false);
        ScrollView scrollView = menu.scrollView;
        Intrinsics.checkExpressionValueIsNotNull(scrollView, "menu.scrollView");
        scrollView.setY(40.0f);
        ConstraintLayout layout = this.layoutRoot;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LayoutRoot");
            throw null;
        }
        menu.show(layout);
    }

    public final void displayFiles(File[] fileArray, boolean savedOrBackup) {
        if (fileArray == null) {
            Intrinsics.checkParameterIsNotNull(fileArray, "whatsfolder");
            throw null;
        }
        // The timestamp is passed to the loader before any tiles for this listing exist.
        long now = System.currentTimeMillis();
        StatusTile.loader.updateTimestamp(now);
        if (fileArray.length > 1) {
            // Sorting is skipped for zero or one entry, where there is nothing to order.
            ArraysKt.sortWith(fileArray, new LastModifiedComparator());
        }
        Ref.ObjectRef filesRef = new Ref.ObjectRef<>();
        Collection filesList = new ArrayList<File>();
        for (File candidate : fileArray) {
            // Directories and hidden entries such as the .nomedia marker written by backupFiles
            // are left out of the grid.
            boolean visible = candidate.isFile() && !candidate.isHidden();
            if (!visible) continue;
            filesList.add(candidate);
        }
        filesRef.element = filesList;
        // The list is wrapped in a reference holder for the UI-thread runnable; the flag decides
        // which menu the tiles will offer.
        this.runOnUiThread(new UpdateFilesRunnable(this, filesRef, savedOrBackup));
        // Only the first file of the filtered, sorted list is given to a thumbnail loader thread;
        // an empty list starts none.
        if (((List) filesRef.element).size() != 0) {
            File file = (File) ((List) filesRef.element).get(0);
            new Thread(new ThumbnailLoaderRunnable(this, file)).start();
        }
    }

    /**
     * Remembers where a touch went down inside the view so a popup can be placed at that point.
     */
    public static class TouchTrackingLayout extends RelativeLayout {

        public float localX;
        public float localY;

        public TouchTrackingLayout(MainActivity mainActivity) {
            super(mainActivity);
            if (mainActivity == null) {
                Intrinsics.checkParameterIsNotNull(mainActivity, "context");
                throw null;
            }

        }

        public final float getLocalX() {
            return this.localX;
        }

        public final float getLocalY() {
            return this.localY;
        }

        public final void setLocalX(float f) {
            this.localX = f;
        }

        public final void setLocalY(float f) {
            this.localY = f;
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            if (motionEvent == null) {
                Intrinsics.checkParameterIsNotNull(motionEvent, "event");
                throw null;
            }
            super.onTouchEvent(motionEvent);
            // Only the down event is recorded; moves and ups leave the stored point where the
            // finger first landed.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.localX = motionEvent.getX();
                this.localY = motionEvent.getY();
            }

            // Returning true claims the whole gesture, so later events of it reach this view and
            // click handling still runs through super.
            return true;
        }

    }

    /**
     * One grid cell showing a file's thumbnail; the flag chooses between the status menu with Save
     * and the saved-item menu with Delete.
     */
    public static final class StatusTile extends MainActivity.TouchTrackingLayout {

        /**
         * Set by ThumbnailLoader.setThumbSize from updateLayoutMetrics and read in each tile's
         * constructor, so tiles built earlier keep the old size.
         */
        public static int thumbSize;
        public static final ThumbnailLoader loader = new ThumbnailLoader();
        public File file;
        public MainActivity context;
        public final ImageView image;
        public boolean savedOrBackup;
        /**
         * Once true, loadImage starts no further loading thread for this tile.
         */
        public boolean loaded;
        public final LayoutParams params;
        public final LayoutParams matchParams;
        /**
         * Guards applyMargins so the image margins are applied at most once per tile.
         */
        public boolean paramsLoaded;

        public StatusTile(File file, MainActivity context, boolean savedOrBackup) {
            super(context);
            if (file == null) {
                Intrinsics.checkParameterIsNotNull(file, "file");
                throw null;
            }
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            this.file = file;
            this.context = context;
            this.savedOrBackup = savedOrBackup;
            this.image = new ImageView(this.context);
            // Both parameter objects start at the same square size; the image's margins are then
            // applied to matchParams only.
            this.params = new LayoutParams(thumbSize, thumbSize);
            this.matchParams = new LayoutParams(thumbSize, thumbSize);
            this.applyMargins();
            this.setGravity(Gravity.CENTER);
            this.setLayoutParams(this.params);
            this.image.setLayoutParams(this.matchParams);
            this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable d = new GradientDrawable();
            d.setColor(0xffffffff);
            d.setCornerRadius(UiScale.scaleFloat(5.0f));
            this.setBackground(d);
            this.addView(this.image);
            // Binding starts the thumbnail load and sets the elevation, so it must come after the
            // image view is added.
            this.bindFile(this.file);
            // Tapping a tile runs ItemClickListener, which receives this tile.
            this.setOnClickListener(new ItemClickListener(this));
        }

        public final void applyMargins() {
            if (!this.paramsLoaded) {
                // Margins of baseSize on each side inset the image within the rounded tile; at
                // density 3 that is 30 px per side.
                this.matchParams.setMargins(UiScale.baseSize, UiScale.baseSize, UiScale.baseSize, UiScale.baseSize);
                this.paramsLoaded = true;
            }

        }

        public final MainActivity getActivity() {
            return this.context;
        }

        public final File getFile() {
            return this.file;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final boolean getLoaded() {
            return this.loaded;
        }

        public final LayoutParams getMatch_params() {
            return this.matchParams;
        }

        public final LayoutParams getParams() {
            return this.params;
        }

        public final boolean getParams_loaded() {
            return this.paramsLoaded;
        }

        public final boolean getSaved_or_backup() {
            return this.savedOrBackup;
        }

        public final void loadImage() {
            if (this.loaded) {
                return;
            }
            // Each call before loaded becomes true can start another thread, since the flag is
            // changed only through setLoaded.
            new Thread(new LoadThumbnailRunnable(this)).start();
        }

        public final void setContext(MainActivity mainActivity) {
            if (mainActivity == null) {
                Intrinsics.checkParameterIsNotNull(mainActivity, "<set-?>");
                throw null;
            }
            this.context = mainActivity;
        }

        public final void setFile(File file) {
            if (file == null) {
                Intrinsics.checkParameterIsNotNull(file, "<set-?>");
                throw null;
            }
            this.file = file;
        }

        public final void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        public final void setParams_loaded(boolean paramsLoaded) {
            this.paramsLoaded = paramsLoaded;
        }

        public final void setSaved_or_backup(boolean savedOrBackup) {
            this.savedOrBackup = savedOrBackup;
        }

        public static final void updateTimestamp(long timestamp) {
        }

        public final void bindFile(File file) {
            if (file == null) {
                Intrinsics.checkParameterIsNotNull(file, "file");
                throw null;
            }
            this.file = file;
            this.loadImage();
            this.setElevation(UiScale.scaleFloat(15.0f));
        }

        // Context menu at the touch point, kept inside the root layout.
        public final void showOptions() {
            int[] location = new int[2];
            getLocationInWindow(location);
            // Window position of the tile plus the recorded touch offset gives the touch point in
            // window coordinates.
            location[0] += (int) getLocalX();
            location[1] += (int) getLocalY();
            ViewGroup root = this.context.getLayoutRoot();
            int measuredWidth = getMeasuredWidth();
            int width = getWidth();
            PopupLayout menu = new PopupLayout(root.getContext());
            menu.scrollView.getBackground().setAlpha(235);
            int x = location[0];
            int y = location[1];
            // The clamp uses the tile's own size as the menu's size; for a 1080-wide root and
            // 480-wide tile, a touch at x 800 becomes 600.
            int maxX = root.getMeasuredWidth() - measuredWidth;
            // The vertical limit subtracts the tile's width, which equals its height because tiles
            // are square.
            int maxY = root.getMeasuredHeight() - width;
            int menuX = x > maxX ? maxX : x;
            int menuY = y > maxY ? maxY : y;
            menu.setSize(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            menu.setTopLeft(true);
            menu.scrollView.setX(menuX);
            menu.scrollView.setY(menuY);
            menu.setElevation(100.0f);
            // Each menu item gets an icon-font code point, a localized label and an action bound
            // to this tile and popup.
            MenuItemView save = new MenuItemView(59510, this.context.getString(R.string.save), this.context);
            save.clickAction = new SaveItemAction(this, menu, save, save);
            // Save is offered only for items still in the status folder, since saved and backup
            // items already have a copy.
            if (!this.savedOrBackup) {
                menu.addItem(save);
            }
            MenuItemView open = new MenuItemView(57401, this.context.getString(R.string.open), this.context);
            open.clickAction = new OpenItemAction(this, menu, open, open);
            menu.addItem(open);
            MenuItemView share = new MenuItemView(59405, this.context.getString(R.string.share), this.context);
            share.clickAction = new ShareItemAction(this, menu, share, share);
            menu.addItem(share);
            MenuItemView delete = new MenuItemView(59506, this.context.getString(R.string.delete), this.context);
            delete.clickAction = new DeleteItemAction(this, menu, delete, delete);
            // Delete is offered only for saved or backup items.
            if (this.savedOrBackup) {
                menu.addItem(delete);
            }
            menu.show(this.context.getLayoutRoot());
        }

        public static final class ThumbnailLoader {

            public final Bitmap decodeThumbnail(File file, int size) {
                if (file == null) {
                    Intrinsics.checkParameterIsNotNull(file, "file");
                    throw null;
                }
                String fileName = file.getName();
                Intrinsics.checkExpressionValueIsNotNull(fileName, "file.name");
                // Matching is done on the lowercased name, so .JPG and .Mp4 take the same branches
                // as their lowercase forms.
                String lowerName = fileName.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(lowerName, "(this as java.lang.String).toLowerCase()");
                BitmapFactory.Options bitmap_options = new BitmapFactory.Options();
                // For any size except 720, the size is copied into the options' out fields before
                // decoding.
                if (size != 720) {
                    bitmap_options.outHeight = size;
                    bitmap_options.outWidth = size;
                }
                if (StringsKt.endsWith(lowerName, ".jpg", false)) {
                    // JPEG files are decoded whole, without cropping to the requested size.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bitmap_options);
                    Intrinsics.checkExpressionValueIsNotNull(bitmap, "BitmapFactory.decodeFile\u2026etPath(), bitmap_options)");
                    return bitmap;
                }
                if (StringsKt.endsWith(lowerName, ".mp4", false)) {
                    // Videos get a frame from the platform thumbnail helper in full-screen kind,
                    // whatever the size argument.
                    Bitmap thmb = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    Intrinsics.checkExpressionValueIsNotNull(thmb, "ThumbnailUtils.createVid\u2026mbnails.FULL_SCREEN_KIND)");
                    return thmb;
                }
                // Any other file is decoded and center-cropped to a size-by-size square; a file
                // that cannot be decoded fails the null check and throws.
                Bitmap thmb = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getPath(), bitmap_options), size, size);
                Intrinsics.checkExpressionValueIsNotNull(thmb, "ThumbnailUtils.extractTh\u2026map_options), size, size)");
                return thmb;
            }

            public final void setThumbSize(int tileSize) {
                // Writes the static shared by all tiles, not a per-loader value.
                StatusTile.thumbSize = tileSize;
            }

            public final void updateTimestamp(long timestamp) {
                StatusTile.updateTimestamp(timestamp);
            }
        }

    }

    public static final class FileUtils {

        public final File getWhatsAppFolder() {
            // The first path is tried under the external storage root; if it is absent, the path
            // under Android/media is returned even if it does not exist either, leaving the
            // caller's listing to fail.
            File whatsFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            if (!whatsFolder.exists()) {
                whatsFolder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            }

            return whatsFolder;
        }

        public final File getSavedFolder() {
            // Saved copies live in a SavedStatus folder under the public Pictures directory,
            // created on first use.
            File destiny = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File savedFolder = new File(destiny, "SavedStatus");
            if (!savedFolder.exists()) {
                savedFolder.mkdirs();
            }

            return savedFolder;
        }

        // Appends (1), (2), ... before the extension until the name is free.
        public final File uniqueFile(File file) {
            File fileRoot;
            File folder = file.getParentFile();
            boolean exists = file.exists();
            String fileName = file.getName();
            Intrinsics.checkExpressionValueIsNotNull(fileName, "file.name");
            // The presence test looks for any dot but the split uses the last one, so a.b.mp4
            // becomes a.b plus .mp4, and .nomedia becomes an empty stem plus .nomedia.
            boolean extension = fileName.indexOf(".", 0) >= 0;

            String name = file.getName();
            String extensionless = extension ? (name.substring(0, name.lastIndexOf("."))) : name;

            name = extension ? (name.substring(name.lastIndexOf(".") + 1)) : "";
            String extensionSuffix = extension ? "." + name : "";

            int counter = 1;
            do {
                // If the starting file does not exist it is returned unchanged; otherwise the
                // first free numbered name is returned.
                if (!exists)
                    break;
                // Example: report.pdf taken gives report(1).pdf; if that is taken too the next
                // pass tries report(2).pdf.
                name = "" + extensionless + "(" + counter + ")" + extensionSuffix;
                fileRoot = new File(folder, name);
                exists = fileRoot.exists();
                ++counter;
                file = fileRoot;

            } while (true);
            return file;
        }

        // Copies the folder's files into SavedStatus/Backup and returns how many were copied.
        public final int backupFiles(File saveTo, File[] files) {
            int totalSaved;
            if (saveTo == null) {
                Intrinsics.checkParameterIsNotNull(saveTo, "folder");
                throw null;
            }
            try {
                totalSaved = 0;
                File[] fileArray = files;
                // With no explicit array, every entry of the given folder is backed up.
                if (fileArray == null) {
                    fileArray = saveTo.listFiles();
                    Intrinsics.checkExpressionValueIsNotNull(fileArray, "folder.listFiles()");
                }
                File savedFolder = this.getSavedFolder();
                File folder = new File(savedFolder, "Backup");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File noMedia = new File(folder, ".nomedia");
                if (!noMedia.exists()) {
                    // An empty .nomedia file tells media scanners to skip the Backup folder, so
                    // backups stay out of gallery apps.
                    noMedia.createNewFile();
                }

                if (fileArray.length > 1) {
                    ArraysKt.sortWith(fileArray, new ModifiedTimeComparator());
                }

                for (File file : fileArray) {
                    try {
                        File target = new File(folder, file.getName());
                        boolean exist = target.exists();
                        // Same rule as saveFile: an existing file of equal length counts as
                        // already backed up.
                        boolean isSame = target.length() == file.length();
                        boolean okay = true;
                        File actualTarget = target;
                        if (exist && !isSame) {
                            actualTarget = this.uniqueFile(target);
                        } else if (exist && isSame) {
                            // Already backed-up files are skipped and not counted, so backing up
                            // 10 files of which 3 are present returns 7.
                            okay = false;
                        }

                        if (!okay)
                            continue;
                        FilesKt.copyTo(file, actualTarget, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        ++totalSaved;
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ignored_outside) {
                // A failure during setup, such as listing or creating the folder, reports zero.
                totalSaved = 0;
            }
            return totalSaved;
        }

        public static final class AdManager {

            /**
             * Assigned by initialize; getInstance throws until then.
             */
            public static AdManager instance;
            public final String adUnitId;
            public final String appId;
            public final MainActivity activity;
            public AdSession interstitial;
            public boolean firstAdShown;
            /**
             * Counts showAd calls between ads and is never reset; maxAttempts is the count at
             * which the next ad shows.
             */
            public int attempts;
            public int maxAttempts;

            public static final AdManager getInstance() {
                AdManager adManager = instance;
                if (adManager != null) {
                    return adManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("defaultInstance");
                throw null;
            }

            public final AdRequestData buildAdRequest() {
                AdRequestData.Builder adRequestBuilder = new AdRequestData.Builder();
                // The request is built from a fresh builder with no options set.
                AdRequestData adRequest = new AdRequestData(adRequestBuilder, null);
                Intrinsics.checkExpressionValueIsNotNull(adRequest, "adRequest");
                return adRequest;
            }

            // Shows the first ad at once, then again each time the call counter reaches the limit, which then grows by five.
            public final void showAd() {
                // On the very first call with a session present, the ad shows and the call also
                // falls through to the counter; with no session the call returns and is not
                // counted.
                if (!this.firstAdShown) {
                    AdSession ad = this.interstitial;
                    if (ad == null) {
                        return;
                    }
                    this.firstAdShown = true;
                    ad.loader.show();
                }

                // Trace from maxAttempts 5: call 1 shows and counts to 1, calls 2 to 5 count up to
                // 5, call 6 shows and raises the limit to 10, call 12 shows next, then call 18.
                if (this.attempts < this.maxAttempts) {
                    ++attempts;
                    return;
                }

                try {
                    AdSession ad = this.interstitial;
                    if (ad == null) {
                        return;
                    }
                    ad.loader.show();
                    // The limit grows only after a successful show; if show throws, the call is
                    // dropped without counting.
                    maxAttempts += 5;
                } catch (Exception ignored) {
                }
            }

            public static final void initialize(MainActivity context) {
                if (context == null) {
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    throw null;
                }
                // Each call replaces the singleton, building a new session and starting a new ad
                // load.
                instance = new AdManager(context);
            }

            public AdManager(MainActivity context) {
                activity = context;

                // The first repeat ad needs the counter to reach five, as traced in showAd.
                this.maxAttempts = 5;
                this.appId = "YOUR_ADMOB_APP_ID";
                this.adUnitId = "YOUR_AD_UNIT_ID";

                // The ad SDK is initialized before the session is created and loaded.
                AdSession.initialize(activity, appId);

                AdSession interstitialAd = new AdSession(activity);
                interstitialAd.setAdUnitId(adUnitId);
                // The callback receives both the manager and the session, so it can act on either
                // as load events arrive.
                interstitialAd.setAdListener(new InterstitialCallback(this, interstitialAd));
                AdRequestData req = this.buildAdRequest();
                // Loading starts at construction, so an ad may be ready by the first showAd call;
                // until then the session is still loading.
                interstitialAd.loader.load(req.params);
            }

        }

    }

}
