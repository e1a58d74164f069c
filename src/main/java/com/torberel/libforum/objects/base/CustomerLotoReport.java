/*
 * Plain holder for one report entry: a loto value, its selection count, its rank, and a rank icon
 * kept both as an int resource and as a string. It has no JSON support. Values are set through the
 * constructor or setters and read back unchanged.
 */
package com.torberel.libforum.objects.base;

public class CustomerLotoReport {
	private int CustomerLotoReportId;
	private int Loto;
	private int SelectionCounter;
	private int Rank;
	private int RankIconResouce;
	private String RankIcon = "";
	
	public CustomerLotoReport() {}
	
	/**
	 * Sets every field except CustomerLotoReportId, which stays 0 until setCustomerLotoReportId is
	 * called. rankIcon is stored as given, so passing null replaces the "" default.
	 */
	public CustomerLotoReport(int loto, int selectionCounter, int rank, int rankIconResouce, String rankIcon) {
		this.Loto = loto;
		this.SelectionCounter = selectionCounter;
		this.Rank = rank;
		this.RankIconResouce = rankIconResouce;
		this.RankIcon = rankIcon;
	}
	public void setCustomerLotoReportId(int customerLotoReportId) {
		this.CustomerLotoReportId = customerLotoReportId;
	}
	public void setLoto(int loto) {
		this.Loto = loto;
	}
	public void setSelectionCounter(int selectionCounter) {
		this.SelectionCounter = selectionCounter;
	}
	public void setRank(int rank) {
		this.Rank = rank;
	}
	public void setRankIconResouce(int rankIconResouce) {
		this.RankIconResouce = rankIconResouce;
	}
	public void setRankIcon(String rankIcon) {
		this.RankIcon = rankIcon;
	}
	public int getCustomerLotoReportId() {
		return CustomerLotoReportId;
	}
	public int getLoto() {
		return Loto;
	}
	public int getSelectionCounter() {
		return SelectionCounter;
	}
	public int getRank() {
		return Rank;
	}
	public int getRankIconResouce() {
		return RankIconResouce;
	}
	public String getRankIcon() {
		return RankIcon;
	}
	
}
