/*
 * Declares Retrofit GET calls that return a list of blog models, either by category query on a
 * fixed path or from a full URL, and the app configuration from a full URL.
 */
package com.selbelor.webservice.api;

import com.selbelor.webservice.model.BlogDetailsModel;
import com.selbelor.webservice.model.ConfigDataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BlogDetailsApi {

    @GET("/src/dbhandler/get_blog_details.php?")
    Call<List<BlogDetailsModel>> getBlogDetails(@Query("vcategory") String value);

    @GET
    Call<List<BlogDetailsModel>> getBlogDetailsWithUrl(@Url String url);

    @GET
    Call<ConfigDataModel> getConfigDetails(@Url String url);
}
