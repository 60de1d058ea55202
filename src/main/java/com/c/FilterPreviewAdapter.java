/*
 * Builds a strip of 43 previews, each showing the same source bitmap run through a different
 * filter setup chosen by its position. For each position, getView creates a 150-by-150 ImageView
 * and a FilterSession, stores the source and its pixel data in the session, and then the switch
 * configures one filter class from the filter package. The filter runs over that pixel data with
 * the source width and height, and the colors it returns are wrapped in a new ARGB_8888 bitmap
 * that becomes the session result. Positions 41 and 42 chain three filters, turning each output
 * back into pixel data for the next, and pass the last output through FilterSession.combine. The
 * view shows the result, or the source when the result is null.
 */
package com.c;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.jabistudio.androidjhlabs.filter.aa;
import com.jabistudio.androidjhlabs.filter.ac;
import com.jabistudio.androidjhlabs.filter.ad;
import com.jabistudio.androidjhlabs.filter.ae;
import com.jabistudio.androidjhlabs.filter.af;
import com.jabistudio.androidjhlabs.filter.ag;
import com.jabistudio.androidjhlabs.filter.ah;
import com.jabistudio.androidjhlabs.filter.ai;
import com.jabistudio.androidjhlabs.filter.aj;
import com.jabistudio.androidjhlabs.filter.e;
import com.jabistudio.androidjhlabs.filter.f;
import com.jabistudio.androidjhlabs.filter.g;
import com.jabistudio.androidjhlabs.filter.i;
import com.jabistudio.androidjhlabs.filter.j;
import com.jabistudio.androidjhlabs.filter.k;
import com.jabistudio.androidjhlabs.filter.l;
import com.jabistudio.androidjhlabs.filter.m;
import com.jabistudio.androidjhlabs.filter.n;
import com.jabistudio.androidjhlabs.filter.o;
import com.jabistudio.androidjhlabs.filter.p;
import com.jabistudio.androidjhlabs.filter.q;
import com.jabistudio.androidjhlabs.filter.r;
import com.jabistudio.androidjhlabs.filter.s;
import com.jabistudio.androidjhlabs.filter.t;
import com.jabistudio.androidjhlabs.filter.u;
import com.jabistudio.androidjhlabs.filter.w;
import com.jabistudio.androidjhlabs.filter.x;
import com.jabistudio.androidjhlabs.filter.y;
import com.jabistudio.androidjhlabs.filter.z;
import com.zalneza.fotomix.FilterSession;

public final class FilterPreviewAdapter extends BaseAdapter {

    /**
     * This is the full-size bitmap every preview is computed from; it is shared by all positions,
     * and the adapter never reassigns it after construction.
     */
    private Bitmap sourceBitmap;

    public FilterPreviewAdapter(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * The count is fixed at 43 to match the switch in getView, which handles positions 0 to 42; a
     * larger count would reach the default branch, which assigns no filtered bitmap.
     */
    public final int getCount() {
        return 43;
    }

    /**
     * The item is the position itself, boxed as an Integer, and getItemId below likewise uses the
     * position as the id.
     */
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Filtering happens here, synchronously and at the full source size, each time a cell is
     * requested, and nothing is kept between calls, so returning to a position computes its
     * preview again.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every cell is 150 by 150 pixels whatever the source size, and the ImageView scales the
        // full-size bitmap into it with its default scale type.
        imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));

        // A new session on each call keeps the source, pixel data and result of one position apart
        // from every other position.
        FilterSession session = new FilterSession(imageView);
        session.sourceBitmap = this.sourceBitmap;
        int filterIndex = position;
        // This value is set once before the switch, and every single-filter case below feeds it to
        // its filter, so it must be in place before the switch runs.
        session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(session.sourceBitmap);
        // Width and height go both to the filter call and to createBitmap, so a returned color
        // array must hold width times height entries, for example 40000 for a 200 by 200 source. A
        // shorter array, or a zero width or height, makes createBitmap throw
        // IllegalArgumentException.
        int width = session.sourceBitmap.getWidth();
        int height = session.sourceBitmap.getHeight();
        switch (filterIndex) {
            case 0:
                // No filter: the original image is shown
                session.resultBitmap = null;
                break;
            // Cases 1, 2 and 7 use the same class d and differ only in the six integer settings
            // below, all of which lie between 50 and 255.
            case 1: {
                com.jabistudio.androidjhlabs.filter.d filter = new com.jabistudio.androidjhlabs.filter.d();
                filter.a = 220;
                filter.c = 255;
                filter.b_4 = 55;
                filter.f = 215;
                filter.e = 255;
                filter.d = 55;
                // This is the step every filtered case repeats: run the filter on the pixel data
                // at the source size, then wrap the returned color array in a new immutable
                // ARGB_8888 bitmap of the same size.
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 2: {
                com.jabistudio.androidjhlabs.filter.d filter = new com.jabistudio.androidjhlabs.filter.d();
                filter.a = 50;
                filter.c = 250;
                filter.b_4 = 55;
                filter.f = 200;
                filter.e = 255;
                filter.d = 255;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            // Cases 3 to 6 all configure class ad through the same three float fields c, b_4 and
            // a, so another variant in this group needs only a new set of three values.
            case 3: {
                ad filter = new ad();
                filter.c = 1.2F;
                filter.b_4 = 1.9F;
                filter.a = 1.0F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 4: {
                ad filter = new ad();
                filter.c = 1.2F;
                filter.b_4 = 1.1F;
                filter.a = 1.9F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 5: {
                ad filter = new ad();
                filter.c = 1.9F;
                filter.b_4 = 1.2F;
                filter.a = 1.2F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 6: {
                ad filter = new ad();
                filter.c = 1.35F;
                filter.b_4 = 1.7F;
                filter.a = 1.35F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 7: {
                com.jabistudio.androidjhlabs.filter.d filter = new com.jabistudio.androidjhlabs.filter.d();
                filter.a = 120;
                filter.c = 50;
                filter.b_4 = 255;
                filter.f = 200;
                filter.e = 255;
                filter.d = 255;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            // Cases 8 to 10, 12, 15, 16 and 20 to 25 run their filter class with no field set or
            // method called between construction and use.
            case 8:
                session.resultBitmap = Bitmap.createBitmap(new l().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 9:
                session.resultBitmap = Bitmap.createBitmap(new ag().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 10:
                session.resultBitmap = Bitmap.createBitmap(new u().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 11: {
                k filter = new k();
                filter.a = 0.8F;
                filter.b = 0.5F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 12:
                session.resultBitmap = Bitmap.createBitmap(new ah().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 13: {
                aj filter = new aj();
                filter.a = 0;
                filter.b_4 = 200;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            // Cases 14 and 17 share class ai, configured through field b_3, the one-argument
            // method a and field a. They differ only in the first two values, 30 and 30 here
            // against 50 and 45 in case 17, while field a stays at 150.
            case 14: {
                ai filter = new ai();
                filter.b_3 = 30.0F;
                filter.a(30.0F);
                filter.a = 150.0F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 15:
                session.resultBitmap = Bitmap.createBitmap(new w().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 16:
                session.resultBitmap = Bitmap.createBitmap(new com.jabistudio.androidjhlabs.filter.c()
                        .a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888);
                break;
            case 17: {
                ai filter = new ai();
                filter.b_3 = 50.0F;
                filter.a(45.0F);
                filter.a = 150.0F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 18: {
                i filter = new i();
                filter.b_3 = true;
                filter.a = true;
                filter.c = 4;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 19: {
                s filter = new s();
                filter.c = 0.5F;
                filter.a = 0.3F;
                filter.b = 0.33F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 20:
                session.resultBitmap = Bitmap.createBitmap(new aa().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 21:
                session.resultBitmap = Bitmap.createBitmap(new m().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 22:
                session.resultBitmap = Bitmap.createBitmap(new y().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 23:
                session.resultBitmap = Bitmap.createBitmap(new e().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 24:
                session.resultBitmap = Bitmap.createBitmap(new x().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 25:
                session.resultBitmap = Bitmap.createBitmap(new af().a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            case 26: {
                f filter = new f();
                filter.a = 0.5F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 27: {
                g filter = new g();
                // Class g is prepared by the argument-free calls a() and then b() before
                // filtering, while case 33 calls b() and then a() on class n.
                filter.a();
                filter.b();
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 28: {
                // Cases 28 and 30 both pass 8.5 to a one-argument setter on classes o and t; class
                // o also ends the chains in cases 41 and 42, where it is given 3.0 instead.
                o filter = new o();
                filter.a(8.5F);
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 29: {
                // Cases 29 and 35 use class ae and differ only in its integer field a, which is 3
                // here and 2 there.
                ae filter = new ae();
                filter.a = 3;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 30: {
                t filter = new t();
                filter.a(8.5F);
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 31: {
                // Classes q here and r in case 32 are given the image width and height through
                // a(width, height) before being run, matching the size of the pixel data they then
                // receive. Class r, set up the same way, also starts the chains in cases 41 and
                // 42.
                q filter = new q();
                filter.a(width, height);
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 32: {
                r filter = new r();
                filter.a(width, height);
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 33: {
                n filter = new n();
                filter.b();
                filter.a();
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 34: {
                p filter = new p();
                filter.i = 0.5F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 35: {
                ae filter = new ae();
                filter.a = 2;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 36: {
                ac filter = new ac();
                filter.b(3);
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 37: {
                j filter = new j();
                filter.a = 0.5F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 38: {
                // This a_2 is a class directly in the filter package, not the a.a_2 that supplies
                // the pixel data at the top of the method.
                com.jabistudio.androidjhlabs.filter.a_2 filter = new com.jabistudio.androidjhlabs.filter.a_2();
                filter.a = 5;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 39: {
                com.jabistudio.androidjhlabs.filter.b filter = new com.jabistudio.androidjhlabs.filter.b();
                filter.a = 5.0F;
                filter.b = 5.0F;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            case 40: {
                z filter = new z();
                filter.b = 240;
                filter.a = 4;
                session.resultBitmap = Bitmap.createBitmap(filter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                break;
            }
            // This case chains three filters: r sized to the image, then u with no settings, then
            // o set to 3.0. Each output becomes a bitmap and is read back into session.pixels, so
            // every step works on the previous step's output.
            case 41: {
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(session.sourceBitmap);
                r firstFilter = new r();
                firstFilter.a(width, height);
                // The r output is kept in bitmap because it is needed again as the second argument
                // to combine at the end.
                Bitmap bitmap = Bitmap.createBitmap(firstFilter.a(session.pixels, width, height), width, height,
                        Bitmap.Config.ARGB_8888);
                // The pixel data for u comes from the r output and replaces the source data held
                // in the session.
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap.createBitmap(bitmap));
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap.createBitmap(Bitmap.createBitmap(
                        new u().a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888)));
                o lastFilter = new o();
                lastFilter.a(3.0F);
                // The o output goes to combine first and the r output second, and combine's result
                // passes through createBitmap once more before it becomes the session result.
                session.resultBitmap = Bitmap.createBitmap(FilterSession.combine(Bitmap.createBitmap(
                        lastFilter.a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888), bitmap));
                break;
            }
            // This is the same three-step chain as case 41, except that the r output is not kept,
            // because the source bitmap is what goes to combine as the second argument.
            case 42: {
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(session.sourceBitmap);
                r firstFilter = new r();
                firstFilter.a(width, height);
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap.createBitmap(Bitmap.createBitmap(
                        firstFilter.a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888)));
                session.pixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap.createBitmap(Bitmap.createBitmap(
                        new u().a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888)));
                o lastFilter = new o();
                lastFilter.a(3.0F);
                session.resultBitmap = Bitmap.createBitmap(FilterSession.combine(Bitmap.createBitmap(
                        lastFilter.a(session.pixels, width, height), width, height, Bitmap.Config.ARGB_8888),
                        session.sourceBitmap));
                break;
            }
            default:
                break;
        }
        // A null result, which case 0 sets, falls back to the unfiltered source, so position 0
        // shows the original image.
        imageView.setImageBitmap(session.resultBitmap != null ? session.resultBitmap : session.sourceBitmap);
        return imageView;
    }
}
