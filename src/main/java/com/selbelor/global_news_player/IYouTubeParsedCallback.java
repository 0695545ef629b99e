/*
 * Reports the outcome of loading the video list: the items, or failure.
 */
package com.selbelor.global_news_player;

import java.util.ArrayList;

public interface IYouTubeParsedCallback {
    public void parsingCompleted(ArrayList<YouTubeListItem> list);
    public void parsingFailed();
}
