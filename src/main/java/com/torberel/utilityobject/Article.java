/*
 * Holds one article for display: text fields that default to "", an optional decoded image, like
 * and dislike counts, and a flag for whether its media is playing.
 */
package com.torberel.utilityobject;

import android.graphics.Bitmap;

public class Article {
	private String ArticleId="";
    private String Title="";  
    private String Lead="";
    private String Content="";    
    private String PDate="";
    private String Source="";
    private String CatId="";
    private String ImgUrl="";
    /**
     * Image is null until setImage is called; nothing here loads it from ImgUrl.
     */
    private Bitmap Image;
    /**
     * Starts false; it is only set through setIsPlayingMedia and does no playback itself.
     */
    private boolean IsPlayingMedia = false;
 
    public void setArticleId(String ArticleId){this.ArticleId = ArticleId;}
    public void setTitle(String Title){this.Title = Title;}
    public void setLead(String Lead){this.Lead = Lead;}
    public void setContent(String Content){this.Content = Content;}    
    public void setPDate(String PDate){this.PDate = PDate;}
    public void setSource(String Source){this.Source=Source;}
    public void setCatId(String CatId){this.CatId=CatId;}
    public void setImgUrl(String ImgUrl){this.ImgUrl=ImgUrl;}
    public void setImage(Bitmap Image){this.Image = Image;}
    
    /**
     * The counters accept any int, including negatives, without checks.
     */
    public void setlikeCnt(int likeCnt) {this.likeCnt = likeCnt;}
	public void setdisLikeCnt(int disLikeCnt) {this.disLikeCnt = disLikeCnt;}
	

	
    /**
     * Declared after the setters that use them; field order in Java does not affect this, and both
     * start at 0.
     */
    private int likeCnt;
    private int disLikeCnt;


    
    public String getArticleId(){return ArticleId;}
    public String getTitle(){return Title;}
    public String getLead(){return Lead;}
    public String getContent(){return Content;}    
    public String getPDate(){return PDate;}
    public String getSource(){return Source;}
    public String getCatId(){return CatId;}
    public String getImgUrl(){return ImgUrl;}
    
    public Bitmap getImage(){return Image;}
    
    public int getlikeCnt() {return likeCnt;}
    public int getdisLikeCnt() {return disLikeCnt;}
    
	//Media player 
	public boolean getIsPlayingMedia() {return IsPlayingMedia; }
	public void setIsPlayingMedia(boolean IsPlayingMedia)	{ this.IsPlayingMedia = IsPlayingMedia;	}
	
	
	
}
