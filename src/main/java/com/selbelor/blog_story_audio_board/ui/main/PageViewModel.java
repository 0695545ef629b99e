/*
 * Keeps a tab index in LiveData through setIndex. getText returns mText, which no code here
 * assigns, so it stays null.
 */
package com.selbelor.blog_story_audio_board.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    private LiveData<String> mText = null;

    public PageViewModel() {

    }

    public void setIndex(int index) {
        mIndex.setValue(index);
    }

    public LiveData<String> getText() {
        return mText;
    }
}
