// Stand-in for com.gauravk.audiovisualizer.visualizer.BarVisualizer of the audio visualizer
// library (not served here). The renderer is not rebuilt: a plain view that keeps the audio
// session it is given and draws nothing.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {

    private int mAudioSessionId;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioSessionId(int audioSessionId) {
        mAudioSessionId = audioSessionId;
    }
}
