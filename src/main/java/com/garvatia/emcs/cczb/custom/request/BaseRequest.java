/*
 * Base for every request class: it keeps an activity or an application, builds both error
 * listeners from it, and lets subclasses reach the request queue through getApplication.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.ResponseErrorListener;
import com.garvatia.emcs.cczb.common.net.VolleyErrorListener;

public abstract class BaseRequest {
	protected BaseActivity activity;
	protected VolleyErrorListener errorListener;
	protected ResponseErrorListener responseErrorListener;
	protected BaseApplication application;
	
	/**
	 * Prefers the activity's application field and falls back to the stored application.
	 */
	public BaseApplication getApplication() {
		if (activity != null) {
			return activity.application;
		}
		return application;
	}
	
	public BaseRequest(BaseActivity activity) {
		this.activity = activity;
		errorListener = new VolleyErrorListener(this.activity);
		responseErrorListener = new ResponseErrorListener(this.activity);
	}
	
	/**
	 * This constructor leaves activity null, so subclass code that dereferences activity needs the
	 * other constructor.
	 */
	public BaseRequest(BaseApplication application) {
		this.application = application;
		errorListener = new VolleyErrorListener(this.application);
		responseErrorListener = new ResponseErrorListener(this.application);
	}
}
