/*
 * Bridges Volley's success callback to the update handler. The JSON reply is turned into text and
 * posted as message code 3, which UpdateHandler parses to decide whether to prompt.
 */
package com.garvatia.emcs.cczb.common.update;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class VersionResponseListener implements Response.Listener<JSONObject> {

    final UpdateManager manager;

    VersionResponseListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = response.toString();
        manager.handler.sendMessage(msg);
    }
}
