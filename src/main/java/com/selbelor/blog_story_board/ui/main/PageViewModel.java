/*
 * Holds a section index as LiveData, set by PlaceholderFragment through setValue, which must run
 * on the main thread, and offers a text LiveData for a label.
 */
package com.selbelor.blog_story_board.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    private LiveData<String> mText = null;

    public void setIndex(int index) {
        mIndex.setValue(index);
    }

    public LiveData<String> getText() {
        return mText;
    }
}
