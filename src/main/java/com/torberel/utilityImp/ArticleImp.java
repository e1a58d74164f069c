/*
 * Fetches article JSON through ServiceCallUtility, parses each array element into an Article, and
 * downloads each article's image synchronously through LoadImage and OpenHttpConnection. Failures
 * are swallowed: a failed fetch gives an empty list or an unfilled Article, and a failed download
 * leaves the image null. Every call blocks on network I/O, with one image download per article on
 * top of the fetch.
 */
package com.torberel.utilityImp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torberel.libutility.ServiceCallUtility;
import com.torberel.utilityobject.Article;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleImp
{

    public static ArrayList<Article> getArticlesByCate(String url)
    {
        ArrayList<Article> articles = new ArrayList<Article>();
        String jsonStr = "";
        try
        {
            // A fetch exception is ignored and jsonStr stays empty, which the length check below
            // turns into an empty list.
            jsonStr = ServiceCallUtility.getJsonStringFromService(url);

        } catch (Exception e)
        {
        }
        try
        {
            if (jsonStr != null && jsonStr.length() > 0)
            {

                // The response is expected to be a bare JSON array; wrapping it under the key
                // Articles lets JSONObject parse it so it can be read back as an array.
                JSONObject jsonObj = new JSONObject("{\"Articles\":" + jsonStr + "}");

                JSONArray jsonArray = jsonObj.getJSONArray("Articles");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // getString returns the element's JSON text, which is then parsed again into
                    // an object.
                    String threadsJSON = jsonArray.getString(i);

                    JSONObject jsonThread = new JSONObject(threadsJSON);

                    Article m_Articles = new Article();

                    m_Articles.setArticleId(jsonThread.getString("ArticleId"));
                    m_Articles.setTitle(jsonThread.getString("Title"));
                    m_Articles.setLead(jsonThread.getString("Lead"));
                    m_Articles.setContent(jsonThread.getString("Content"));
                    m_Articles.setPDate(jsonThread.getString("PDate"));
                    m_Articles.setSource(jsonThread.getString("Source"));
                    m_Articles.setCatId(jsonThread.getString("CatId"));
                    m_Articles.setImgUrl(jsonThread.getString("ImgUrl"));
                    // Counts are read as text and then parsed, so both numbers and numeric strings
                    // work; a non-integer value raises NumberFormatException, which propagates to
                    // the caller.
                    m_Articles.setlikeCnt(Integer.parseInt(jsonThread.getString("likeCnt")));
                    m_Articles.setdisLikeCnt(Integer.parseInt(jsonThread.getString("disLikeCnt")));


                    String url_image = m_Articles.getImgUrl();

                    if (url_image.equals(""))
                    {
                        m_Articles.setImage(null);
                    } else
                    {
                        m_Articles.setImage(LoadImage(url_image));
                    }

                    articles.add(m_Articles);
                }
            }
        } catch (JSONException e)
        {
            // A missing key or malformed element ends the loop here, and the articles parsed
            // before it are still returned.
            e.printStackTrace();
        }

        return articles;
    }

    /**
     * Parses the response as getArticlesByCate does, but into a single Article that each element
     * overwrites, so the last element wins. An empty or failed response makes the wrapper
     * unparseable, and the Article comes back with no fields set.
     */
    public static Article getArticlesById(String url)
    {

        String jsonStr = "";
        Article m_Articles = new Article();
        try
        {
            jsonStr = ServiceCallUtility.getJsonStringFromService(url);

        } catch (Exception e)
        {
        }

        try
        {
            JSONObject jsonObj = new JSONObject("{\"Articles\":" + jsonStr + "}");

            JSONArray jsonArray = jsonObj.getJSONArray("Articles");

            for (int i = 0; i < jsonArray.length(); i++)
            {
                String threadsJSON = jsonArray.getString(i);

                JSONObject jsonThread = new JSONObject(threadsJSON);

                m_Articles.setArticleId(jsonThread.getString("ArticleId"));
                m_Articles.setTitle(jsonThread.getString("Title"));
                m_Articles.setLead(jsonThread.getString("Lead"));
                m_Articles.setContent(jsonThread.getString("Content"));
                m_Articles.setPDate(jsonThread.getString("PDate"));
                m_Articles.setSource(jsonThread.getString("Source"));
                m_Articles.setCatId(jsonThread.getString("CatId"));
                m_Articles.setImgUrl(jsonThread.getString("ImgUrl"));
                m_Articles.setlikeCnt(Integer.parseInt(jsonThread.getString("likeCnt")));
                m_Articles.setdisLikeCnt(Integer.parseInt(jsonThread.getString("disLikeCnt")));

                String url_image = m_Articles.getImgUrl();

                if (url_image.equals(""))
                {
                    m_Articles.setImage(null);
                } else
                {
                    m_Articles.setImage(LoadImage(url_image));
                }


            }

            return m_Articles;
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return m_Articles;
    }

    /**
     * Returns null for an empty URL, a response other than 200, or any I/O failure, including a
     * malformed URL.
     */
    public static Bitmap LoadImage(String url)
    {
        Bitmap bitmap = null;
        InputStream in = null;
        try
        {
            if (!url.equals(""))
            {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();

                // A sample size of 2 decodes at half width and half height, a quarter of the
                // pixels.
                bmOptions.inSampleSize = 2;
                in = OpenHttpConnection(url);
                if (in != null)
                {
                    bitmap = BitmapFactory.decodeStream(in, null, bmOptions);
                    in.close();
                }
            }
        } catch (IOException e1)
        {

        }

        return bitmap;
    }

    /**
     * Returns the response stream only for HTTP 200, otherwise null. A malformed URL throws from
     * new URL, while failures after opening, such as a non-HTTP URL failing the cast, are
     * swallowed and give null.
     */
    public static InputStream OpenHttpConnection(String strURL) throws IOException
    {
        InputStream inputStream = null;
        URL url = new URL(strURL);
        URLConnection conn = url.openConnection();

        try
        {
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();

            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                inputStream = httpConn.getInputStream();
            }
        } catch (Exception ex)
        {
        }
        return inputStream;
    }
}
