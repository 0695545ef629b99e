/*
 * Loads the video catalogue. It reads a cached JSON copy from app-specific external storage to
 * learn its version, then downloads from the request URL with that version appended, on a
 * background AsyncTask. A short reply containing "0" makes it reuse the cache; any other reply is
 * wrapped in brackets, saved as the new cache and parsed. Parsing fills the shared static list and
 * featured fields of YouTubeListItem, then reports through the IYouTubeParsedCallback from the
 * worker thread. Each constructor call starts one download.
 */
package com.selbelor.global_news_player;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmitJsonParser 
{
	
	 /**
	  * Request URL ending in the version parameter; the constructor appends the cached version,
	  * and with no cache the parameter is sent empty.
	  */
	 private String jsonUrl = "https://catalog.example/admins/getVideosJson.php?jsonversion=";
	
	 private boolean isException = false;
	 Activity mActivity ; 
	 IYouTubeParsedCallback mCallback= null ; 
	 /**
	  * Name of the cache file under the app's external files directory, read by readFile and
	  * replaced by writeFileExternalStorage.
	  */
	 final String VIDEO_JSON_FILE_NAME = "videojson.json";
	 /**
	  * Tab given on construction; handed to getYouTubeItemsArray when parsing completes.
	  */
	 public YouTubeMainActivity.ETabType  mTabType = YouTubeMainActivity.ETabType.EPopular ;

	public MmitJsonParser(Activity activity,IYouTubeParsedCallback callback , YouTubeMainActivity.ETabType tabType)
	{
		this.mTabType = tabType;
		mActivity = activity ;
		mCallback  = callback ;



		// An empty result means the cache is missing or unreadable; the URL then keeps an empty
		// version value.
		String cachedFeed = readFile() ;
		if(cachedFeed.length() != 0) {
			try {
				// The cache holds an array whose first object carries jsonVersion; a missing key
				// yields "" through getJsonValue.
				JSONArray parentAray = new JSONArray(readFile().toString());
				JSONObject parentObject = parentAray.getJSONObject(0);
				String version = getJsonValue("jsonVersion", parentObject);
				// The append happens inside this log call, so removing the call would also drop
				// the version from the request.
				Log.w("Jsonresult", jsonUrl+=version);

			} catch (JSONException e) {
				// A malformed cache is only printed; the download still starts, with the
				// unversioned URL.
				e.printStackTrace();
			}
		}
		// Started last because the task reads jsonUrl, which must already hold the version.
		new MyTask().execute();	
	}
	///////////////////////read file ///////////////
	String readFile(){
		File etcDir = Environment.getExternalStorageDirectory();
		// Reads the cache from the app-specific external files directory. Lines are joined without
		// separators, and a missing or unreadable file gives an empty or partial string because
		// IOException is swallowed.
		File sdCard = MyApplication.mInstance.getApplicationContext().getExternalFilesDir(null);
		File   file     = new File(sdCard, VIDEO_JSON_FILE_NAME);

		StringBuilder text = new StringBuilder();
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
			}
			br.close();
		}
		catch (IOException e)
		{

		}
		 return  text.toString() ;
	}
	///////////////////write file to external storage ////////////////////////
	public void writeFileExternalStorage(String mString)  {
		String state = Environment.getExternalStorageState() ; 
		// Nothing is written when external storage is not mounted, so any old cache stays in
		// place.
		if(!Environment.MEDIA_MOUNTED.equals(state)) return   ;
		File sdCard = MyApplication.mInstance.getApplicationContext().getExternalFilesDir(null);
		  File file = new File(sdCard, VIDEO_JSON_FILE_NAME);//Get the text file
		  // Deleting first makes the append-mode stream below start from an empty file, so the
		  // cache holds only the new reply.
		  file.delete(); 
		  try {
		      file.createNewFile();
		      //write the bytes in file
		      try (FileOutputStream  out = new FileOutputStream(file, true)) {
		        // Encoded with the platform default charset, which readFile's FileReader also uses
		        // to decode.
		        out.write(mString.getBytes());
		               out.flush();
		      }
		  
		  } catch (Exception e) {
		      // Write failures are only printed; parsing of the downloaded reply goes on.
		      e.printStackTrace();
		  }
		 



	}
	///////////  parse the resoponce ////////////////////
	public void  parseMainNews(final String dataResult,boolean isAllVideo)
	{
		// Parses a JSON array of video objects into YouTubeListItem.mAllVideos, replacing what it
		// held before.
		try {
			JSONArray parentAray = new JSONArray(dataResult);
			int count = parentAray.length() ; 
			// Clearing here means each call replaces the list, so when parseJson passes several
			// objects only the last one's videos remain.
			YouTubeListItem.mAllVideos.clear() ;
			
			for(int i=0;i<count;++i)
			{
				JSONObject parentObject = parentAray.getJSONObject(i);
				// Every key is required; a missing one or a non-integer videoCount throws
				// JSONException and stops the loop.
				String videoId = parentObject.getString("videoid") ; 		String title=parentObject.getString("videoTitle");					String catid = parentObject.getString("videoCategory");		int vewCount  = parentObject.getInt("videoCount") ;  String  releaseDate = parentObject.getString("releaseDate") ; String videoLang = parentObject.getString("videoLang") ;
				// Short titles are skipped: a 15-character title is dropped, a 16-character one
				// kept.
				if(title.length() > 15 ) {
					YouTubeListItem.addItem(videoId, title, vewCount, catid, releaseDate, YouTubeMainActivity.ETabType.EAll, videoLang);
				}
			}
		}
		catch(JSONException  e)
		{
			// Items added before the failure stay in the list, and parseJson still goes on to
			// report parsingCompleted afterwards.
			mCallback.parsingFailed();
		}
	}
	/////////////////////////
	class MyTask extends AsyncTask<Void, Integer, Void> {

        protected void onPreExecute() {

            super.onPreExecute();

            
        	
        	
        }

        /**
         * Any exception here, such as a failed download, is printed and reported as a failed parse.
         */
        protected Void doInBackground(Void... args) {
        	
        
            	// Runs off the main thread, so both callbacks are invoked from the worker thread,
            	// not the UI thread.
            	String     onLineString =  null ;
    	        try 
    	        {
    	        	onLineString =  downloadUrl(jsonUrl);
    	            parseJson(onLineString,true);
    	                  
    	        } 
    	        catch (Exception e) 
    	        {
    	            e.printStackTrace();
    	            mCallback.parsingFailed();
    	        }

           return null;
        }

        protected void onProgressUpdate(Integer... a) {

        }

        protected void onPostExecute(Void result) {
  
        }
        
        
        //////download url 
        private String downloadUrl(String MY_URL) throws IOException
        {
            // Fetches the whole response body as one string, joining lines without separators and
            // decoding with the platform default charset.
            HttpURLConnection conn =  null ; 
        	 InputStream is = null;
        	 String contentAsString = "";
     		
     		try
     		{
     			 URL url=new URL(MY_URL);
     			 conn = (HttpURLConnection) url.openConnection();
     			conn.connect();
     			is = conn.getInputStream();
     			BufferedReader reader=new BufferedReader(new InputStreamReader(is));
     			StringBuffer buffer= new StringBuffer();
     			String line = "";
     			while ((line = reader.readLine()) != null) 
     			{
     				buffer.append(line);
     				
     			}
    				
     			contentAsString = buffer.toString();
     			 reader.close();
     		    
     		}catch(Exception er)
     		{
     			// No network or an error status: the download fails, and the cache stays as it is.
     			throw er;
     		}
     		finally
     		{
     			if (is != null) {
     				try {
     					is.close();
     				} catch (IOException e) 
     				{
     					e.printStackTrace();
     				}
     			}

     			// Disconnects whether or not the read succeeded.
     			conn.disconnect();
     		}
    		return (contentAsString);
        }

    	/* Method to parse json data */
    	private void parseJson(String onLineStringData,boolean isppExists){
    		
    		// Picks the catalogue source, fills the shared list from it and reports the result.
    		String onLineString  = onLineStringData ; 
    		// a short reply containing "0" means the cached copy is still current
    		if(onLineStringData.length() <= 5 && onLineStringData.contains("0"))
    			onLineString = readFile() ; 
    		else
    		{
    			// Any other reply, such as a reply of 10 characters or more, is taken as bare
    			// objects and wrapped into an array before being saved as the new cache. For
    			// example, {"a":1} becomes [{"a":1}]; a reply "0" or "10" instead selects the
    			// cache.
    			onLineString = "["+onLineStringData+ "]" ; 	
    			writeFileExternalStorage(onLineString);
    		}
        		try {
    				// When the cache was chosen but is empty, this parse throws and parsingFailed
    				// is reported.
    				JSONArray parentAray = new JSONArray((onLineString).toString());
    				for (int i = 0; i < parentAray.length(); i++) {
    					JSONObject parentObject = parentAray.getJSONObject(i);
    			
    					YouTubeListItem. mFeaturedSakhi = getJsonValue("featuredSakhi", parentObject) ;
    					YouTubeListItem. mFeaturedGurubani = getJsonValue("featuredGurubani", parentObject) ;
    					// The sakhis value is read as a string and parsed again as an array; a
    					// missing key gives "", which fails to parse and is reported by
    					// parseMainNews.
    					parseMainNews(getJsonValue("sakhis", parentObject),true);
    				}

    				// The list handed over is a new list holding every parsed item, the same
    				// whatever the tab.
    				mCallback.parsingCompleted(YouTubeListItem.getYouTubeItemsArray(mTabType));
    				

    			} catch (Exception e) {
    		   		 Log.w("exception callback", e.getMessage());
    				// Exceptions from reading the outer array end here; failures inside
    				// parseMainNews are reported there instead.
    				mCallback.parsingFailed();
    			}

    	}
        
    }
    

	////////////////////////////////////////////////////////////////
	private String getJsonValue(String key,JSONObject  parentObject)
	{
		// Returns the key's value as a string, or "" when it is missing or cannot be read, so
		// callers never see an exception.
		String  value = "" ; 
		try {
			value = parentObject.getString(key);
		} catch (Exception e) {

		}
		return value ;  
	}
	
	
}
