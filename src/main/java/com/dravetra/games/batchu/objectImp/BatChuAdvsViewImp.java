/*
 * Fetches the ad list from the service and maps each entry to a BatChuAdvsView. getAdvs normalises
 * the host as Account does, fills the getAdvs URL template from the request, and parses the
 * getAdvsResult array with parseBatChuAdvsView. Any failure is printed, and the list built so far
 * is returned, possibly empty.
 */
package com.dravetra.games.batchu.objectImp;

import com.dravetra.games.batchu.objects.BatChuAdvsView;
import com.dravetra.utility.UtilityConfigClass;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatChuAdvsViewImp {
	public static List<BatChuAdvsView> getAdvs(String esimsHostDomain,
			JsonRequest mJsonRequest) {
		List<BatChuAdvsView> objList = new ArrayList<BatChuAdvsView>();

		// chuan hoa url
		if (StringUtility.isBlank(esimsHostDomain)) {
			esimsHostDomain = UtilityConfigClass.defaultHostDomain;
		}
		esimsHostDomain += UtilityConfigClass.serviceName;
		if (!esimsHostDomain.startsWith("http")) {
			esimsHostDomain = "http://" + esimsHostDomain;
		}

		// Each placeholder is replaced literally. The request must already carry its version,
		// request time and appKey, because a null replacement makes replace throw, and the catch
		// below then returns an empty list.
		String url = esimsHostDomain
				+ UtilityConfigClass.getAdvs
						.replace("{appPlatformId}",
								"" + mJsonRequest.getAppPlatformId())
						.replace("{versionId}", mJsonRequest.getAppVersion())
						.replace("{requestTime}", mJsonRequest.getRequestTime())
						.replace("{appKey}", mJsonRequest.getAppKey());

		JSONObject jsonObj;

		try {

			jsonObj = ServiceCallUtility.getJsonObjectFromService(url, false);

			if (jsonObj != null) {
				// optJSONArray returns null when the key is missing. The length call that follows
				// then throws, and the catch turns that into an empty list.
				JSONArray adsJA = jsonObj.optJSONArray("getAdvsResult");

				for (int i = 0; i < adsJA.length(); i++) {
					JSONObject adJO = adsJA.optJSONObject(i);

					BatChuAdvsView adv = parseBatChuAdvsView(adJO);
					objList.add(adv);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return objList;
	}

	private static BatChuAdvsView parseBatChuAdvsView(JSONObject adJO) {
		BatChuAdvsView adv = new BatChuAdvsView();

		// Missing or non-numeric numbers default to 0 via optInt, and optString gives empty text
		// for missing fields.
		int valueInt = adJO.optInt("AdvsId");
		adv.setAdvsId(valueInt);
		String value = adJO.optString("AdvsTitle");
		if (value != null) {
			adv.setAdvsTitle(value);
		}
		value = adJO.optString("AdvsDesc");
		if (value != null) {
			adv.setAdvsDesc(value);
		}
		value = adJO.optString("AdvsLink");
		if (value != null) {
			adv.setAdvsLink(value);
		}
		value = adJO.optString("PhotoLink");
		if (value != null) {
			adv.setPhotoLink(value);
		}
		value = adJO.optString("PhotoBase64");
		if (value != null) {
			adv.setPhotoBase64(value);
		}
		// The int is narrowed to short, so values outside the short range wrap.
		adv.setStatusId((short) adJO.optInt("StatusId"));

		return adv;
	}
}
