// Stand-in for com.smarteist.autoimageslider.SliderAnimations of the auto image slider library
// (not served here): the slide transition callers name.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
