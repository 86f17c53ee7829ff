/*
 * Wraps the JSON reply of a remote call. The constructor reads resultCode, resultMsg and
 * resultValue once, and success means the code equals Common.NetCodeSucess.
 */
package com.garvatia.emcs.cczb.common.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程服务调用结果对象结构
 */
public class ApiResult {
	public ApiResult(JSONObject jsonObject)
	{
		// Keys are read in order, and the first missing or mistyped one stops parsing with only a
		// printed trace. For example, a reply without resultMsg leaves both resultMsg and
		// resultValue null.
		try {
			resultCode = jsonObject.getInt("resultCode");
			resultMsg = jsonObject.getString("resultMsg");
			resultValue = jsonObject.get("resultValue");
		} catch (JSONException e) {
			 
			e.printStackTrace();
		}
	}
	
	private int resultCode;
	
	// 返回调用结果的是否成功标记
	public boolean isSuccess()
	{
		return resultCode == Common.NetCodeSucess;
	}
	// 返回失败标识
	public boolean isFailure()
	{
		return !isSuccess();
	}
	
	public int getResultCode() {
		return resultCode;
	}
		
	public Object getResultValue() {
		return resultValue;
	}

	private Object resultValue;
			
	public String getResultMsg() {
		return resultMsg;
	}

	private String resultMsg;
}
