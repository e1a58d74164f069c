/*
 * Robolectric tests that call the account and app utility service wrappers with an empty host and
 * requests from AppHost.request, and check the values the wrappers parse from the replies. The
 * account test is a chain. Initial returns the new customer id in its status, and that id then
 * drives GetInfo, UpdateProfile, UpdateNickName and a final GetInfo that must see the saved
 * fields. Another test builds request bodies and parses them back with org.json to check escaping.
 */
package com.torberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravetra.games.batchu.AppHost;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.Params;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;
import com.torberel.libapputility.objects.base.AppFunctionsJson;
import com.torberel.libapputility.objects.base.AppPlatformConfigs;
import com.torberel.libapputility.objects.base.ApplicationChargeTypes;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libapputility.objects.base.NotifyRegistersJson;
import com.torberel.libapputility.objects.imp.AdsJsonImp;
import com.torberel.libapputility.objects.imp.AppFunctionsJsonImp;
import com.torberel.libapputility.objects.imp.AppPlatformConfigsImp;
import com.torberel.libapputility.objects.imp.ApplicationChargeTypesImp;
import com.torberel.libapputility.objects.imp.NotifyAppsJsonImp;
import com.torberel.libapputility.objects.imp.NotifyRegistersJsonImp;
import com.torberel.libpayment.objects.base.CustomerAppsJson;
import com.torberel.libutility.DeviceUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 16 and 17: the account and app utility services, called with a blank host. */
@RunWith(RobolectricTestRunner.class)
public class SdkAccountAppUtilityTest {
	/**
	 * Set in setUp after AppHost.start, and passed to every service call.
	 */
	private Context context;

	@Before
	public void setUp() throws Exception {
		AppHost.start();
		context = RuntimeEnvironment.getApplication();
	}

	/** Job 16: the account is created, read, its profile and nickname saved, then read back. */
	@Test
	public void accountService() {
		// Initial's status carries the new customer id as text; a non-numeric status would make
		// parseInt throw.
		int id = Integer.parseInt(CustomersJsonImp.Initial(context, "", AppHost.request(0)).getStatus());
		assertTrue(id > 0);
		CustomersJson customer = CustomersJsonImp.GetInfo(context, "", AppHost.request(id));
		assertEquals(id, customer.getCustomerId());
		// The account's identifier must equal the device's client identifier.
		assertEquals(DeviceUtility.getClientIdentifier(context), customer.getIdentifier());
		// A new account starts with "01/01/1990" as its date of birth.
		assertEquals("01/01/1990", customer.getDateOfBirth());
		customer.setFullName("Nguyễn Văn Bình");
		customer.setDateOfBirth("02/09/1995");
		customer.setGenderId((byte) 1);
		// Status "1" marks a successful update, here and in the posts below.
		assertEquals("1", CustomersJsonImp.UpdateProfile(context, "", customer).getStatus());
		// The nickname is suffixed with the id, so each new account gets a different one.
		customer.setNickName("binh_sdk" + id);
		assertEquals("1", CustomersJsonImp.UpdateNickName(context, "", customer).getStatus());
		CustomersJson read = CustomersJsonImp.GetInfo(context, "", AppHost.request(id));
		assertEquals("Nguyễn Văn Bình", read.getFullName());
		assertEquals("02/09/1995", read.getDateOfBirth());
		// The gender set as byte 1 reads back as 1.
		assertEquals(1, read.getGenderId());
		assertEquals("binh_sdk" + id, read.getNickName());
	}

	/** Request bodies keep every parameter and the quotes and backslashes of a value. */
	@Test
	public void requestBodiesKeepEveryParameterAndEscapedValue() throws Exception {
		JsonRequest request = AppHost.request(1);
		// The identifier mixes double quotes, a backslash and a non-ASCII letter, all of which
		// must survive escaping.
		request.setIdentifier("máy \"Bình\" C:\\");
		request.addParams(new Params("pageIndex", "0"));
		request.addParams(new Params("nick", "a\"b"));
		// Both the bare body and the body wrapped under "mJsonRequest" are checked the same way; a
		// broken escape makes the JSONObject constructor throw.
		for (JSONObject body : new JSONObject[] { new JSONObject(request.buildJsonRequestBare()),
				new JSONObject(request.buildJsonRequest("mJsonRequest")).getJSONObject("mJsonRequest") }) {
			assertEquals("máy \"Bình\" C:\\", body.getString("Identifier"));
			JSONArray params = body.getJSONArray("ParamsList");
			// The params keep the order they were added in, so pageIndex comes first.
			assertEquals(2, params.length());
			assertEquals("pageIndex", params.getJSONObject(0).getString("name"));
			// A parameter's value is stored under the key "pvalue".
			assertEquals("a\"b", params.getJSONObject(1).getString("pvalue"));
		}
	}

	/** Job 17: ads, functions, platform config, charge types, notifications and the posts. */
	@Test
	public void appUtilityService() {
		assertEquals("Trò chơi mới", AdsJsonImp.GetUsingPost(context, "", AppHost.request(1)).getAdName());
		// Ad type 2 is asked for, and its SMS command is checked.
		assertEquals("QUA", AdsJsonImp.GetByAdType(context, "", AppHost.request(1), 2).getSmsCommand());

		// Two functions come back, listed in order, and the second carries a charging amount of
		// 5000.
		ArrayList<AppFunctionsJson> functions = AppFunctionsJsonImp.GetList(context, "", AppHost.request(1), "01-04-2024");
		assertEquals(2, functions.size());
		assertEquals("XEPHANG", functions.get(0).getFunctionCode());
		assertEquals(5000, functions.get(1).getChargingAmount());

		AppPlatformConfigs config = AppPlatformConfigsImp.GetUsingPost(context, "", AppHost.request(1));
		assertEquals(41, config.getApplicationPlatformId());
		assertEquals("http://app.example", config.getHostDomain());

		ArrayList<ApplicationChargeTypes> types = ApplicationChargeTypesImp.GetListByCustomerUsingPost(context, "", AppHost.request(1));
		assertEquals(3, types.size());
		assertEquals("Gói tuần", types.get(1).getChargeTypeDesc());
		assertEquals(7, types.get(1).getAliveDays());
		// The charge type id is taken from the second listed type, so the post uses an id the
		// service just returned.
		CustomerAppsJson app = new CustomerAppsJson();
		app.setCustomerId(1);
		app.setApplicationChargeTypeId(types.get(1).getApplicationChargeTypeId());
		assertEquals("1", ApplicationChargeTypesImp.CustomerApps_Post(context, "", app).getStatus());

		// With paging arguments 1 and 2, two notices return, the first with id 3; Get with that id
		// must return its title.
		ArrayList<NotifyAppsJson> notes = NotifyAppsJsonImp.GetByCustomerPaging(context, "", AppHost.request(1), 1, 2);
		assertEquals(2, notes.size());
		assertEquals(3, notes.get(0).getNotifyAppId());
		NotifyAppsJson note = NotifyAppsJsonImp.Get(context, "", AppHost.request(1), 3);
		assertEquals("Qua tang hang ngay", note.getNotifyTitle());
		// Notice content comes back as HTML starting with "<p>".
		assertTrue(note.getNotifyContent().startsWith("<p>"));

		// A registration post for customer 1 with a token string, which must answer status "1".
		NotifyRegistersJson register = new NotifyRegistersJson();
		register.setCustomerId(1);
		register.setRegisterId("reg-token-1");
		assertEquals("1", NotifyRegistersJsonImp.RegistersPost(context, "", register).getStatus());
	}
}
