/*
 * Touch listener that logs each touch down and resets a counter on touch up; since it returns true
 * for every event, the view keeps receiving the rest of each gesture.
 */
package growup.bkt.videocollagemaker.utils;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class GROWUP_MoveableTouch implements View.OnTouchListener {

    private static final String TAG = "MoveTouch";

    private int counter = 0;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Integer.parseInt(view.getTag().toString());
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                counter = 0;
                break;

            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "onTouch: down");
                break;
        }

        return true;
    }
}
