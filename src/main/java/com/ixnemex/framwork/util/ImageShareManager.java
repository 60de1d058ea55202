package com.ixnemex.framwork.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.google.gson.Gson;
import com.ixnemex.framwork.R;
import com.ixnemex.framwork.base.BaseApplication;
import com.ixnemex.framwork.store.RecentListStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Singleton that saves bitmaps under external storage and shares them. The uri of the last save is
 * kept in savedUri, which shareImage and persistToRecent read afterwards.
 */
public final class ImageShareManager {

    private static ImageShareManager instance = null;
    private BaseApplication application;
    private Uri savedUri = null;

    private ImageShareManager(BaseApplication application) {
        this.application = application;
    }

    /**
     * The application passed on the first call is kept for the life of the process; arguments on
     * later calls are ignored.
     */
    public static ImageShareManager getInstance(BaseApplication application) {
        if (instance == null) {
            instance = new ImageShareManager(application);
        }

        return instance;
    }

    /*
    Share the bitmap as image
     */
    public final void shareImage(Bitmap bitmapToShare, String text) {

        // saveBitmap sets savedUri as a side effect, and the share intent is built only when it is
        // non-null.
        saveBitmap(bitmapToShare);

        if (savedUri != null) {

            Intent share = new Intent();

            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Awesome Pic using " + application.getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, text);

            share.putExtra(Intent.EXTRA_STREAM, savedUri);
            share.setType("image/png");
            // Lets the app picked in the chooser read the FileProvider content uri without holding
            // storage permission itself.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // started from the application context, so it needs its own task
            Intent chooser = Intent.createChooser(share, "send via");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(chooser);
        }
    }

    /*
  Help you save a view as image
   */
    public final Uri saveView(View viewToSave) {

        return saveBitmap(captureView(viewToSave));
    }

    /*
     Help you save a bitmap and returns uri for processing on uri like sharing, or null when
     nothing could be saved.
     */
    public final Uri saveBitmap(Bitmap bitmapToSave) {

        File file = null;

        try {
            boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

            if (isSDPresent) {
                String appName = application.getDisplayName();
                // An empty display name falls back to the app name, so the folder is named "<name>
                // Images".
                if (appName.equals("")) {
                    appName = application.getAppName();
                }

                File folder = new File(Environment.getExternalStorageDirectory(), appName + " Images");

                if (!folder.exists()) {
                    // mkdir creates only the last path level, and its result is not checked.
                    folder.mkdir();
                }

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, stream);

                String resultingAbsoluteImagePath = folder.toString();
                // Names have one-second resolution, so two saves in the same second use the same
                // file name and the later one overwrites the earlier.
                String fileNameWithTimeStampFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH).format(new Date());
                file = new File(resultingAbsoluteImagePath, fileNameWithTimeStampFormat + ".png");
                try (FileOutputStream f = new FileOutputStream(file)) {
                    f.write(stream.toByteArray());
                    f.flush();
                }

                // make it visible to gallery
                try {
                    MediaScannerConnection.scanFile(application, new String[]{file.getPath()}, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // a file that could not be written is not handed on
            file = null;
        }

        // The authority must match the declared FileProvider, which here is the app id plus
        // ".provider". Without a written file (storage not mounted, write failed) it is null.
        savedUri = file == null ? null : FileProvider.getUriForFile(application, application.getAppId() + ".provider", file);

        //persist to recent list
        if (savedUri != null) persistToRecent();

        return savedUri;
    }

    /*
    Persist to recent
     */
    private void persistToRecent() {

        RecentListStore recentListStore = RecentListStore.getInstance(application);
        String uriToSave = String.valueOf(savedUri);
        List<String> recentList = recentListStore.getRecentList(false);

        if (recentList == null) {
            recentList = new ArrayList<>();
        }

        // Only one entry is removed, so a stored list already longer than 8 stays longer.
        if (recentList.size() >= 8) {
            recentList.remove(0);
        }

        recentList.add(uriToSave);

        Gson gson = new Gson();
        // Serializes with the runtime list class rather than a generic type token.
        String recentJson = gson.toJson(recentList);
        recentListStore.preferences.edit().putString("recent_list", recentJson).apply();
    }

    /**
     * capture a view and returns bitmap
     */
    public static Bitmap captureView(View viewToSave) {

        viewToSave.invalidate();
        viewToSave.setDrawingCacheEnabled(true);
        viewToSave.buildDrawingCache();

        return viewToSave.getDrawingCache(true);
    }
}
