package com.syvodex.notificationmusicplayer;

/**
 * One entry of the player's track list, as shown in the media notification.
 */
public class Track {

    private String title;
    private String artist;
    private int image;

    /**
     * The fields never change after construction.
     */
    public Track(String title, String artist, int image) {
        this.title = title;
        this.artist = artist;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * A drawable resource id.
     */
    public int getImage() {
        return image;
    }
}
