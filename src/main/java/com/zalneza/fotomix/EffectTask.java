/*
 * Applies one of a numbered set of image effects to a bitmap on a worker thread and shows the
 * result in the effects screen's image view. The constructor finds the image view in the hosting
 * activity, onPreExecute shows a modal progress dialog, doInBackground picks an effect from the
 * integer in params[1] and builds a new bitmap the size of the source, and onPostExecute closes
 * the dialog and displays the bitmap that came back. Most effects run one object from the jhlabs
 * filter package over the source's int array. Effects 41 and 42 chain three such objects and merge
 * two bitmaps through blendBitmaps, a per-channel dodge blend. Index 0 and unknown indices return
 * the source bitmap unchanged.
 */
package com.zalneza.fotomix;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.jabistudio.androidjhlabs.filter.c;
import com.jabistudio.androidjhlabs.filter.d;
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
import com.zalneza.photomix.R;

import java.nio.IntBuffer;

/**
 * Raw AsyncTask, so every parameter and result is Object. Callers pass the source Bitmap as
 * params[0] and an Integer effect index as params[1], and doInBackground always returns a Bitmap.
 * An AsyncTask instance can be executed only once, so a new task is needed for each effect.
 */
public final class EffectTask extends AsyncTask {

	/**
	 * Must be an EffectsActivity: the constructor casts it, and onPreExecute uses it to show the
	 * dialog.
	 */
	private Context context;
	private ImageView imageView;
	/**
	 * Created in onPreExecute and closed in onPostExecute; it is null until the task starts.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Stays null for index 0 and for unknown indices; doInBackground then returns sourceBitmap
	 * instead.
	 */
	private Bitmap resultBitmap;
	private Bitmap sourceBitmap;
	/**
	 * Scratch arrays shared across the steps of one case; cases 41 and 42 overwrite both at each
	 * stage of their chain.
	 */
	private int[] resultPixels;
	private int[] sourcePixels;

	@Override
	protected final void onPostExecute(Object result) {
		// The cast holds because doInBackground returns either resultBitmap or sourceBitmap, both
		// Bitmaps.
		Bitmap res = (Bitmap) result;

		super.onPostExecute(result);
		// AsyncTask runs onPreExecute before doInBackground, so the dialog exists here; the check
		// avoids cancelling one that is no longer shown.
		if (progressDialog.isShowing())
			progressDialog.cancel();
		// Runs on the UI thread, so the view can be updated directly. For index 0 this shows the
		// untouched source.
		imageView.setImageBitmap(res);
	}

	/**
	 * Throws ClassCastException unless context is an EffectsActivity. The view is looked up now,
	 * so the activity's layout must already be set, or imageView is null and onPostExecute fails.
	 */
	public EffectTask(Context context) {
		this.context = context;
		imageView = ((EffectsActivity) this.context).findViewById(R.id.imgview_effects);

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Empty title; the dialog stays up until onPostExecute cancels it.
		progressDialog = ProgressDialog.show(context, "", "Please Wait...");

	}

	// Colour-dodge blend of one channel: src is the front value, dst the back value
	private static int blendChannel(int src, int dst) {
		int value;

		float back = dst;

		// Worked example with src 50 and back 55: 50 << 8 = 12800, divided by 200.0 gives 64. With
		// src 100 and back 155: 25600 / 100.0 = 256, which min clamps to 255.
		if (back != 255) {
			// Shifting by 8 multiplies src by 256, and the float division keeps the fraction until
			// the int cast truncates it. The result is capped at 255, so it stays a valid channel
			// value.
			value = (int) Math.min(255.0F, ((long) src << 8) / (255.0F - back));
		} else {
			// back is 255 here, so every src gives 255, including src 0, where the division above
			// would be 0/0.
			value = (int) back;
		}

		return value;
	}

	/**
	 * Returns a new bitmap the size of back; neither argument is changed, because both are copied
	 * first. front must have at least as many pixels as back. The loop reads one front pixel for
	 * each back pixel, and frontBuffer.get() throws BufferUnderflowException if front runs out.
	 * Cases 41 and 42 pass bitmaps of equal size.
	 */
	static Bitmap blendBitmaps(Bitmap back, Bitmap front) {
		// Mutable copy, because copyPixelsFromBuffer at the end writes the blended pixels into it
		// and needs a mutable bitmap.
		Bitmap backCopy = back.copy(Bitmap.Config.ARGB_8888, true);
		// Only read, so an immutable copy is enough; it is recycled once the loop is done.
		Bitmap frontCopy = front.copy(Bitmap.Config.ARGB_8888, false);
		IntBuffer backBuffer = IntBuffer.allocate(backCopy.getWidth()*backCopy.getHeight());
		backCopy.copyPixelsToBuffer(backBuffer);
		// copyPixelsToBuffer leaves the position at the end; rewinding lets get() start at the
		// first pixel. The same holds for frontBuffer two lines below.
		backBuffer.rewind();
		IntBuffer frontBuffer = IntBuffer.allocate(frontCopy.getWidth()*frontCopy.getHeight());
		frontCopy.copyPixelsToBuffer(frontBuffer);
		frontBuffer.rewind();
		// Sized from back, so back's pixel count sets how many times the loop runs.
		IntBuffer resultBuffer = IntBuffer.allocate(backCopy.getWidth()*backCopy.getHeight());
		resultBuffer.rewind();
		
        // Each put advances the position by one, so the loop ends after exactly one pass over
        // back's pixels.
        while(resultBuffer.position() < resultBuffer.limit()) {
            int frontColor = frontBuffer.get();
            int backColor = backBuffer.get();
            int fr = Color.red(frontColor);
            int fg = Color.green(frontColor);
            int fb = Color.blue(frontColor);
            int br = Color.red(backColor);
            int bg = Color.green(backColor);
            int bb = Color.blue(backColor);

            // Front channels go in as src and back channels as dst, matching blendChannel's
            // parameter order.
            int resultR = blendChannel(fr, br);
            int resultG = blendChannel(fg, bg);
            int resultB = blendChannel(fb, bb);
            
            // Only the three blended channels are kept; the alpha argument is always 255 and input
            // alpha is dropped.
            resultBuffer.put(Color.argb(255, resultR, resultG, resultB));
        }
        
        // The puts left the position at the limit. Without this rewind, copyPixelsFromBuffer would
        // find no pixels remaining.
        resultBuffer.rewind();
        // Overwrites the scratch copy, not the caller's back bitmap.
        backCopy.copyPixelsFromBuffer(resultBuffer);
        // frontCopy is not returned, so its pixel memory is released now instead of waiting for
        // garbage collection.
        frontCopy.recycle();
        
        return backCopy;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		sourceBitmap = (Bitmap) params[0];

		switch ((Integer) params[1]) {
		// No effect: resultBitmap stays null, so the source is returned as is.
		case 0:
			resultBitmap = null;
			break;

		case 1:
			// Every effect case follows this shape. The int array from a.a_2.a(sourceBitmap) is
			// passed, with the source's width and height, to a configured object's a(int[], int,
			// int). The int array it returns becomes a new ARGB_8888 bitmap of the same size.
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			d negativeFilter = new d();

			// Cases 1, 2 and 7 all use d and differ only in the six values set on fields a, c,
			// b_4, f, e and d: 220/255/55/215/255/55 here, 50/250/55/200/255/255 in case 2, and
			// 120/50/255/200/255/255 in case 7.
			negativeFilter.a = 220;
			negativeFilter.c = 255;
			negativeFilter.b_4 = 55;

			negativeFilter.f = 215;
			negativeFilter.e = 255;
			negativeFilter.d = 55;
			resultPixels = negativeFilter.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			// Bitmap.createBitmap(int[], width, height, config) reads width × height entries, so
			// the returned array must hold at least that many.
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 2:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			d colorInvertFilter = new d();
			colorInvertFilter.a = 50;
			colorInvertFilter.c = 250;
			colorInvertFilter.b_4 = 55;

			colorInvertFilter.f = 200;
			colorInvertFilter.e = 255;
			colorInvertFilter.d = 255;
			resultPixels = colorInvertFilter.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 3:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ad shift = new ad();
			// Cases 3 to 6 all use ad and differ only in the floats set on c, b_4 and a: (1.2,
			// 1.9, 1.0), (1.2, 1.1, 1.9), (1.9, 1.2, 1.2) and (1.35, 1.7, 1.35).
			shift.c = 1.2F;
			shift.b_4 = 1.9F;
			shift.a = 1.0F;
			resultPixels = shift.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 4:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ad shift2 = new ad();
			shift2.c = 1.2F;
			shift2.b_4 = 1.1F;
			shift2.a = 1.9F;
			resultPixels = shift2.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 5:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ad shift3 = new ad();
			shift3.c = 1.9F;
			shift3.b_4 = 1.2F;
			shift3.a = 1.2F;
			resultPixels = shift3.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 6:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ad shift4 = new ad();
			shift4.c = 1.35F;
			shift4.b_4 = 1.7F;
			shift4.a = 1.35F;
			resultPixels = shift4.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 7:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			d backInvertFilter = new d();
			backInvertFilter.a = 120;
			backInvertFilter.c = 50;
			backInvertFilter.b_4 = 255;

			backInvertFilter.f = 200;
			backInvertFilter.e = 255;
			backInvertFilter.d = 255;
			resultPixels = backInvertFilter.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 8:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			// Cases 8, 9, 10, 12, 15, 16 and 20 to 25 set no fields and run their object with
			// whatever values it starts with.
			l worp = new l();
			resultPixels = worp.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 9:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ag zurnal = new ag();
			resultPixels = zurnal.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 10:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			u o = new u();
			resultPixels = o.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 11:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			k contrast = new k();
			// The only effect using k; it sets two float fields before the run.
			contrast.a = 0.8F;
			contrast.b = 0.3F;
			resultPixels = contrast.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 12:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ah sphere = new ah();
			resultPixels = sphere.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 13:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);

			aj renne = new aj();

			// aj takes two int fields, 0 and 200.
			renne.a = 0;
			renne.b_4 = 200;
			resultPixels = renne.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;

		case 14:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ai light = new ai();
			// Cases 14 and 17 both use ai with the same three steps, b_3, a(float) and field a:
			// 30, 30f and 150 here; 50, 45f and 150 in case 17.
			light.b_3 = 30;
			light.a(30f);
			light.a = 150;
			resultPixels = light.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 15:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			w equalize = new w();
			resultPixels = equalize.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 16:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			c blackWhite = new c();
			resultPixels = blackWhite.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 17:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ai nava3 = new ai();
			nava3.b_3 = 50;
			nava3.a(45f);
			nava3.a = 150;
			resultPixels = nava3.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 18:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			i minimum = new i();
			// i takes two boolean flags and the int 8.
			minimum.b_3 = true;
			minimum.a = true;
			minimum.c = 8;
			resultPixels = minimum.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 19:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			s coloring = new s();
			// s takes three floats: 0.5 for c, 0.3 for a and 0.33 for b.
			coloring.c = 0.5F;
			coloring.a = 0.3F;
			coloring.b = 0.33F;
			resultPixels = coloring.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 20:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			aa gamma = new aa();
			resultPixels = gamma.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 21:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			m hsbAdjust = new m();
			resultPixels = hsbAdjust.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 22:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			y noise = new y();
			resultPixels = noise.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 23:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			e emboss = new e();
			resultPixels = emboss.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 24:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			x lenslight = new x();
			resultPixels = lenslight.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 25:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			af mirror = new af();
			resultPixels = mirror.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 26:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			f grayscale = new f();
			grayscale.a = 0.5F;
			resultPixels = grayscale.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 27:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			g invert = new g();
			// g.a() and then g.b() are called before the run, so any state they set is in place
			// when a(int[], int, int) runs.
			invert.a();
			invert.b();
			resultPixels = invert.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 28:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			o gauss = new o();
			// o is run with a(8.5f) here; cases 41 and 42 run it with a(3f).
			gauss.a(8.5f);
			resultPixels = gauss.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 29:

			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ae geyser = new ae();
			// Cases 29 and 35 both use ae, with field a set to 3 here and to 2 in case 35.
			geyser.a = 3;
			resultPixels = geyser.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 30:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			t motion = new t();
			// t gets the same 8.5f argument that o gets in case 28.
			motion.a(8.5f);
			resultPixels = motion.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;

		case 31:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			q opaque = new q();
			// q is given the source's width and height through a(int, int) before the run; r in
			// cases 32, 41 and 42 gets the same call.
			opaque.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());
			resultPixels = opaque.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 32:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			r pixelate = new r();
			pixelate.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());
			resultPixels = pixelate.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;

		case 33:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);

			n monochrome = new n();
			// n.b() and then n.a() are called before the run, in the reverse order of the g calls
			// in case 27.
			monochrome.b();
			monochrome.a();
			resultPixels = monochrome.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 34:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			p median = new p();
			// p is the only object here configured through a field named i, set to 0.5.
			median.i = 0.5F;
			resultPixels = median.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;

		case 35:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ae dental = new ae();
			dental.a = 2;
			resultPixels = dental.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 36:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			ac erode = new ac();
			// ac is configured through the method b(3), not through a field.
			erode.b(3);
			resultPixels = erode.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 37:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			j melt = new j();
			// j takes the float 0.5 in field a.
			melt.a = 0.5f;
			resultPixels = melt.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 38:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			// Written fully qualified to tell this class, filter.a_2, apart from filter.a.a_2,
			// which every case calls first.
			com.jabistudio.androidjhlabs.filter.a_2 sharp = new com.jabistudio.androidjhlabs.filter.a_2();
			sharp.a = 5;
			resultPixels = sharp.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 39:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			// Written fully qualified because filter.b is not among the imports.
			com.jabistudio.androidjhlabs.filter.b smooth = new com.jabistudio.androidjhlabs.filter.b();
			smooth.a = 5.0F;
			smooth.b = 5.0F;
			resultPixels = smooth.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			break;
		case 40:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			z crystal = new z();
			// z takes 240 in b and 4 in a.
			crystal.b = 240;
			crystal.a = 4;
			resultPixels = crystal.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());
			resultBitmap = Bitmap.createBitmap(resultPixels, sourceBitmap
					.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			break;
		case 41:
			// Three-stage chain: r gives the foreground, u on that foreground and then o with 3f
			// give the background, and blendBitmaps merges them. Every stage uses the source's
			// width and height, so all the bitmaps match in size.
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			r pixelateIna = new r();
			pixelateIna.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());

			resultPixels = pixelateIna.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());

			// Kept as its own bitmap because it is both the input to the next stage and the front
			// layer of the final blend.
			Bitmap pixelatedForeground = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			// Bitmap.createBitmap(Bitmap) gives an immutable bitmap with the same pixels, and its
			// int array feeds the u stage.
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap
					.createBitmap(pixelatedForeground));

			resultPixels = new u()
					.a(sourcePixels, sourceBitmap.getWidth(),
							sourceBitmap.getHeight());

			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap
					.createBitmap(Bitmap.createBitmap(resultPixels,
							sourceBitmap.getWidth(), sourceBitmap.getHeight(),
							Bitmap.Config.ARGB_8888)));

			o gaussianBlur = new o();
			gaussianBlur.a(3f);
			resultPixels = gaussianBlur.a(sourcePixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight());

			Bitmap pixelatedBackground = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			// The blurred result is the back layer and the r output the front, so each output
			// channel is min(255, front × 256 / (255 − back)), or 255 where back is 255.
			resultBitmap = Bitmap.createBitmap(blendBitmaps(pixelatedBackground, pixelatedForeground));
			break;

		case 42:
			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(sourceBitmap);
			// pixelateIna and pixelatedBackground are declared in case 41. This is legal because
			// the whole switch body is one scope, and both are assigned here before they are read.
			// Moving or renaming those declarations breaks this case.
			pixelateIna = new r();
			pixelateIna.a(sourceBitmap.getWidth(), sourceBitmap.getHeight());

			resultPixels = pixelateIna.a(sourcePixels, sourceBitmap.getWidth(),
					sourceBitmap.getHeight());

			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap
					.createBitmap(Bitmap.createBitmap(resultPixels,
							sourceBitmap.getWidth(), sourceBitmap.getHeight(),
							Bitmap.Config.ARGB_8888)));

			resultPixels = new u()
					.a(sourcePixels, sourceBitmap.getWidth(),
							sourceBitmap.getHeight());

			sourcePixels = com.jabistudio.androidjhlabs.filter.a.a_2.a(Bitmap
					.createBitmap(Bitmap.createBitmap(resultPixels,
							sourceBitmap.getWidth(), sourceBitmap.getHeight(),
							Bitmap.Config.ARGB_8888)));

			o gaussianBlur2 = new o();
			gaussianBlur2.a(3f);
			resultPixels = gaussianBlur2.a(sourcePixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight());

			pixelatedBackground = Bitmap.createBitmap(resultPixels,
					sourceBitmap.getWidth(), sourceBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);

			// Same chain as case 41, but the front layer is the untouched sourceBitmap rather than
			// the r output. It has the same size as the background, so the blend's size rule
			// holds.
			resultBitmap = Bitmap.createBitmap(blendBitmaps(pixelatedBackground, sourceBitmap));
			break;
		// Unknown index: resultBitmap keeps its initial null, so the source is returned.
		default:
			break;
		}

		// A null result means no effect ran, so the caller gets the source back and onPostExecute
		// still shows an image.
		if (resultBitmap != null)
			return resultBitmap;
		return sourceBitmap;
	}
}
