package br.marcelo.statuses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status tiles fed from a list of files, with one FileAdapter replaced on each list
 * change.
 */
public final class XGridLayout extends GridView {

    public FileAdapter fileAdapter;

    public MainActivity activity;

    /**
     * Adapter over a file list; a tile is built directly from the file at each position.
     */
    public final static class FileAdapter extends BaseAdapter {

        public MainActivity activity;

        public List<? extends File> files;

        public boolean savedOrBackup;

        public @Override Object getItem(int position) {
            // Items and ids are not used; getView reads the list itself, so these return fixed
            // values.
            return null;
        }

        public @Override long getItemId(int position) {
            return 0;
        }

        public @Override int getCount() {
            // Throws if files is null; the constructor rejects a null list.
            return files.size();
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {

            MainActivity activity = this.activity;

            // A new tile is built on every call and the recycled view is not reused, so each bind
            // also runs the entry animation again.
            MainActivity.StatusTile item = new MainActivity.StatusTile(this.files.get(index), activity, savedOrBackup);

            activity.animateTileIn(item, index);

            return item;
        }

        public FileAdapter(MainActivity context, List<? extends File> fileList) {

            super();

            // Throws on a null context or list before either field is assigned.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
            }

            if (fileList == null) {
                Intrinsics.checkParameterIsNotNull(fileList, "fileList");
            }

            this.activity = context;
            this.files = fileList;
        }

    }

    /**
     * Replaces the adapter's list with a new one without every entry equal to the file, duplicates
     * included; null entries are kept. With no match, the contents stay the same but the grid is
     * still refreshed.
     */
    public final void removeFile(File file) {

        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
        }

        FileAdapter adapter = this.fileAdapter;

        if (adapter == null) {
            // Throws when no list has been set yet.
            Intrinsics.throwNpe();
        }

        Iterable files = adapter.files;
        ArrayList destination = new ArrayList();

        for (Object element : files) {

            File it = (File) element;

            if (!(it == null ? false : it.equals(file))) {
                destination.add(element);
            }
        }

        adapter.files = destination;

        BaseAdapter adapter2 = this.fileAdapter;

        if (adapter2 == null) {
            Intrinsics.throwNpe();
        }

        adapter2.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list; throws when no list has been set yet.
     */
    public final List<File> getViewSource() {

        FileAdapter adapter = this.fileAdapter;

        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        return (List) adapter.files;
    }

    /**
     * Each call makes a new adapter, so any state on the old one, such as savedOrBackup, starts
     * over.
     */
    public final void setViewSource(List<? extends File> list) {

        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "list");
        }

        this.fileAdapter = new FileAdapter(this.activity, list);

        // The cast picks GridView.setAdapter(ListAdapter); the FileAdapter overload below only
        // stores the field and would not attach the adapter to the grid.
        setAdapter((ListAdapter) this.fileAdapter);

        BaseAdapter adapter = this.fileAdapter;

        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.notifyDataSetChanged();
    }

    public XGridLayout(Context context) {

        super(context);

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "mainActivity");
        }

        // The context must be a MainActivity or this cast throws ClassCastException.
        this.activity = (MainActivity) context;

        setNestedScrollingEnabled(true);
    }

    public XGridLayout(Context context, AttributeSet attributeSet) {

        super(context, attributeSet, android.R.attr.gridViewStyle);

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "mainActivity");
        }

        this.activity = (MainActivity) context;

        setNestedScrollingEnabled(true);
    }

    public XGridLayout(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);

        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "mainActivity");
        }

        this.activity = (MainActivity) context;

        setNestedScrollingEnabled(true);
    }

    public final FileAdapter getFileAdapter() {
        return this.fileAdapter;
    }

    /**
     * Only stores the field; the grid keeps showing the adapter it had. setViewSource is what
     * attaches one.
     */
    public final void setAdapter(FileAdapter fileAdapter) {
        this.fileAdapter = fileAdapter;
    }

    public final MainActivity getActivity() {
        return this.activity;
    }

    public final void setContext(MainActivity activity) {

        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        }

        this.activity = activity;
    }

    /**
     * Empty body, so the AbsListView handling of size changes is skipped.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }
}
