/*
 * Holds one fixed text value as LiveData that outlives configuration changes; the constructor sets
 * it once and getText exposes it read-only.
 */
package com.selbelor.shrigurugranthsahibji.ui.videos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public VideoViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
