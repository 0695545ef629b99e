/*
 * One element of the blog details response, holding the list of blog entries.
 */
package com.selbelor.webservice.model;

import java.util.ArrayList;

public class BlogDetailsModel {
    public ArrayList<Blog> blog;
}
