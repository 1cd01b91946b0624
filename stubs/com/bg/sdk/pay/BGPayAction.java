package com.bg.sdk.pay;

import com.bg.sdk.common.BGSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the BG platform SDK: the platform's order server. An order of a positive amount is
 * created and answered "200" with data holding its new order_id; any other gets "400" and a msg.
 */
public class BGPayAction {

    public static void order(BGOrderInfo orderInfo, String sdkType, BGSDKListener listener) {
        Map<String, Object> map = new HashMap<>();
        if (orderInfo.getMoney() <= 0) {
            map.put("msg", "invalid money: " + orderInfo.getMoney());
            listener.onFinish(map, "400");
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("order_id", sdkType + "_" + UUID.randomUUID().toString().replace("-", ""));
            data.put("money", orderInfo.getMoney());
            map.put("data", data);
        } catch (JSONException e) {
            map.put("msg", e.getMessage());
            listener.onFinish(map, "500");
            return;
        }
        listener.onFinish(map, "200");
    }
}
