/*
 * Holds one blog entry as public string fields for its category, date, text, title and media
 * links.
 */
package com.selbelor.webservice.model;

public class Blog {
    public String video_category;
    public String rdate;
    public String ytid;
    public String imageurl;
    public String fulltext;
    public String title;
    public String audiourl;
}
