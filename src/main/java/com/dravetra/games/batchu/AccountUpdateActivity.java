/*
 * Lets the user view and edit their account profile. On open it reads the session from the local
 * database, locks the nickname field if a nickname is already stored, and, when the network is up,
 * starts a chain of background tasks. AsyncCustomerInit makes sure a customer ID exists,
 * registering one with the server when none is stored or the app version has changed, and then
 * AsyncCustomerProfile downloads the profile into the shared customer field and binds it to the
 * form. The update button validates the input, may send a new nickname first, and then posts the
 * edited profile through AsyncCustomerUpdateProfile. All three tasks share customer, customerId
 * and the one progress dialog.
 */
package com.dravetra.games.batchu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dravetra.games.batchu.asyn.AsyncUpdateNickName;
import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.sqlite.DAOSession;
import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.PreferenceUtility;
import com.torberel.libutility.StringUtility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountUpdateActivity extends StaticActivity {
	private EditText txtFullName, txtNickName, txtDateOfBirt, txtPhone, txtEmail;
	private Spinner spnGender;
	private ProgressDialog progress;
	private CustomersJson customer;
	/**
	 * Zero means no ID is known yet; AsyncCustomerInit treats any value of zero or less as a
	 * reason to register.
	 */
	private int customerId = 0;
	/**
	 * nickName is the value stored when the screen opened, and nickNameStr is the field text read
	 * at each button tap.
	 */
	private String nickName = "";
	private String nickNameStr = "";
	/**
	 * Matches d/m/yyyy with optional leading zeros and years 1900 to 2099; group 1 is the day,
	 * group 2 the month and group 3 the year, so "5/3/1998" gives 5, 3 and 1998.
	 */
	private final String DATE_PATTERN = "(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_update);

		txtFullName = (EditText) findViewById(R.id.txtFullName);
		txtNickName = (EditText) findViewById(R.id.txtNickName);
		txtDateOfBirt = (EditText) findViewById(R.id.txtDateOfBirt);
		txtPhone = (EditText) findViewById(R.id.txtPhone);
		spnGender = (Spinner) findViewById(R.id.spnGender);
		txtEmail = (EditText) findViewById(R.id.txtEmail);
		progress = new ProgressDialog(this);
		Button btnUpdate = (Button) findViewById(R.id.btnUpdate);

		// The session is read between opening and closing the database so the connection is held
		// only for this one read.
		openDataBase();
		session = new DAOSession().get();
		closeDateBase();

		nickName = StoreCache.getNickName(this);
		// A stored nickname disables the field, so this screen can set the nickname only once.
		if (nickName.length() > 0) {
			txtNickName.setText(nickName);
			txtNickName.setEnabled(false);
		}
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean ok = DeviceUtility.checkNetworkEnable(AccountUpdateActivity.this, true);
				if (ok) {
					nickNameStr = txtNickName.getText().toString();
					// The nickname is sent only when none was stored and the field is not empty;
					// every other case goes straight to the profile update.
					if (!(nickName.length() < 1 && nickNameStr.length() > 0)){
						updatepf();
					}else{
						// A nickname shorter than six characters shows an error, and neither the
						// nickname nor the profile is sent.
						if (nickNameStr.length()<6){
							txtNickName.setError(activity.getResources().getString(R.string.error_min_nick_name));
						}else{
							// The new nickname rides on the session object, which
							// AsyncUpdateNickName is given.
							session.setNickName(nickNameStr);
							new AsyncUpdateNickName(AccountUpdateActivity.this, session){
								protected void taskPostExcute(JsonResponse result) {
									// A status of 1 means success; only then is the nickname saved
									// locally, so a failed request leaves the field editable next
									// time.
									if(!StringUtility.isBlank(result.getStatus()) && Integer.parseInt(result.getStatus())==1 ){
										Toast.makeText(activity, result.getResultmsg(), Toast.LENGTH_SHORT).show();
										StoreCache.storeNickName(AccountUpdateActivity.this, nickNameStr);
									}else{
										// The server's own message is shown when present,
										// otherwise a generic failure string.
										String msg = StringUtility.isBlank(result.getResultmsg())?activity.getResources().getString(R.string.update_nick_name_fail):result.getResultmsg();
										Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
									}
								};
							}.execute();
							// The profile update starts at once and does not wait for the nickname
							// reply, so the two requests run side by side.
							updatepf();
						}
					}
				} else {
					Toast.makeText(AccountUpdateActivity.this, getString(R.string.msgCheckNetworkConnection),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// Without a network the form stays empty and customer stays null until a later tap on
		// update triggers the load.
		boolean ok = DeviceUtility.checkNetworkEnable(this, true);
		if (ok) {
			getCustomerId();
		} else {
			Toast.makeText(this, getString(R.string.msgCheckNetworkConnection), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The stored ID is read before the task runs so that doInBackground can decide whether
	 * registration is needed.
	 */
	private void getCustomerId() {
		customerId = StoreCache.getCustomerID(this);
		AsyncCustomerInit taskinit = new AsyncCustomerInit();
		taskinit.execute();
	}

	private void getCustomerProfile() {
		AsyncCustomerProfile taskprofile = new AsyncCustomerProfile();
		taskprofile.execute();
	}

	/**
	 * Requires customer to be loaded; the gender spinner position is used directly as the gender
	 * ID.
	 */
	private void bindData() {
		txtFullName.setText(customer.getFullName());
		// Placeholder dates are blanked so the field shows empty, for example "01/01/1900" becomes
		// "".
		txtDateOfBirt.setText(customer.getDateOfBirth().replace("01/01/1900", "").replace("01/01/0001", ""));
		txtPhone.setText(customer.getMobile());
		spnGender.setSelection(customer.getGenderId());
		// An empty stored mail is prefilled with the device's email address.
		if (customer.getMail().equals(""))
			txtEmail.setText(DeviceUtility.getEmail(this));
		else
			txtEmail.setText(customer.getMail());
	}

	/**
	 * If the profile was never loaded, this starts the load and returns without sending, so the
	 * user has to tap again. Email is checked before the date, and any failure sets an error on
	 * its field and returns before anything is sent.
	 */
	private void updatepf() {
		if (customer == null) {
			// the profile was not loaded when the screen opened: load it now, as the screen does
			getCustomerId();
			return;
		}
		String nickname = txtFullName.getText().toString().trim();
		String email = txtEmail.getText().toString().trim();
		// An empty email is accepted; only a non-empty one must match the pattern.
		if (email.length() > 0 && !isEmailValid(email)) {
			txtEmail.setError(activity.getResources().getString(R.string.error_email));
			return;
		}
		JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(AccountUpdateActivity.this);
		String birth = txtDateOfBirt.getText().toString().trim();
		// An empty birth date is sent as 01/01/1990, while a non-empty one must pass
		// isValidateDate.
		if (birth.equals("")) {
			birth = "01/01/1990";
		} else if (!isValidateDate(birth)) {
			txtDateOfBirt.setError(activity.getResources().getString(R.string.error_date));
			return;
		}
		customer.setMobile(txtPhone.getText().toString().trim());
		customer.setFullName(nickname);
		// The customer's nickname property is set to the stored customer ID as text, for example
		// ID 42 gives "42".
		customer.setNickName(StoreCache.getCustomerID(AccountUpdateActivity.this) + "");
		customer.setDateOfBirth(birth);
		customer.setMail(txtEmail.getText().toString().trim());
		// Mirrors setSelection(getGenderId()) in bindData, so the order of spinner entries must
		// match the gender IDs.
		customer.setGenderId((byte) spnGender.getSelectedItemPosition());
		// The application and platform identifiers come from the config request, so the server can
		// attribute the profile to this app.
		customer.setApplicationId(mJsonRequest.getApplicationId());
		customer.setAppPlatformId(mJsonRequest.getAppPlatformId());
		customer.setBusinessPartnerId(mJsonRequest.getBusinessPartnerId());
		customer.setPlatformId(mJsonRequest.getPlatformId());
		AsyncCustomerUpdateProfile taskupdateProfile = new AsyncCustomerUpdateProfile();
		taskupdateProfile.execute();
	}

	private boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	private class AsyncCustomerInit extends AsyncTask<Void, Void, Boolean> {
		protected void onPreExecute() {
			progress.setMessage(getString(R.string.msgloading));
			progress.show();
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			if (progress.isShowing())
				progress.dismiss();
			// A successful init chains straight into loading the profile.
			if (result)
				getCustomerProfile();

		}

		@Override
		protected Boolean doInBackground(final Void... arg) {
			Boolean b = false;
			try {
				int accountForVersion = PreferenceUtility.readInteger(AccountUpdateActivity.this,
						Contants.ACCOUNT_FOR_VERSION, 0);
				int currVersion = CommonUtility.getSoftwareVersionNumber(AccountUpdateActivity.this);
				// Registration runs on first use, when the stored account version is 0, or after
				// an app upgrade, or whenever no customer ID is known.
				if (accountForVersion < currVersion || customerId <= 0) {
					JsonResponse mJsonResponse = CustomersJsonImp.Initial(AccountUpdateActivity.this, "http://app.example",
							Utils.CopyFromConfigToJsonRequest(AccountUpdateActivity.this));
					// A positive status carries the new customer ID; only then are the ID and the
					// current version stored.
					if (Integer.parseInt(mJsonResponse.getStatus()) > 0) {
						customerId = Integer.parseInt(mJsonResponse.getStatus());
						StoreCache.storeCustomerID(AccountUpdateActivity.this, customerId);
						PreferenceUtility.writeInteger(AccountUpdateActivity.this, Contants.ACCOUNT_FOR_VERSION, currVersion);
					}
				}
				// True even when no registration was needed or the status was not positive, so the
				// profile load still runs; false only when an exception was thrown.
				b = true;
			} catch (Exception e) {
				e.printStackTrace();
				b = false;
			}
			return b;
		}
	}

	private class AsyncCustomerProfile extends AsyncTask<String, Void, Boolean> {
		protected void onPreExecute() {
			progress.setMessage(getString(R.string.msgloading));
			progress.show();
		}

		@Override
		protected void onPostExecute(final Boolean result) {
			if (progress.isShowing())
				progress.dismiss();
			if (result) {
				bindData();
			}
		}

		@Override
		protected Boolean doInBackground(final String... args) {
			customer = new CustomersJson();
			JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(AccountUpdateActivity.this);
			mJsonRequest.setCustomerId(customerId);
			// The server result replaces customer, and a positive customer ID is the only sign of
			// success.
			customer = CustomersJsonImp.GetInfo(AccountUpdateActivity.this, "http://app.example", mJsonRequest);
			if (customer.getCustomerId() > 0)
				return true;
			else
				return false;
		}
	}

	private class AsyncCustomerUpdateProfile extends AsyncTask<String, Void, String[]> {
		protected void onPreExecute() {
			progress.setMessage(getString(R.string.msgloading));
			progress.show();
		}

		@Override
		protected void onPostExecute(final String[] result) {
			if (progress.isShowing())
				progress.dismiss();
			// A status of "1" rebinds the form from customer; the server message is shown either
			// way, and it becomes connect_err with status "-1" when the request threw.
			if (result[0].equals("1")) {
				bindData();
				txtFullName.getVisibility();
			}
			Toast.makeText(getBaseContext(), result[1], Toast.LENGTH_LONG).show();
		}

		@Override
		protected String[] doInBackground(final String... arg) {
			String[] ss;
			try {
				JsonResponse mJsonResponse = CustomersJsonImp.UpdateProfile(AccountUpdateActivity.this,
						"http://app.example", customer);
				ss = new String[] { mJsonResponse.getStatus() + "", mJsonResponse.getResultmsg() };
			} catch (Exception e) {
				ss = new String[] { "-1", getString(R.string.connect_err) };
			}
			return ss;
		}
	}

	/**
	 * Checks the pattern first, then calls reset and find to rerun the match so the groups can be
	 * read. It rejects day 31 in April, June, September and November, days 30 and 31 in February,
	 * and February 29 unless the year is divisible by 4, so "29/02/1996" passes, "29/2/1997" fails
	 * and "31/04/2000" fails.
	 */
	public boolean isValidateDate(String date) {
		boolean rs = false;
		Pattern pattern = Pattern.compile(DATE_PATTERN);
		Matcher matcher = pattern.matcher(date);

		if (matcher.matches()) {

			matcher.reset();

			if (matcher.find()) {
				rs = true;
				String day = matcher.group(1);
				String month = matcher.group(2);
				int year = Integer.parseInt(matcher.group(3));

				if (day.equals("31") && (month.equals("4") || month.equals("6") || month.equals("9")
						|| month.equals("11") || month.equals("04") || month.equals("06") || month.equals("09"))) {
					rs = false;// 4,6,9,11 have only 30 days
				} else if (month.equals("2") || month.equals("02")) {
					if (year % 4 == 0) {
						if (day.equals("30") || day.equals("31")) {
							rs = false;// month 2
						} else {
							rs = true;
						}
					} else {
						if (day.equals("29") || day.equals("30") || day.equals("31")) {
							rs = false;
						} else {
							rs = true;
						}
					}
				} else {
					rs = true;
				}
			}
		} else {
			rs = false;
		}
		return rs;
	}
}
