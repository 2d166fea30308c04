/* Stand-in for MaterialIconView (the library is not served): a clickable image view for an icon. */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
