/*
 * Receives card taps with the row position and whether that row was playing.
 */
package com.selbelor.blog_story_audio_board.ui.main;

public interface IAudioItemClickListner {
    public void itemClicked(int index, boolean wasPlaying);
}
