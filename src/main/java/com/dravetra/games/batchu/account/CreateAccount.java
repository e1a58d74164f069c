/*
 * Registers the device as a customer on a background thread and stores the returned id.
 * doInBackground sends the default request built in the constructor and reads the response status
 * as the id, keeping 0 when the status is empty; onPostExecute saves it to StoreCache only when it
 * is above 0.
 */
package com.dravetra.games.batchu.account;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;

public class CreateAccount extends AsyncTask<Void, Void, Integer>{
	private Context context ;
    String hostDomain ;
    
    JsonRequest mJsonRequest;
    
    public CreateAccount(Context ctx) {
        context = ctx;
        hostDomain = "";
        mJsonRequest = Utils.getDefaultJsonRequest(context);
    }
    
	@Override
	protected Integer doInBackground(Void... params) {
		int customerId = 0;
		JsonResponse jsonResponse =  CustomersJsonImp.Initial(context, hostDomain, mJsonRequest);
		if(!jsonResponse.getStatus().equals("")){
			// parseInt throws NumberFormatException when the status is not a whole number.
			customerId = Integer.parseInt(jsonResponse.getStatus());
		}
		return customerId;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if(result > 0){
			//Store customerid
			StoreCache.storeCustomerID(context, result);
		}
	}

}
