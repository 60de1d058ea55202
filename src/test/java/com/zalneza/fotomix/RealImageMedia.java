package com.zalneza.fotomix;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric's default shadow answers MediaStore.Images.Media.getBitmap with a blank 100 x 100
 * bitmap; this one runs Android's own code, which decodes the picture at the Uri.
 */
@Implements(MediaStore.Images.Media.class)
public class RealImageMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {

        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
