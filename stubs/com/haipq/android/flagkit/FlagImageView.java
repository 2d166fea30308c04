/*
 * Stand-in for FlagKit's FlagImageView (the library is not served): no flag art, a plain block
 * whose colour is worked out from the country code, so that each code shows its own.
 */
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlagImageView extends ImageView {
    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        setImageDrawable(new ColorDrawable(0xFF000000 | String.valueOf(countryCode).hashCode() * 0x9E3779B1));
    }
}
