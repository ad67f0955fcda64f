package kalma.common.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad banner: the ad service is not rebuilt here. It shows a plain placeholder
 * strip where the banner goes, and pausing or resuming it has nothing to do.
 */
public class AdBannerView extends TextView {

    public AdBannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void pauseAd() {
    }

    public void resumeAd() {
    }
}
