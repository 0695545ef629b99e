/*
 * Receives the position of a clicked list row from the adapter.
 */
package com.selbelor.global_news_player;

public interface IYouTubeListItemClickListner
{
    public void itemClicked(int position);
}
