/*
 * Robolectric tests for the forum and lottery service wrappers, called with an empty host and
 * AppHost requests. The forum test writes, then reads back. It posts a topic and finds it first in
 * forum 2, reads message 1's reply counter, posts a reply and expects the counter to rise by one.
 * It then finds the reply through several list calls, likes it, and expects a like counter of 1.
 * The lottery test reads lists by customer, time range and play date, then top numbers and the
 * points table. CustomerLotoPointsImp's paging calls also leave static fields set, which the test
 * reads right after each call.
 */
package com.torberel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravetra.games.batchu.AppHost;
import com.torberel.libforum.objects.base.CustomerChoiceLotos;
import com.torberel.libforum.objects.base.CustomerLotoPoints;
import com.torberel.libforum.objects.base.CustomerLotoReport;
import com.torberel.libforum.objects.base.CustomerLotosJson;
import com.torberel.libforum.objects.base.MessageLikes;
import com.torberel.libforum.objects.base.MessagesJson;
import com.torberel.libforum.objects.base.NotifyMessagesJson;
import com.torberel.libforum.objects.base.TopicsJson;
import com.torberel.libforum.objects.imp.CustomerChoiceLotosImp;
import com.torberel.libforum.objects.imp.CustomerLotoPointsImp;
import com.torberel.libforum.objects.imp.CustomerLotosJsonImp;
import com.torberel.libforum.objects.imp.MessageLikesImp;
import com.torberel.libforum.objects.imp.MessagesJsonImp;
import com.torberel.libforum.objects.imp.NotifyMessagesJsonImp;
import com.torberel.libforum.objects.imp.TopicsJsonImp;

import java.util.ArrayList;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 18 and 19: the forum and the lottery, called with a blank host. */
@RunWith(RobolectricTestRunner.class)
public class SdkForumLotteryTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		AppHost.start();
		context = RuntimeEnvironment.getApplication();
	}

	/** Job 18: a posted topic, reply and like show in later reads; the customer's notices. */
	@Test
	public void forum() {
		TopicsJson topic = new TopicsJson();
		topic.setForumId(2);
		topic.setTopicTitle("Đề xuất chủ đề mới");
		// The new topic is posted to forum 2, and the first entry GetByForum returns for that
		// forum must carry its title.
		assertEquals("1", TopicsJsonImp.TopicsPost(context, "", topic).getStatus());
		ArrayList<TopicsJson> topics = TopicsJsonImp.GetByForum(context, "", AppHost.request(5), 2);
		assertEquals("Đề xuất chủ đề mới", topics.get(0).getTopicTitle());

		// The counter is read before posting, so the check after the post does not depend on the
		// starting data.
		int replies = MessagesJsonImp.Get(context, "", AppHost.request(5), 1).getReplyCounter();
		MessagesJson reply = new MessagesJson();
		reply.setTopicId(1);
		reply.setParentId(1);
		reply.setCustomerId(5);
		reply.setCustomerLotoId(1);
		reply.setAuthor("khach_18");
		reply.setMessageContent("Mình theo 68 hôm nay.");
		// The loto list is set on the object getLotoArr returns, and it must come back as "68"
		// once the reply is read from the server.
		reply.getLotoArr().setLotoList("68");
		assertEquals("1", MessagesJsonImp.MessagesPost(context, "", reply).getStatus());
		assertEquals(replies + 1, MessagesJsonImp.Get(context, "", AppHost.request(5), 1).getReplyCounter());
		// The first page of two under parent 1 must start with the new reply.
		MessagesJson posted = MessagesJsonImp.GetByParentPaging(context, "", AppHost.request(5), 1, 0, 2).get(0);
		assertEquals("Mình theo 68 hôm nay.", posted.getMessageContent());
		assertEquals("68", posted.getLotoArr().getLotoList());
		// The same reply must also come first when listed by customer loto 1 and by topic 1.
		assertEquals(posted.getMessageId(), MessagesJsonImp.GetReplyByCustomerLoto(context, "", AppHost.request(5), 1, 0, 1).get(0).getMessageId());
		assertEquals(posted.getMessageId(), MessagesJsonImp.GetListByTopic(context, "", AppHost.request(5), 1, 0, 1).get(0).getMessageId());
		// The topic page holds two messages, the titled one first and one with loto list "27,68"
		// second.
		ArrayList<MessagesJson> roots = MessagesJsonImp.GetByTopicPaging(context, "", AppHost.request(5), 1, 0, 10);
		assertEquals(2, roots.size());
		assertEquals("Gợi ý", roots.get(0).getMessageTitle());
		assertEquals("27,68", roots.get(1).getLotoArr().getLotoList());

		// Customer 1 likes the new reply, which starts with no likes, so its counter must become
		// exactly 1.
		MessageLikes like = new MessageLikes();
		like.setMessageId(posted.getMessageId());
		like.setCustomerId(1);
		like.setLikeTime("20-05-2024");
		assertEquals("1", MessageLikesImp.MessageLikesPost(context, "", like).getStatus());
		assertEquals(1, MessagesJsonImp.Get(context, "", AppHost.request(5), posted.getMessageId()).getLikeCounter());

		// Customer 1's notices, page 0 of size 10: two come back, and the second has id 1.
		ArrayList<NotifyMessagesJson> notices = NotifyMessagesJsonImp.GetByCustomerPaging(context, "", AppHost.request(1), 0, 10);
		assertEquals(2, notices.size());
		assertEquals("soi_cau", notices.get(0).getSendCusNick());
		assertEquals(1, notices.get(1).getNotifyMessageId());
	}

	/** A message under its key keeps the quotes, backslashes and line breaks of its text. */
	@Test
	public void messageUnderItsKeyKeepsEscapedText() throws Exception {
		MessagesJson message = new MessagesJson();
		message.setAuthor("khach \"18\"");
		message.setMessageContent("Số \\ 68\nhôm nay");
		message.getLotoArr().setLotoList("27,68");
		// buildJsonRequest nests the fields under the given key; field names start with a capital
		// letter and LotoArr is a nested object.
		JSONObject body = new JSONObject(message.buildJsonRequest("mMessagesJson")).getJSONObject("mMessagesJson");
		assertEquals("khach \"18\"", body.getString("Author"));
		// The backslash and the line break must survive, just like the quotes in Author.
		assertEquals("Số \\ 68\nhôm nay", body.getString("MessageContent"));
		assertEquals("27,68", body.getJSONObject("LotoArr").getString("LotoList"));
	}

	/** Job 19: the customer's and the day's lotos, the top numbers and the points table. */
	@Test
	public void lottery() {
		// Customer 1 has two loto entries: "91" comes first, then "27,68".
		ArrayList<CustomerLotosJson> mine = CustomerLotosJsonImp.GetByCustomerPaging(context, "", AppHost.request(1), 0, 10);
		assertEquals(2, mine.size());
		assertEquals("91", mine.get(0).getLotoList());
		assertEquals("27,68", mine.get(1).getLotoList());
		// Paging arguments 1 and 3 over the time range return a single entry, id 1.
		ArrayList<CustomerLotosJson> byTime = CustomerLotosJsonImp.GetListByTimePaging(context, "", AppHost.request(1), "20-05-2024", "21-05-2024", 1, 3);
		assertEquals(1, byTime.size());
		assertEquals(1, byTime.get(0).getCustomerLotoId());
		ArrayList<CustomerLotosJson> byDay = CustomerLotosJsonImp.GetListByPlayDate(context, "", AppHost.request(1), "20-05-2024", 0, 10);
		assertEquals(3, byDay.size());
		assertEquals("soi_cau", byDay.get(0).getCustomerNick());

		// The top three numbers, with "68" first and a win total of 15 on the third.
		ArrayList<CustomerChoiceLotos> top = CustomerChoiceLotosImp.GetTopLoto(context, "", AppHost.request(1), "20-05-2024", 0, 3);
		assertEquals(3, top.size());
		assertEquals("68", top.get(0).getLotoNumber());
		assertEquals(15, top.get(2).getWinTotal());
		// The ranked report returns four entries, and getRankIconResouce gives 1 and 2 for the
		// third and fourth.
		ArrayList<CustomerLotoReport> ranked = CustomerChoiceLotosImp.GetTopLotoWithRank(context, "", AppHost.request(1), "20-05-2024", 0, 10, 1, 2, 3);
		assertEquals(4, ranked.size());
		assertEquals(39, ranked.get(1).getLoto());
		assertEquals(1, ranked.get(2).getRankIconResouce());
		assertEquals(2, ranked.get(3).getRankIconResouce());

		// Besides returning three rows, led by a total of 210, GetPaging sets the static
		// mCustomerLotoPoints and PrizeDesc, read right after.
		ArrayList<CustomerLotoPoints> points = CustomerLotoPointsImp.GetPaging(context, "", AppHost.request(2), "20-05-2024", "21-05-2024", 0, 10);
		assertEquals(3, points.size());
		assertEquals(210, points.get(0).getPointTotal());
		assertEquals("soi_cau", points.get(1).getCustomerNick());
		assertEquals(120, CustomerLotoPointsImp.mCustomerLotoPoints.getPointTotal());
		assertEquals("Giải tuần: 100 vàng cho người đứng đầu", CustomerLotoPointsImp.PrizeDesc);
		// GetListPaging with a page size of 1 overwrites mCustomerLotoPoints, whose total drops
		// from 120 to 40.
		points = CustomerLotoPointsImp.GetListPaging(context, "", AppHost.request(2), "21-05-2024", "21-05-2024", 0, 1);
		assertEquals(1, points.size());
		assertEquals(90, points.get(0).getPointTotal());
		assertEquals(40, CustomerLotoPointsImp.mCustomerLotoPoints.getPointTotal());
	}
}
