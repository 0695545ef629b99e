// Stand-in for com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController of the
// auto image slider library (not served here): only its indicator click listener.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {

        void onIndicatorClicked(int position);
    }
}
