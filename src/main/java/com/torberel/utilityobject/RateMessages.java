/*
 * Holds one message record with its id, creation time, text and type. The strings start as "" and
 * the id starts at 0.
 */
package com.torberel.utilityobject;

public class RateMessages {
	
	private int MessageId;
	private String CrDateTime = "";
	private String MessageContent = "";
	/**
	 * The type is a free-form string; no allowed values are checked here.
	 */
	private String MsgType = "";
	
	
	public String getCrDateTime() {
		return CrDateTime;
	}
	public void setCrDateTime(String crDateTime) {
		CrDateTime = crDateTime;
	}
	public String getMessageContent() {
		return MessageContent;
	}
	public void setMessageContent(String messageContent) {
		MessageContent = messageContent;
	}
	public int getMessageId() {
		return MessageId;
	}
	public void setMessageId(int messageId) {
		MessageId = messageId;
	}
	public String getMsgType() {
		return MsgType;
	}
	public void setMsgType(String msgType) {
		MsgType = msgType;
	}
	
}
