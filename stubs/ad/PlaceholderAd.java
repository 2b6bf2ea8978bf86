// Stand-in for the ad network SDK, which is not rebuilt here: it loads no ad and puts a plain,
// labelled placeholder into the slot it is handed.
package ad;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.special.integration.external.ad.ADInfo;

public class PlaceholderAd {
    public static void show(ADInfo info) {
        TextView view = new TextView(info.getActivity());
        view.setText("广告位 " + info.getPlacement());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setMinHeight(120);
        info.getContainer().removeAllViews();
        info.getContainer().addView(view);
    }
}
