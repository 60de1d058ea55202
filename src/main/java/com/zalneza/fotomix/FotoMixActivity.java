/*
 * Shows the activity_foto_mix layout and logs one info line on creation; it holds no state.
 */
package com.zalneza.fotomix;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zalneza.photomix.R;

public class FotoMixActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_mix);
        Log.i("TAG", "FOTO MIX");
    }
}
