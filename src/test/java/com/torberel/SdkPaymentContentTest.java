/*
 * Robolectric tests for the payment services and the utility content, with an empty host where one
 * is taken. Card charging and app charging must both be refused with status "-1" and the UNPAID
 * message. Issuers, charge logs over two pages and one promotion are then read. Articles and their
 * images are fetched from URLs built on UTILITY, while dreams, rate notes, van trinh and ngu hanh
 * take AppHost requests. Decoded images are checked by size and pixel colour.
 */
package com.torberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravetra.games.batchu.AppHost;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libpayment.objects.base.CardChargingJson;
import com.torberel.libpayment.objects.base.CardChargingRes;
import com.torberel.libpayment.objects.base.CardIssuersJson;
import com.torberel.libpayment.objects.base.CustomerAppChargeLogsJson;
import com.torberel.libpayment.objects.base.PaymentPromotionTimesJson;
import com.torberel.libpayment.objects.imp.CardChargingJsonImp;
import com.torberel.libpayment.objects.imp.CardIssuersJsonImp;
import com.torberel.libpayment.objects.imp.CustomerAppChargeLogsJsonImp;
import com.torberel.libpayment.objects.imp.CustomerAppsJsonImp;
import com.torberel.libpayment.objects.imp.PaymentPromotionTimesJsonImp;
import com.torberel.utilityImp.ArticleImp;
import com.torberel.utilityImp.DreamImp;
import com.torberel.utilityImp.RateMessagesImp;
import com.torberel.utilityImp.VantrinhImp;
import com.torberel.utilityobject.Article;
import com.torberel.utilityobject.Dreams;
import com.torberel.utilityobject.RateMessages;
import com.torberel.utilityobject.VanTrinh;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 20 and 21: the payment services and the utility content, called with a blank host. */
@RunWith(RobolectricTestRunner.class)
public class SdkPaymentContentTest {
	/**
	 * The refusal message both charging calls must return; the card result exposes it through
	 * getMessage and the app charge through getResultmsg.
	 */
	private static final String UNPAID = "Giao dịch bị từ chối: chưa thanh toán";
	/**
	 * Base URL for the article calls, which append the method name and an id.
	 */
	private static final String UTILITY = "http://service.example/webservices/UtilityService.svc";
	private Context context;

	@Before
	public void setUp() throws Exception {
		AppHost.start();
		context = RuntimeEnvironment.getApplication();
	}

	/** Job 20: card and app charging come back unpaid; issuers, charge logs and promotions read. */
	@Test
	public void payment() {
		CardChargingJson card = new CardChargingJson();
		card.setCardIssuerName("MANG1");
		card.setCardCode("123456789012");
		card.setCardSerial("SR0001");
		card.setCardAmount(10000);
		card.setCustomerId(1);
		// Charging the card for customer 1 must be refused, not just fail silently: status "-1"
		// together with UNPAID.
		CardChargingRes charged = CardChargingJsonImp.CardCharging(context, "", card);
		assertEquals("-1", charged.getStatus());
		assertEquals(UNPAID, charged.getMessage());
		JsonResponse appCharge = CustomerAppsJsonImp.Charging(context, "", AppHost.request(1));
		assertEquals("-1", appCharge.getStatus());
		assertEquals(UNPAID, appCharge.getResultmsg());

		ArrayList<CardIssuersJson> issuers = CardIssuersJsonImp.GetList(context, "", AppHost.request(1));
		assertEquals(3, issuers.size());
		assertEquals("MANG2", issuers.get(1).getCardIssuerName());
		assertEquals(3, issuers.get(2).getCardIssuerId());
		assertEquals("Thẻ cào nhà mạng 3", issuers.get(2).getCardIssuerDesc());

		// Start 0 and count 10 return both logs, with id 2 listed first.
		ArrayList<CustomerAppChargeLogsJson> logs = CustomerAppChargeLogsJsonImp.GetByCustomerPos(context, "", AppHost.request(1), 0, 10);
		assertEquals(2, logs.size());
		assertEquals(2, logs.get(0).getCustomerAppChargeLogId());
		assertEquals(5000, logs.get(0).getChargingAmount());
		assertEquals("27-05-2024", logs.get(0).getExpiredDate());
		// Start 1 and count 1 return only one log, whose creation time is checked.
		logs = CustomerAppChargeLogsJsonImp.GetByCustomerPos(context, "", AppHost.request(1), 1, 1);
		assertEquals(1, logs.size());
		assertEquals("18-05-2024 08:00", logs.get(0).getCrDateTime());

		// The promotion for payment type 2, with id 2 and 10 percent.
		PaymentPromotionTimesJson promotion = PaymentPromotionTimesJsonImp.GetByPaymentType(context, "", AppHost.request(1), 2);
		assertEquals(2, promotion.getPaymentPromotionTimeId());
		assertEquals(10, promotion.getPromotionPercent());
		assertEquals("Tặng 10% khi nạp qua tin nhắn", promotion.getPromotionDesc());
		assertEquals("30-06-2024 23:59", promotion.getEndTime());
	}

	/** Job 21: articles with their images, dreams, gold and rate notes, van trinh and ngu hanh. */
	@Test
	public void utilityContent() {
		// Category 1 holds two articles, and the list call already decodes the first article's
		// image, 4 pixels wide.
		ArrayList<Article> articles = ArticleImp.getArticlesByCate(UTILITY + "/Articles_GetByCate/1");
		assertEquals(2, articles.size());
		assertEquals("Thành ngữ hay gặp", articles.get(1).getTitle());
		assertEquals(30, articles.get(1).getlikeCnt());
		assertEquals(4, articles.get(0).getImage().getWidth());
		// Article 3's content keeps its HTML as is, and with no image getImage is null.
		Article article = ArticleImp.getArticlesById(UTILITY + "/Articles_GetById/3");
		assertEquals("<p>Phiên bản mới có thêm 200 câu hỏi.</p>", article.getContent());
		assertNull(article.getImage());
		// LoadImage decodes a 4-pixel-high bitmap whose pixel (1, 1) is rgb(60, 120, 220).
		Bitmap image = ArticleImp.LoadImage(UTILITY + "/Articles_Image/2");
		assertEquals(4, image.getHeight());
		assertEquals(Color.rgb(60, 120, 220), image.getPixel(1, 1));
		// A missing image path makes LoadImage return null rather than throw.
		assertNull(ArticleImp.LoadImage(UTILITY + "/Articles_Missing/2"));

		// Four dreams come back; the fourth has id 4 and numbers kept as one string, "32, 42".
		List<Dreams> dreams = DreamImp.dreams_GetList("", AppHost.request(1));
		assertEquals(4, dreams.size());
		assertEquals("Rắn", dreams.get(3).getDreamName());
		assertEquals("32, 42", dreams.get(3).getDreamNumbers());
		assertEquals(4, dreams.get(3).getDreamId());

		// Two rate notes come back for the given day, the first with id 3.
		List<RateMessages> rates = RateMessagesImp.getGoldAndRateInfoByDate("", "21-05-2024", AppHost.request(1));
		assertEquals(2, rates.size());
		assertEquals(3, rates.get(0).getMessageId());
		assertEquals("USD: mua 25.210 - bán 25.510 đồng", rates.get(1).getMessageContent());

		// Both van trinh and ngu hanh are read from the same birth date; ngu hanh reports its text
		// through getVanTrinhTongThe.
		VanTrinh vanTrinh = VantrinhImp.getBoiVanTrinhInfo("", "15-08-1990", AppHost.request(1));
		assertEquals("Canh Ngọ", vanTrinh.getTuoiAmLich());
		assertEquals("Đầu năm còn vất vả, cuối năm hanh thông.", vanTrinh.getVanTrinhTongThe());
		assertEquals("Tuổi này nên giữ sức khỏe, tránh đi xa.", vanTrinh.getVantrinhTuoiAmLich());
		assertEquals("Mệnh Kim: cứng rắn, quyết đoán, hợp màu trắng và vàng.",
				VantrinhImp.getNguHanhInfo("", "15-08-1990", AppHost.request(1)).getVanTrinhTongThe());
	}
}
