/*
 * A TextView that sets its typeface to the opensans.ttf asset from each of its three constructors,
 * so the font applies whether the view is built from XML or from code.
 */
package branotra.autoliker.com.autoliker;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class OpenSansText extends AppCompatTextView {
    public OpenSansText(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        applyTypeface();
    }
    public OpenSansText(Context context, AttributeSet attrs){
        super(context,attrs);
        applyTypeface();
    }
    public OpenSansText(Context context){
        super(context);
        applyTypeface();
    }

    private void applyTypeface(){
        // In the layout editor the asset is not loaded, so previews use the default font.
        if(!isInEditMode()){
            Typeface typeface= Typeface.createFromAsset(getContext().getAssets(),"opensans.ttf");
            setTypeface(typeface);
        }
    }

}
