/*
 * Volley listener that passes each MainActivity reply to a static setter on the activity, chosen
 * by responseType: 1 parses a city list, while 2 to 4 extract the data field and set the name,
 * phone or message text.
 */
package com.jaldevik.clienthousekeeping.main;

import com.android.volley.Response;
import com.jaldevik.clienthousekeeping.entity.ResultBean;
import com.jaldevik.clienthousekeeping.parser.ResultParser;

final class MainResponseListener implements Response.Listener<String> {

	final MainActivity mainActivity;

	/** 用于标识请求的类型 */
	private final int responseType;

	/**
	 * The responseType picks the branch in onResponse; values outside 1 to 4 make the response be
	 * ignored.
	 */
	MainResponseListener(MainActivity mainActivity, int responseType) {
		this.mainActivity = mainActivity;
		this.responseType = responseType;
	}

	@Override
	public void onResponse(String subject) {
		ResultParser parser = ResultParser
				.getInstance(mainActivity);
		switch (responseType) {
		case 1:
			// The parsed result is passed on even when it is null; onCityListLoaded handles that
			// case.
			ResultBean cityInfo = parser
					.parseGeneric(subject,
							new CityListTypeToken(this));
			MainActivity.onCityListLoaded(mainActivity, cityInfo);
			break;
		case 2:
			String queryName = ResultParser.extractData(subject);
			MainActivity.setNameText(mainActivity, queryName);
			break;
		case 3:
			String queryPhone = ResultParser.extractData(subject);
			MainActivity.setPhoneText(mainActivity, queryPhone);
			break;
		case 4:
			String queryMessage = ResultParser.extractData(subject);
			MainActivity.setMessageText(mainActivity, queryMessage);
			break;
		default:
			break;
		}
	}
	
}
